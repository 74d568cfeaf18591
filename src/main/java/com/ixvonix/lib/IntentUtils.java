/*
 * Static Android helpers for intents and package info: parsing a URL query into an ordered map,
 * reading the app's version code, opening a store page with a web fallback, checking a tablet
 * resource flag or an installed app, and opening arbitrary URLs. Every activity launch goes
 * through startActivityTracked, which hands the intent to SafeDK's brand-safety click detection
 * before starting it.
 */
package com.ixvonix.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public final class IntentUtils {

    public static LinkedHashMap parseQueryParams(String queryString) {
        LinkedHashMap map = new LinkedHashMap();
        // Pairs are split on & and both sides are URL-decoded as UTF-8, e.g. a=1&b=x%20y gives
        // {a=1, b=x y}; insertion order is kept and a repeated key keeps its last value; an empty
        // query gives null.
        for (String param : queryString.split("&")) {
            try {
                int sepPos = param.indexOf('=');
                if (sepPos > 0 || sepPos < param.length() - 1) {
                    String key = URLDecoder.decode(param.substring(0, sepPos), StandardCharsets.UTF_8);
                    String value = URLDecoder.decode(param.substring(sepPos + 1),
                            StandardCharsets.UTF_8);
                    map.put(key, value);
                } else {
                    return null;
                }
            } catch (Exception ex) {
                // A failure in any pair, such as a bad percent escape, is reported and the whole
                // result becomes null rather than a partial map.
                ErrorReporter.report(ex);
                ex.printStackTrace();
                return null;
            }
        }
        return map;
    }

    public static long getAppVersionCode(Context context) {
        try {
            // From API 28 the long version code is read; older releases only offer the int
            // versionCode. Any lookup failure yields 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            }
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void openPlayStore(@Nullable Context context, String packageName, @Nullable String campaign) {
        if (context == null) {
            return;
        }
        String uri = "";
        if (campaign != null) {
            uri = LogUtil.concat2("&referrer=utm_source%3D", campaign);
        }

        // The market: scheme is tried first; without a campaign the suffix stays empty and only
        // the package id is sent.
        Uri appUri = Uri.parse("market://details?id=" + packageName + uri);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, appUri);
        // The store opens in a new task each time and its activity is not kept in history once the
        // user leaves it.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivityTracked(context, marketIntent);
        } catch (Exception e1) {
            try {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName
                        + uri));
                startActivityTracked(context, webIntent);
            } catch (Exception e2) {
                Toast.makeText(context, R.string.toast_message_no_browser,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static boolean isTablet(Context context) {
        if (context != null) {
            return context.getResources().getBoolean(R.bool.isTablet);
        } else {
            return false;
        }
    }

    public static void startActivityTracked(Context context, Intent intent) {
        // Logs every call and ignores a null intent; an ActivityNotFoundException from
        // startActivity reaches the caller, which openPlayStore and openUrl rely on.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    /**
     * Whether the Facebook app (com.facebook.katana) is installed.
     */
    public static boolean hasFacebookApp(Context context) {
        try {
            context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens url with whatever app handles it. An app link (such as fb://) that no app takes gives
     * false; a web link with no browser throws ActivityNotFoundException to the caller.
     */
    public static boolean openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivityTracked(context, intent);
            return true;
        } catch (ActivityNotFoundException e) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                throw e;
            }
            return false;
        }
    }
}
