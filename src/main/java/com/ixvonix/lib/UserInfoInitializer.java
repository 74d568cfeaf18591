package com.ixvonix.lib;

public final class UserInfoInitializer extends FunctionBase implements ComposeNodeFactory {
    public static final UserInfoInitializer INSTANCE = new UserInfoInitializer();

    public UserInfoInitializer() {
        super(0);
    }

    /**
     * Reads userInfo from the shared holder; the getClass call only touches INSTANCE.
     */
    @Override
    public final Object invoke() {
        CloudSyncManager.INSTANCE.getClass();
        return ((UserInfoHolder) CloudSyncManager.userInfoHolderLazy.getValue()).userInfo;
    }
}
