/*
 * Applies one value to a MediaFile.Builder, choosing the setter by kind: 0 sets the bitrate from
 * an Integer, 1 sets the media type from a String, and any other kind sets the height from a
 * Float. accept casts obj to that type first, so a value of the wrong type fails with
 * ClassCastException before the builder is touched.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileSetter implements Consumer<Object> {
    public final int kind;

    public final MediaFile.Builder builder;

    public MediaFileSetter(MediaFile.Builder builder, int i) {
        this.kind = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        MediaFile.Builder builder2 = this.builder;
        switch (i) {
            case 0:
                Integer bitrate = (Integer) obj;
                builder2.setBitrate(bitrate);
                return;
            case 1:
                String mediaType = (String) obj;
                builder2.setMediaType(mediaType);
                return;
            default:
                Float mediaHeight = (Float) obj;
                builder2.setHeight(mediaHeight);
                return;
        }
    }
}
