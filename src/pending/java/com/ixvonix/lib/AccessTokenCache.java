/*
 * Keeps two token stores: a SharedPreferences file from the Facebook SDK application context,
 * opened in the constructor, and a TokenStore built lazily on first request. saveToken writes into
 * the preferences file.
 */
package com.ixvonix.lib;

import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;

import org.json.JSONException;

public final class AccessTokenCache {
    public TokenStore tokenCache;

    public final SharedPreferences prefs;

    public final TokenCacheHolder tokenCacheHolder;

    public static final class TokenCacheHolder {
    }

    public AccessTokenCache() {
        SharedPreferences sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
        TokenCacheHolder holder = new TokenCacheHolder();
        this.prefs = sharedPreferences;
        this.tokenCacheHolder = holder;
    }

    public final TokenStore getTokenCache() {
        if (this.tokenCache == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each building a store, so only one is created.
            synchronized (this) {
                if (this.tokenCache == null) {
                    this.tokenCache = new TokenStore(FacebookSdk.getApplicationContext());
                }
            }
        }
        return this.tokenCache;
    }

    public final void saveToken(AccessToken accessToken) {
        ArgumentChecks.notNull(accessToken, "accessToken");
        try {
            // A JSONException from building the string is swallowed, and nothing is written in
            // that case.
            this.prefs.edit().putString("com.facebook.AccessTokenManager.CachedAccessToken", accessToken.g().toString()).apply();
        } catch (JSONException ignored) {
        }
    }
}
