/*
 * Models displayable content as one of two value types: an image with a URL and a pixel size, or
 * HTML identified by a web-view id. Each subclass bases equals, hashCode and toString on all of
 * its fields. Two instances with the same fields therefore compare equal and hash alike.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public abstract class Content {

        public static final class ImageContent extends Content {
        public final int height;
        @NotNull
        public final String imageUrl;
        public final int width;

        public ImageContent(@NotNull String str, int i, int i2) {
            super();
            this.imageUrl = str;
            this.width = i;
            this.height = i2;
        }

        @Override
        public final int hashCode() {
            // Multiplies the URL hash by 31 and mixes it with the width through
            // LogUtil.hashCombine, then adds the height's hash. equals checks the same three
            // fields, which keeps the hashes of equal objects equal.
            int urlHash = this.imageUrl.hashCode() * 31;
            int combined = LogUtil.hashCombine(this.width, urlHash, 31);
            return Integer.hashCode(this.height) + combined;
        }

        @Override
        @NotNull
        public final String toString() {
            // Builds text of the form Image(imageUrl=..., w=..., h=...). FileUtils.finishWithInt
            // is given the height and the ')' to end it.
            StringBuilder builder = FileUtils.newStringBuilder("Image(imageUrl=");
            builder.append(this.imageUrl);
            builder.append(", w=");
            builder.append(this.width);
            builder.append(", h=");
            return FileUtils.finishWithInt(builder, this.height, ')');
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageContent)) {
                return false;
            }
            ImageContent imageContent = (ImageContent) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses String.equals.
            // Width and height are compared only once the URLs match.
            if (!Intrinsics.areEqual(this.imageUrl, imageContent.imageUrl)) {
                return false;
            }
            if (this.width != imageContent.width) {
                return false;
            }
            return this.height == imageContent.height;
        }
    }

        public static final class HtmlContent extends Content {
        public final int webViewId;

        public HtmlContent(int i) {
            super();
            this.webViewId = i;
        }

        @Override
        public final int hashCode() {
            // Only the id feeds the hash, matching equals below, so two HtmlContent objects with
            // id 7 hash alike.
            return Integer.hashCode(this.webViewId);
        }

        @Override
        @NotNull
        public final String toString() {
            StringBuilder builder = FileUtils.newStringBuilder("Html(webViewId=");
            builder.append(this.webViewId);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HtmlContent)) {
                return false;
            }
            return this.webViewId == ((HtmlContent) obj).webViewId;
        }
    }
}
