/*
 * Callback for a list of downloads that adds a complete notification.
 */
package com.ixvonix.lib;

import com.tonyodev.fetch2.Download;

import java.util.List;

public interface DownloadsListener extends FetchCallback<List<? extends Download>> {
    void complete();
}
