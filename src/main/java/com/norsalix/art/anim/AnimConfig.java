/*
 * Describes one animation layer by an index, a list of section numbers, a path string and a name,
 * mapped to JSON by LoganSquare through the generated mapper. equals, hashCode and toString all
 * use the same four fields, so two configs parsed from identical JSON compare equal.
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
public final class AnimConfig {
    @JsonField(name = {"n"})
    @Nullable
    public String name;
    @JsonField(name = {"r"})
    @Nullable
    public String pathInfo;
    @JsonField(name = {"s"})
    @NotNull
    public List<Integer> section;
    @JsonField(name = {"i"})
    public int index;

    /**
     * Defaults used when the JSON omits a key: index -1, an empty section list, and null name and
     * pathInfo.
     */
    public AnimConfig() {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.index = -1;
        this.section = emptyList;
        this.pathInfo = null;
        this.name = null;
    }

    @Override
    public int hashCode() {
        int nameHash;
        // The hash is built as ((index*31 + section)*31 + pathInfo)*31 + name, with a null string
        // counting as 0, matching the fields equals compares.
        int sectionHash = (Integer.hashCode(this.index) * 31 + this.section.hashCode()) * 31;
        String str = this.pathInfo;
        int pathHash = (sectionHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.name;
        if (str2 == null) {
            nameHash = 0;
        } else {
            nameHash = str2.hashCode();
        }
        return pathHash + nameHash;
    }

    @Override
    @NotNull
    public String toString() {
        // For a default instance this gives AnimConfig(index=-1, section=[], pathInfo=null,
        // name=null).
        int index = this.index;
        List<Integer> list = this.section;
        String str = this.pathInfo;
        String str2 = this.name;
        StringBuilder sb = FileUtils.newStringBuilder("AnimConfig(index=");
        sb.append(index);
        sb.append(", section=");
        sb.append(list);
        sb.append(", pathInfo=");
        sb.append(str);
        sb.append(", name=");
        sb.append(str2);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimConfig)) {
            return false;
        }
        AnimConfig animConfig = (AnimConfig) obj;
        if (this.index != animConfig.index || !Intrinsics.areEqual(this.section, animConfig.section) || !Intrinsics.areEqual(this.pathInfo, animConfig.pathInfo) || !Intrinsics.areEqual(this.name, animConfig.name)) {
            return false;
        }
        return true;
    }
}
