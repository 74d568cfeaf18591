/*
 * Holds a list of animation layers together with a version, a width and a height, mapped to JSON
 * by LoganSquare through the generated mapper. equals, hashCode and toString all cover the same
 * four fields.
 */
package com.norsalix.art.anim;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.FileUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class AnimConfigList {
    @JsonField(name = {"height"})
    public int height;
    @JsonField(name = {"layers"})
    @NotNull
    public List<AnimConfig> layers;
    @JsonField(name = {"version"})
    public int version;
    @JsonField(name = {"width"})
    public int width;

    /**
     * Defaults used when the JSON omits a key: version 1, width and height 2048, and no layers.
     */
    public AnimConfigList() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.version = 1;
        this.width = 2048;
        this.height = 2048;
        this.layers = emptyList;
    }

    @Override
    public int hashCode() {
        // Equivalent to ((version*31 + width)*31 + height)*31 + layers.hashCode(). For the
        // defaults: (1*31 + 2048) = 2079, *31 = 64449, +2048 = 66497, *31 = 2061407, plus 1 for
        // the empty list gives 2061408.
        return this.layers.hashCode() + ((Integer.hashCode(this.version) * 31 + Integer.hashCode(this.width)) * 31 + Integer.hashCode(this.height)) * 31;
    }

    @Override
    @NotNull
    public String toString() {
        int version = this.version;
        int width = this.width;
        int height = this.height;
        List<AnimConfig> list = this.layers;
        // Defaults print as AnimConfigList(version=1, width=2048, height=2048, layers=[]).
        StringBuilder sb = FileUtils.newStringBuilder("AnimConfigList(version=");
        sb.append(version);
        sb.append(", width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(", layers=");
        sb.append(list);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimConfigList)) {
            return false;
        }
        AnimConfigList animConfigList = (AnimConfigList) obj;
        if (this.version != animConfigList.version || this.width != animConfigList.width || this.height != animConfigList.height || !Intrinsics.areEqual(this.layers, animConfigList.layers)) {
            return false;
        }
        return true;
    }
}
