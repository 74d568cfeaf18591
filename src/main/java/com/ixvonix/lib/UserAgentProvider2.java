package com.ixvonix.lib;

/** Provides the User Agent string. */
public interface UserAgentProvider2 {
  /** Returns the User Agent value */
  String getUserAgent();
}
