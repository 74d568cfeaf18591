package com.ixvonix.lib

import android.app.Application

/**
 * Sign-in results for the app: a sign-in uploads the local preferences, a failure is logged.
 */
class LoginCallbackImpl(private val application: Application) : LoginHelper.SignInCallback {
    override fun onLogIn() {
        // Only shared preferences are uploaded on sign-in. The type string selects what is synced.
        CloudSyncManager.uploadDataOrPromptLogin(application, "type_shared_preference")
    }

    override fun onLogInFailed() {
        AppLog.log("LoginHelper", "sign-in failed")
    }
}
