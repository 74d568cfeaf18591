// Stand-in for the Remote Config start-up hook run after the client is created; nothing to do.
package com.ixvonix.lib;

public class RemoteConfigInit {
    public static void initialize() { }
}
