// Replaces com.tonyodev.fetch2.database.DownloadInfo from Fetch 2 (not served here): the mutable
// record behind a Download. Fetch keeps it in a Room database; this replacement keeps it in memory.
package com.tonyodev.fetch2.database;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Extras;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadInfo implements Download {
    public int id;
    public String namespace = "";
    public String url = "";
    public String file = "";
    public int group;
    public int priority;
    public Map<String, String> headers = new LinkedHashMap<>();
    public volatile long downloaded;
    public volatile long total = -1L;
    public volatile Status status = Status.NONE;
    public volatile Error error = Error.NONE;
    public int networkType;
    public long created = System.currentTimeMillis();
    public String tag;
    public long identifier;
    public Extras extras = Extras.EMPTY;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getFile() {
        return file;
    }

    @Override
    public int getGroup() {
        return group;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public long getDownloaded() {
        return downloaded;
    }

    @Override
    public long getTotal() {
        return total;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public Error getError() {
        return error;
    }

    @Override
    public int getNetworkType() {
        return networkType;
    }

    @Override
    public int getProgress() {
        // A finished empty download gives 100 here, where Fetch gives -1 whenever the total is
        // below 1.
        if (total < 1L) {
            return status == Status.COMPLETED ? 100 : -1;
        }
        if (downloaded >= total) {
            return 100;
        }
        return (int) (downloaded * 100L / total);
    }

    @Override
    public long getCreated() {
        return created;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public Extras getExtras() {
        return extras;
    }

    /** A copy that later changes to this record do not affect, as handed to listeners. */
    public DownloadInfo copy() {
        DownloadInfo c = new DownloadInfo();
        c.id = id;
        c.namespace = namespace;
        c.url = url;
        c.file = file;
        c.group = group;
        c.priority = priority;
        c.headers = new LinkedHashMap<>(headers);
        c.downloaded = downloaded;
        c.total = total;
        c.status = status;
        c.error = error;
        c.networkType = networkType;
        c.created = created;
        c.tag = tag;
        c.identifier = identifier;
        c.extras = extras;
        return c;
    }
}
