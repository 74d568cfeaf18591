/*
 * Loads one ad unit through the repository on the given scope and records success in an observable
 * flag. LoadAdAction runs on the main dispatcher, and its result decides which listener callback
 * fires.
 */
package com.ixvonix.lib

class StaticAdLoader(
    @JvmField val adUnitId: String,
    @JvmField val scope: AsyncScope,
    @JvmField val repository: AdLoadRepository
) : AdLoader {
    @JvmField
    val _loaded: MutableValueState<Boolean> = CommonUtils.wrapValue(false)
    @JvmField
    val loaded = _loaded

    override fun load(timeout: Long, listener: AdLoader.Listener?) {
        CoroutineBuilders.launch(scope) {
            val p = CoroutineBuilders.withContext(
                MainDispatcherHolder.dispatcher, LoadAdAction(
                    repository,
                    adUnitId,
                    timeout,
                    null
                )
            )
            // Only a Success sets the flag; any result other than Success or Failure changes
            // nothing and notifies nobody.
            if (p is LoadResult.Success) {
                _loaded.setValue(true)
                listener?.onLoadSuccess()
            } else if (p is LoadResult.Failure) {
                listener?.onLoadError(p.error as AdLoadError)
            }
        }
    }

    override fun isLoaded(): ValueState<Boolean> {
        return loaded
    }
}
