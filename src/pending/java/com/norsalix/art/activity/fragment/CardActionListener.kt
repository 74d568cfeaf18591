/*
 * Handles card-list actions for the library container fragment: selecting a task tab, reporting
 * shown cards, opening search with a keyword, starting a cached theme intent and showing a
 * promotion dialog. It works through the fragment's pager adapter, its moduleIntentCache and its
 * promotionDialog field. A new promotion dismisses the one held before, and the field is cleared
 * when the new dialog closes.
 */
package com.norsalix.art.activity.fragment

import android.content.Intent
import android.os.Looper
import com.ixvonix.lib.CardListView
import com.ixvonix.lib.CardReportIdleHandler
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.PromotionDialog
import com.norsalix.art.activity.SearchActivity
import com.norsalix.art.model.GoToThemeIntentType

class CardActionListener(
    private val fragment: PaintingTaskListContainerFragment
) : CardListView.Listener {
    /**
     * An unknown task key gives -1, and an adapter that is not a LibraryTaskPagerAdapter gives
     * null; in either case no tab is selected.
     */
    override fun onOpenTab(taskKey: String) {
        (fragment.pager.adapter as? LibraryTaskPagerAdapter)?.indexOfTask(taskKey)
            ?.takeIf { it != -1 }
            ?.let { fragment.selectTaskTab(it, true) }
    }

    override fun onCardShown(referenceKey: String, moduleKey: String) {
        // Reporting is queued as an idle handler on this thread's message queue, so it runs when
        // the queue goes idle, not during the call that reports the card.
        Looper.myQueue().addIdleHandler(CardReportIdleHandler(fragment, referenceKey, moduleKey))
    }

    override fun onSearch(keyword: String) {
        val ctx = fragment.activity ?: return
        // A fragment detached from its activity, or an empty keyword, opens nothing.
        if (keyword.isEmpty()) return
        val intent = Intent(ctx, SearchActivity::class.java)
        intent.putExtra("keyword", keyword)
        intent.putExtra("enable_search", false)
        ctx.startActivity(intent)
    }

    override fun onOpenTheme(referenceKey: String, moduleKey: String) {
        // The cache key joins both keys with a comma: reference "r1" and module "m2" give "r1,m2".
        // Only the Direct intent type is looked up.
        val key = "$referenceKey,$moduleKey"
        val map = fragment.moduleIntentCache[key]
        val item = map?.get(GoToThemeIntentType.Direct)
        // No cached intent for this card: nothing to open
        item?.let { fragment.startActivity(it) }
    }

    override fun onShowPromotion(taskKey: String) {
        val task = PaintingTaskManager.PaintingTaskStore.findTaskBrief(taskKey)
        val title = task?.title ?: ""
        val url = task?.preview ?: ""
        val gpUrl = task?.gpUrl ?: ""
        val num = task?.downloadNum ?: 0
        val videoUrl = task?.description
        val textHint = task?.brief
        // A missing task falls back to empty strings and zero. An empty store link or preview URL,
        // or a detached fragment, stops the dialog from being shown.
        if (!fragment.isAdded || gpUrl.isEmpty() || url.isEmpty()) {
            return
        }
        val ctx = fragment.activity ?: return
        fragment.promotionDialog?.dismiss()

        val dialog = PromotionDialog(
            ctx,
            title,
            num,
            gpUrl,
            url,
            textHint,
            videoUrl,
            "card"
        )
        dialog.listener = object : PromotionDialog.Listener {
            override fun onDismiss() {
                fragment.promotionDialog = null
            }

            override fun onCancel() {
                fragment.promotionDialog = null
            }
        }

        // The dialog is stored after show. Both dismiss and cancel clear the field, so the next
        // promotion dismisses a dialog only while it is still tracked.
        dialog.innerDialog?.show()
        fragment.promotionDialog = dialog
    }
}
