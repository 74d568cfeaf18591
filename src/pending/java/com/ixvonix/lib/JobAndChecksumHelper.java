/*
 * Thin wrappers over two platform calls: one marks a job builder as expedited, and one asks
 * PackageManager to compute checksums of an installed package.
 */
package com.ixvonix.lib;

import android.app.job.JobInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.zzaye;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class JobAndChecksumHelper {
    public static void markExpedited(JobInfo.Builder jobInfo) {
        jobInfo.setExpedited(true);
    }

    public static void requestPackageChecksums(PackageManager pm, String packageName, ArrayList trustedInstallers, zzaye listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // false leaves split APKs out; 8 is passed as the required checksum mask; results arrive
        // on the given listener. Throws NameNotFoundException if the package is not installed.
        pm.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }
}
