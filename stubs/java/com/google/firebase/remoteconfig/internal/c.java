// Stand-in for Remote Config's ConfigFetchHandler constants under its minified name: j is the
// default minimum fetch interval in seconds (12 hours).
package com.google.firebase.remoteconfig.internal;

public class c {
    public static final long j = 43200L;
}
