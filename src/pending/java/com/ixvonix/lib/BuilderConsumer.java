/*
 * Consumer that writes each string it receives into one field of a VAST Icon.Builder, with the
 * field chosen by the type fixed at construction. Several instances with different types can share
 * one builder.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class BuilderConsumer implements Consumer<String> {

    public final int type;
	public final Icon.Builder builder;

    public BuilderConsumer(Icon.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }

    // Type 0 sets the icon's duration, any other type its y position
    @Override
    public final void accept(String value) {
        switch (type) {
            case 0:
                builder.setDuration(value);
                // Returning here keeps case 0 from falling through into the y position setter.
                return;
            default:
                builder.setYPosition(value);
        }
    }
}
