// Stand-in for a minified class of the Singular attribution SDK (not served by any registry); the
// launcher calls it only when BooleanConstants.enableSingular is on (it is off). It does no tracking.
package com.ixvonix.lib;

import android.net.Uri;

/** Singular start-up settings (SingularConfig). */
public final class SingularConfig {
    public String facebookAppId;
    public Object d;
    public boolean g;
    public int h;
    public Uri openUri;
    public Object linkHandler;
    public long shortLinkResolveTimeout;
    public boolean openedWithDeepLink;
    public Object n;

    /** Default value of field d. */
    public static Object a() {
        return null;
    }
}
