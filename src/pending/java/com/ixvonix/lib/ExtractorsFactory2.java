/*
 * Factory of Extractor2 arrays with an overload that also takes a URI and a map.
 */
package com.ixvonix.lib;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorsFactory2 {
    Extractor2[] createExtractors();

    /**
     * By default the URI and map arguments are ignored and the no-argument form is used.
     */
    default Extractor2[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return createExtractors();
    }
}
