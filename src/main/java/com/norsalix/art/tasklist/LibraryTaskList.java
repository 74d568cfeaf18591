/*
 * Top-level model of a fetched task list: an optional BadgeImageData guide under "badge_guide" and
 * the ordered task entries under "cate_List", mapped for both LoganSquare and Gson. taskList is
 * declared non-null and starts as Kotlin's shared empty list, and the mapper replaces it with a
 * new ArrayList when it reads the array. equals, hashCode and toString cover both fields.
 */
package com.norsalix.art.tasklist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.FileUtils;
import com.google.gson.annotations.SerializedName;
import com.ixvonix.lib.ToStringHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class LibraryTaskList
{
    @SerializedName("badge_guide")
    @JsonField(name = { "badge_guide" })
    @Nullable
    private BadgeImageData badgeGuide;
    @SerializedName("cate_List")
    @JsonField(name = { "cate_List" })
    @NotNull
    private List<LibraryTaskData> taskList;
    
    /**
     * The Object parameter is ignored, so both constructors start with no badge guide and an empty
     * list.
     */
    public LibraryTaskList(final Object o) {
        final EmptyList list = EmptyList.INSTANCE;
        this.badgeGuide = null;
        // EmptyList.INSTANCE is a read-only shared list, so the default must be replaced through
        // setTaskList rather than added to.
        this.taskList = list;
    }
    
    public LibraryTaskList() {
        this(null);
    }
    
    @Override
    public final boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LibraryTaskList)) {
            return false;
        }
        final LibraryTaskList libraryTaskList = (LibraryTaskList)o;
        // Lists are compared element by element, so an empty ArrayList equals the default empty
        // list.
        return Intrinsics.areEqual(this.badgeGuide, libraryTaskList.badgeGuide) && Intrinsics.areEqual(this.taskList, libraryTaskList.taskList);
    }
    
    @Nullable
    public final BadgeImageData getBadgeGuide() {
        return this.badgeGuide;
    }
    
    @NotNull
    public final List<LibraryTaskData> getTaskList() {
        return this.taskList;
    }
    
    @Override
    public final int hashCode() {
        final BadgeImageData badgeGuide = this.badgeGuide;
        int hashCode;
        if (badgeGuide == null) {
            hashCode = 0;
        }
        else {
            hashCode = badgeGuide.hashCode();
        }
        // Computes taskList.hashCode() + 31 * hash(badgeGuide), with a null guide counting as 0.
        // For example, no guide and an empty list give 1, which is the hash of an empty list.
        return this.taskList.hashCode() + hashCode * 31;
    }
    
    public final void setBadgeGuide(@Nullable final BadgeImageData badgeGuide) {
        this.badgeGuide = badgeGuide;
    }
    
    public final void setTaskList(@NotNull final ArrayList taskList) {
        // A null argument throws here, which keeps taskList non-null. The given list is stored as
        // it is, with no copy or element type check.
        Intrinsics.checkNotNullParameter(taskList, "<set-?>");
        this.taskList = (List<LibraryTaskData>)taskList;
    }
    
    @NotNull
    @Override
    public final String toString() {
        // The guide is printed through its own toString, and the list through the list's toString.
        final StringBuilder builder = FileUtils.newStringBuilder("LibraryTaskList(badgeGuide=");
        builder.append(this.badgeGuide);
        builder.append(", taskList=");
        return ToStringHelper.close(builder, this.taskList, ')');
    }
}
