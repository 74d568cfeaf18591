/*
 * Consumer that writes a Float into an Icon.Builder: kind 0 sets the pixel ratio and any other
 * kind sets the height.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconSetter implements Consumer {

    public final int kind;
    public final Icon.Builder builder;

    public IconSetter(Icon.Builder builder, int i) {
        this.kind = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException for any value that is not a Float.
                builder.setPxRatio((Float) object);
                break;
            default:
                builder.setHeight((Float) object);
                break;
        }
    }

}
