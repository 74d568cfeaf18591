/*
 * Runs the login screen, which finishes at once with an OK result when LoginHelper reports the
 * user as logged in. Otherwise it shows a login button and a close button and logs that the page
 * opened. onActivityResult handles two request codes. For 9001 it checks the FirebaseAuth instance
 * and either finishes with OK, or stays open, shows a failure toast and logs a reason built from
 * the returned extras. For 9002 it passes the result code and data straight back to its own
 * caller.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;

import com.google.firebase.auth.FirebaseAuth;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CloseClickListener;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Set;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The activity that displays the login page.
 */

public final class LogInActivity extends BaseActivity {
    /**
     * Login button, kept after onCreate looks it up and gives it its click listener.
     */
    public View loginButton;
    public static final int NO_RESULT = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is Activity.RESULT_OK, reported to the caller before finishing.
        if(LoginHelper.isLoggedIn(this)) {
            this.setResult(-1);
            this.finish();
        }

        this.setContentView(R.layout.activity_log_in);
        View loginView = this.findViewById(R.id.tv_log_in_app_button);
        Intrinsics.checkNotNullExpressionValue(loginView, "findViewById(R.id.tv_log_in_app_button)");
        this.loginButton = loginView;
        loginView.setOnClickListener(new CloseClickListener(this, 9));
        View closeView = this.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(R.id.iv_close)");
        AppCompatImageView closeButton = (AppCompatImageView)closeView;
        closeButton.setOnClickListener(new ClickDispatcher(this, 15));
        EventLogger.logEvent("Login_Page_onCreate");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case 9001:
                // When this value is non-null the login counts as a success: OK result, a success
                // event, then finish. Otherwise the failure path below runs and the screen stays
                // open.
                if(FirebaseAuth.getInstance().f != null) {
                    this.setResult(-1);
                    Bundle params = BundleFactory.bundleOf("result", "success");
                    EventLogger.logEvent(params, "Login_Page_onClick");
                    this.finish();
                    break;
                }

                // Builds the failure reason from the result intent's extras as key:value pairs
                // joined by commas; for example, extras code=7 and msg=x give code:7,msg:x. With
                // no data or no extras the reason stays empty.
                StringBuilder reason = new StringBuilder();
                if(data != null) {
                    Bundle bundle = data.getExtras();
                    if(bundle != null) {
                        Set<String> keys = bundle.keySet();
                        if(keys != null) {
                            int i = 0;

                            for(String key : keys) {
                                int index = i++;
                                // The counter goes negative only if it wraps past
                                // Integer.MAX_VALUE, and then the helper throws.
                                if(index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }

                                // A comma goes before every pair except the first.
                                if(index != 0) {
                                    reason.append(",");
                                }

                                reason.append(key);
                                reason.append(":");
                                reason.append(bundle.get(key));
                            }
                        }
                    }
                }

                // A reason longer than 100 characters is cut to its first 100; a shorter one is
                // kept whole.
                String reason1 = reason.length() > 100? reason.substring(0, 100):reason.toString();
                String message = this.getString(R.string.log_in_failed);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.log_in_failed)");
                ToastHelper.Companion.makeText(this, message, 1).show();
                // The result/fail and reason/trimmed-reason pairs are logged under the same event
                // name the success path uses.
                Bundle failParams = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail",
                        "reason", reason1);
                EventLogger.logEvent(failParams, "Login_Page_onClick");
                break;
            // Passes the result code and data through unchanged, whatever they hold.
            case 9002:
                this.setResult(resultCode, data);
                this.finish();
        }

    }

    /**
     * Sends each touch event to DetectTouchUtils before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }
}
