/*
 * Adapts one of three media-file builder setters to a Consumer; the setter is chosen by the index
 * fixed at construction.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class BuilderSetter implements Consumer {
    public final int setterIndex;
    public final MediaFile.Builder builder;

    public BuilderSetter(MediaFile.Builder builder, int setterIndex) {
        this.setterIndex = setterIndex;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        // Index 0 takes a Boolean, 1 an Integer, and any other index a Float width; a value of the
        // wrong type throws ClassCastException.
        switch (this.setterIndex) {
            case 0:
                this.builder.setMaintainAspectRatio((Boolean) obj);
                return;
            case 1:
                this.builder.setFileSize((Integer) obj);
                return;
            default:
                this.builder.setWidth((Float) obj);
                return;
        }
    }
}
