/*
 * Interface that joins the listed interfaces and adds dispatch of an object with an optional
 * payload.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

public interface ParamCallback<T extends CallbackParam, R> extends Serializable2, AdLoader5, EnabledObservable, Disposable2, Destroyable {
    void dispatch(Object obj, @Nullable Payload payload);
}
