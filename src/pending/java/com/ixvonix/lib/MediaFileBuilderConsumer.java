/*
 * Feeds one value into a VAST MediaFile builder, with kind choosing the setter: 0 sets the id, 1
 * the maximum bitrate, and any other kind the URL.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileBuilderConsumer implements Consumer {
    public final int kind;
    public final MediaFile.Builder builder;

    public MediaFileBuilderConsumer(MediaFile.Builder builder, int i) {
        this.kind = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.builder.setId((String) obj);
                return;
            case 1:
                this.builder.setMaxBitrate((Integer) obj);
                return;
            default:
                this.builder.setUrl((String) obj);
                return;
        }
    }
}
