/*
 * Pairs a path with a filter that judges a response by its context, status code and body.
 */
package com.ixvonix.lib;

public interface ResponseValidator {

    String getPath();
    Filter getFilter();

    interface Filter {
        boolean accept(SdkContext context, int responseCode, String responseBody);
    }

}
