/*
 * Shows the web page named by the "extra_url" Intent extra, or hands that URL to a native app when
 * the app is installed. onCreate inflates the layout and binds its four child views by hand, and
 * throws if any of them is missing. A null or empty URL closes the screen at once. A URL that
 * contains the checked substring is first sent as an intent to the app whose package is looked up;
 * only when the app is absent or the launch throws does the page load in the configured WebView.
 * onKeyDown shares that WebView to walk back through page history before the back key closes the
 * screen.
 */
package com.norsalix.art.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixvonix.lib.ClickUtils;
import com.ixvonix.lib.QuestionnaireChromeClient;
import com.ixvonix.lib.QuestionnaireWebViewClient;
import kotlin.text.StringsKt;
import com.ixvonix.lib.WebViewBinding;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.RobotoTextView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionnaireActivity extends BaseActivity {
    /**
     * Holds the root layout and its four children; it is assigned in onCreate before
     * setContentView.
     */
    public WebViewBinding binding;
    /**
     * Copied from the binding before the URL is checked, so it is set even on the paths that
     * finish early; onKeyDown reads it.
     */
    public WebView webView;
    /**
     * Constant 0, assigned in the static initializer at the end of the class.
     */
    public static final int NO_FLAGS;


    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
         // Inflated with no parent and without attaching, because the root is later passed
         // straight to setContentView.
         View view = inflater.inflate(R.layout.activity_questionnaire, null, false);
        int id = R.id.iv_close;
       View   child = ViewBindings.findChildViewById(view, id);
        if (child != null) {
            ImageView closeButton = (ImageView)child;
            id = R.id.progress_bar;
           child = ViewBindings.findChildViewById(view, id);
            if (child != null) {
                ProgressBar progressBar = (ProgressBar)child;
                id = R.id.tv_title;
                child = ViewBindings.findChildViewById(view, id);
                if (child != null) {
                    RobotoTextView titleView = (RobotoTextView)child;
                    id = R.id.web_view;
                    child = ViewBindings.findChildViewById(view, id);
                    if (child != null) {
                        WebView web = (WebView)child;
                        ConstraintLayout root = (ConstraintLayout)view;
                         this.binding = new WebViewBinding(root, closeButton, progressBar, titleView, web);
                        this.setContentView(root);
                        WebViewBinding currentBinding = this.binding;
                         if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            web = currentBinding.webView;
                             Intrinsics.checkNotNullExpressionValue(web, "binding.webView");
                            this.webView = web;
                            String url = this.getIntent().getStringExtra("extra_url");
                            // A null URL skips the whole block and reaches finish() below, and so
                            // does an empty one; both flags stay false on the null path.
                            boolean isFacebook = false;
                            boolean isEmpty = false;
                            if (url != null) {
                                if (url.length() == 0) {
                                    isEmpty = true;
                                }

                                if (!isEmpty) {
                                    // Case-sensitive substring test because ignoreCase is false,
                                    // so a differently cased host does not take the app route.
                                    isFacebook = StringsKt.contains((CharSequence)url, (CharSequence)"facebook", false);
                                    boolean installed;
                                    if (isFacebook) {
                                        try {
                                            // getApplicationInfo throws when the package is not
                                            // installed, and the catch turns that into installed =
                                            // false.
                                            this.getApplicationContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0);
                                            installed = true;
                                        } catch (Exception exception) {
                                            Log.e("acmeapps", "facebook application does not installed in this device");
                                            installed = false;
                                        }

                                        // Open the link in the Facebook app when it is installed
                                        if (installed) {
                                            try {
                                                Intent intentFb = new Intent("android.intent.action.VIEW");
                                                // The URL is appended to the fixed prefix as it is,
                                                // with no encoding.
                                                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + url);
                                                intentFb.setData(uri);
                                                QuestionnaireActivity.safeDkStartActivity(QuestionnaireActivity.this, intentFb);
                                                // After a successful launch this screen finishes and
                                                // returns without loading the page; if the launch
                                                // throws, the empty catch falls through to the
                                                // WebView path.
                                                this.finish();
                                                return;
                                            } catch (Exception exception) {
                                            }
                                        }
                                    }

                                    web = this.webView;
                                    if (web == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                                        throw null;
                                    } else {

                                        // Web 配置
                                        WebSettings settings = web.getSettings();
                                        // JavaScript and DOM storage are enabled for page scripts,
                                        // and mixed content is never allowed, so http resources on
                                        // an https page are blocked. Wide viewport together with
                                        // overview mode fits the page to the screen width, and
                                        // pinch zoom works while the on-screen zoom buttons stay
                                        // hidden.
                                        settings.setJavaScriptEnabled(true);
                                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                                        settings.setUseWideViewPort(true);
                                        settings.setLoadWithOverviewMode(true);
                                        settings.setSupportZoom(true);
                                        settings.setBuiltInZoomControls(true);
                                        settings.setDisplayZoomControls(false);
                                        settings.setDomStorageEnabled(true);
                                        // File URLs may load, images load without being asked for,
                                        // scripts may open windows on their own, and pages that
                                        // declare no charset are decoded as UTF-8.
                                        settings.setAllowFileAccess(true);
                                        settings.setLoadsImagesAutomatically(true);
                                        settings.setJavaScriptCanOpenWindowsAutomatically(true);
                                        settings.setDefaultTextEncodingName("UTF-8");
                                        currentBinding = this.binding;
                                         if (currentBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else {
                                            // The same progress bar goes to both the WebViewClient
                                            // and the WebChromeClient, and each of them also
                                            // receives this activity.
                                            ProgressBar progress = currentBinding.progressBar;
                                             Intrinsics.checkNotNullExpressionValue(progress, "binding.progressBar");
                                            web = this.webView;
                                             if (web == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("webView");
                                                throw null;
                                            } else {
                                                 web.setWebViewClient(new QuestionnaireWebViewClient(this, progress));
                                                web = this.webView;

                                                 if (web == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                                                    throw null;
                                                } else {
                                                    web.setWebChromeClient(new QuestionnaireChromeClient(this, progress));
                                                    web = this.webView;
                                                     if (web == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                                                        throw null;
                                                    } else {
                                                        // Reached only with a URL that is non-null,
                                                        // non-empty and was not handed off to the native
                                                        // app.
                                                        web.loadUrl(url);
                                                        currentBinding = this.binding;
                                                         if (currentBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        } else {
                                                            ImageView closeView = currentBinding.imageView;
                                                             Intrinsics.checkNotNullExpressionValue(closeView, "binding.ivClose");

                                                            // Kotlin Function1 that takes the clicked View,
                                                            // checks it is not null and finishes the activity;
                                                            // it returns Unit, as the Kotlin interface expects.
                                                            final class CloseClickCallback extends Lambda implements Function1 {
                                                                @Override
                                                                public final Object invoke(Object it) {
                                                                    Intrinsics.checkNotNullParameter((View)it, "it");
                                                                    QuestionnaireActivity.this.finish();
                                                                    return Unit.INSTANCE;
                                                                }

                                                                public CloseClickCallback() {
                                                                    super(1);
                                                                }
                                                            }
                                                            // The callback is bound to the close icon, and the
                                                            // return skips the finish() that follows, which
                                                            // serves only the null or empty URL case.
                                                            ClickUtils.bindClick(closeView, new CloseClickCallback());
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // 结束
                            this.finish();
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a required child view is missing; getResourceName turns the numeric id
        // into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // For key code 4, when the WebView has history, it goes back one page and consumes the
        // event; with no history, or for any other key, the default handling runs.
        if (keyCode == 4) {
            WebView web = this.webView;
            if (web == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            } else {
                 if (web.canGoBack()) {
                    web = this.webView;
                     if (web == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    } else {
                        web.goBack();
                        return true;
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    static {
        NO_FLAGS = 0;
    }

    /**
     * Logs the call, returns silently on a null intent, and passes the intent to
     * BrandSafetyUtils.detectAdClick under the tag "bolts" before starting it; any exception from
     * startActivity reaches the caller, which is where onCreate's catch takes the WebView route.
     */
    public static void safeDkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches are reported to DetectTouchUtils under the same "bolts" tag before normal
        // dispatch, and the return value is unchanged.
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }
}
