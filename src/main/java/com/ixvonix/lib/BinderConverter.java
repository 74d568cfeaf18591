/*
 * A single-method contract that turns an Android IBinder into an Object result.
 */
package com.ixvonix.lib;

import android.os.IBinder;

public interface BinderConverter {

    Object convert(IBinder sourceBinder);

}
