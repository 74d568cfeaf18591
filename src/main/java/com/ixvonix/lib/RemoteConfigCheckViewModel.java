/*
 * A view model whose one working helper decides whether a given string equals the active user
 * default task list key from the remote config manager. The constructor builds a live data holding
 * an empty list, and the flag field has no reader or writer here.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import org.jetbrains.annotations.Nullable;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigCheckViewModel
extends ViewModel {
    public boolean flag;

    public RemoteConfigCheckViewModel() {
        new MutableLiveData<>(EmptyList.INSTANCE);
    }

    /**
     * Returns true only when the argument is non-null, the remote config key is non-empty, and the
     * two strings are equal. A null argument returns false before the config is read.
     */
    public static boolean isRemoteValueMatch(@Nullable String string) {
        if (string == null) {
            return false;
        }
        FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.instance;
        String specialKey = FirebaseRemoteConfigManager.InstanceProvider.getInstance().getActiveUserDefaultTaskListKey();
        // An empty configured key means "no special list", so even an empty argument must not
        // match it.
        if (specialKey.length() == 0) {
            return false;
        }
        return Intrinsics.areEqual(string, specialKey);
    }
}
