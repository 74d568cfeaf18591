/*
 * Initializer for AppViewModel4's user info that returns userInfo from the holder in
 * CloudSyncManager.userInfoHolderLazy, created on first access and shared by later calls.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserInfoInitializer extends Lambda implements Function0 {
    public static final UserInfoInitializer INSTANCE = new UserInfoInitializer();

    public UserInfoInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        CloudSyncManager.INSTANCE.getClass();
        return ((UserInfoHolder) CloudSyncManager.userInfoHolderLazy.getValue()).userInfo;
    }
}
