/*
 * Opens the resource at a URI string and returns a Logger3.
 */
package com.ixvonix.lib;

public interface ResourceOpener {

    Logger3 open(String uri);

}
