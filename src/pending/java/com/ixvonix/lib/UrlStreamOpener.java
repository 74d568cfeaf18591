/*
 * Opens an input stream for a URL, using the same value as both connect and read timeout. HTTPS
 * connections get a NoSSLv3SocketFactory wrapped around their existing factory. If opening fails
 * for an address whose scheme is not https, the address is retried once with its scheme set to
 * http, and the stream from that retry is returned.
 */
package com.ixvonix.lib;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.Logger;
import io.bidmachine.nativead.utils.NoSSLv3SocketFactory;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class UrlStreamOpener {
    /**
     * Following URLConnection, i is in milliseconds and 0 means no timeout.
     */
    public static InputStream getInputStream(@NonNull String str, int i) throws Exception {
        try {
            URL url = new URL(str);
            URLConnection openConnection = url.openConnection();
            openConnection.setConnectTimeout(i);
            openConnection.setReadTimeout(i);
            setupNoSSLv3(openConnection);
            openConnection.connect();
            return openConnection.getInputStream();
        } catch (Exception e) {
            // A failure on an https address is rethrown unchanged; addresses with any other scheme
            // get one retry.
            if ("https".equalsIgnoreCase(Uri.parse(str).getScheme())) {
                throw e;
            }
            // Retry the same address over plain http
            Uri.Builder buildUpon = Uri.parse(str).buildUpon();
            buildUpon.scheme("http");
            URL url2 = new URL(buildUpon.build().toString());
            URLConnection openConnection2 = url2.openConnection();
            openConnection2.setConnectTimeout(i);
            openConnection2.setReadTimeout(i);
            // The retry gets no socket factory wrapping, and a failure here propagates to the
            // caller.
            openConnection2.connect();
            return openConnection2.getInputStream();
        }
    }

    private static void setupNoSSLv3(@Nullable URLConnection obj) {
        try {
            // Only HTTPS connections are changed; other connections, and null, pass through
            // untouched.
            if (obj instanceof HttpsURLConnection) {
                HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) obj;
                SSLSocketFactory sslSocketFactory = httpsUrlConnection.getSSLSocketFactory();
                httpsUrlConnection.setSSLSocketFactory(new NoSSLv3SocketFactory(sslSocketFactory));
            }
        } catch (Exception e) {
            // A failure to install the wrapper is only logged, and the connection goes on with its
            // current factory.
            Logger.w(e);
        }
    }
}
