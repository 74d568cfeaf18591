/*
 * Reports a credentials request's outcome: one failure string, or two strings on success.
 */
package com.ixvonix.lib;

public interface CredentialsRequestCallback {
    void onCredentialsRequestFailed(String str);

    void onCredentialsRequestSuccess(String str, String str2);
}
