// Stand-in for Smaato's MRAID interactor (com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.richmedia.mraid.interactor;

public class MraidInteractor {
    public void handleVisibilityParamsCheck() {
    }
}
