/*
 * Models the content of a notification as one of five mutable shapes: default, big picture, big
 * text, text list and messaging. Each is a final subclass of an empty abstract base, with public
 * fields that callers set directly. IconProvider and TextProvider let code read the large icon,
 * title and text without knowing the shape: all five implement IconProvider, and all but
 * MessageStyle implement TextProvider. Every shape compares equal and hashes over all of its own
 * fields, and its toString names the shape and lists those fields in the same order.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no members of its own; it only gives the five shapes a common type to pass around.
 */
public abstract class NotificationStyle {

    /**
     * Holds a title, a text, a large icon, an extra expanded text and a second image bitmap, each
     * of them nullable and starting null.
     */
    public static final class BigPictureStyle extends NotificationStyle implements IconProvider, TextProvider {
        @Nullable
        public Bitmap image;
        @Nullable
        public Bitmap largeIcon;
        @Nullable
        public CharSequence expandedText = null;
        @Nullable
        public CharSequence text = null;
        @Nullable
        public CharSequence title = null;

        /**
         * The text fields are already null from their initializers, which run before this body, so
         * only the two bitmaps are set here.
         */
        public BigPictureStyle(int i) {
            this.largeIcon = null;
            this.image = null;
        }

        /**
         * Delegates to the int constructor, so both paths leave all five fields null.
         */
        public BigPictureStyle() {
            this(0);
        }

        @Override
        @Nullable
        public final Bitmap getLargeIcon() {
            return this.largeIcon;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            // The identity check returns early. Otherwise a different shape is never equal, even
            // with matching title and text. Intrinsics.areEqual treats two nulls as equal and null
            // against non-null as unequal, so unset fields never throw.
            if (this != obj) {
                if (obj instanceof BigPictureStyle) {
                    BigPictureStyle bigPictureStyle = (BigPictureStyle) obj;
                    if (!Intrinsics.areEqual(this.title, bigPictureStyle.title) || !Intrinsics.areEqual(this.text, bigPictureStyle.text) || !Intrinsics.areEqual(this.largeIcon, bigPictureStyle.largeIcon) || !Intrinsics.areEqual(this.expandedText, bigPictureStyle.expandedText) || !Intrinsics.areEqual(this.image, bigPictureStyle.image)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        @Nullable
        public final CharSequence getText() {
            return this.text;
        }

        @Override
        @Nullable
        public final CharSequence getTitle() {
            return this.title;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in the order title, text, largeIcon, expandedText, image. Before
            // each next field it multiplies the running total by 31, counts null as 0 and lets int
            // overflow wrap. Example: a title hashing to 2 with every other field null gives 2
            // times 31 to the fourth, 1847042. Because equals checks these same fields, equal
            // instances get equal hashes.
            CharSequence title = this.title;
            int titleHash = (title != null ? title.hashCode() : 0) * 31;
            CharSequence text = this.text;
            int textHash = (titleHash + (text != null ? text.hashCode() : 0)) * 31;
            Bitmap largeIcon = this.largeIcon;
            int iconHash = (textHash + (largeIcon != null ? largeIcon.hashCode() : 0)) * 31;
            CharSequence expandedText = this.expandedText;
            int expandedHash = (iconHash + (expandedText != null ? expandedText.hashCode() : 0)) * 31;
            Bitmap image = this.image;
            return expandedHash + (image != null ? image.hashCode() : 0);
        }

        @Override
        @NotNull
        public final String toString() {
            // Null fields print as the text null, since StringBuilder.append writes that for a
            // null reference.
            StringBuilder sb = StringBuilderUtils.create("BigPicture(title=");
            sb.append(this.title);
            sb.append(", text=");
            sb.append(this.text);
            sb.append(", largeIcon=");
            sb.append(this.largeIcon);
            sb.append(", expandedText=");
            sb.append(this.expandedText);
            sb.append(", image=");
            sb.append(this.image);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The plainest shape: only title, text and large icon, all nullable and starting null.
     */
    public static final class DefaultStyle extends NotificationStyle implements IconProvider, TextProvider {
        @Nullable
        public Bitmap largeIcon;
        @Nullable
        public CharSequence text;
        @Nullable
        public CharSequence title;

        /**
         * All three fields are set to null explicitly here, and the no-argument constructor
         * reaches this one too.
         */
        public DefaultStyle(int i) {
            this.title = null;
            this.text = null;
            this.largeIcon = null;
        }

        public DefaultStyle() {
            this(0);
        }

        @Override
        @Nullable
        public final Bitmap getLargeIcon() {
            return this.largeIcon;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            // Same pattern as the other shapes: an identity shortcut, a type check that rejects
            // other shapes, then a null-aware comparison of title, text and large icon.
            if (this != obj) {
                if (obj instanceof DefaultStyle) {
                    DefaultStyle defaultStyle = (DefaultStyle) obj;
                    if (!Intrinsics.areEqual(this.title, defaultStyle.title) || !Intrinsics.areEqual(this.text, defaultStyle.text) || !Intrinsics.areEqual(this.largeIcon, defaultStyle.largeIcon)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        @Nullable
        public final CharSequence getText() {
            return this.text;
        }

        @Override
        @Nullable
        public final CharSequence getTitle() {
            return this.title;
        }

        @Override
        public final int hashCode() {
            // Worked example: a title hashing to 1 and a text hashing to 2 with no icon give (1*31
            // + 2)*31 + 0 = 1023. A fresh instance with all fields null hashes to 0.
            CharSequence title = this.title;
            int iconHash = 0;
            int titleHash = (title != null ? title.hashCode() : 0) * 31;
            CharSequence text = this.text;
            int textHash = (titleHash + (text != null ? text.hashCode() : 0)) * 31;
            Bitmap largeIcon = this.largeIcon;
            if (largeIcon != null) {
                iconHash = largeIcon.hashCode();
            }
            return textHash + iconHash;
        }

        @Override
        @NotNull
        public final String toString() {
            // Output lists title, text and largeIcon in the order the hash folds them.
            StringBuilder sb = StringBuilderUtils.create("Default(title=");
            sb.append(this.title);
            sb.append(", text=");
            sb.append(this.text);
            sb.append(", largeIcon=");
            sb.append(this.largeIcon);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Every shape in this file implements it, so the large icon can be read from any style through
     * one call.
     */
    public interface IconProvider {
        @Nullable
        Bitmap getLargeIcon();
    }

    /**
     * Conversation shape: a list of messaging-style messages plus an optional conversation title
     * and the user's display name. It carries no plain title or text, so it does not implement
     * TextProvider.
     */
    public static final class MessageStyle extends NotificationStyle implements IconProvider {
        @Nullable
        public Bitmap largeIcon;
        /**
         * Starts as an empty ArrayList; callers may add to it or replace the whole list through
         * this public field.
         */
        @NotNull
        public List<NotificationCompat.MessagingStyle.Message> messages;
        @Nullable
        public CharSequence conversationTitle = null;
        /**
         * Declared non-null and initialized at its declaration, unlike conversationTitle, which
         * may stay null.
         */
        @NotNull
        public CharSequence userDisplayName = "";

        /**
         * Only the list and the icon are set here; the two text fields take their declaration
         * initializers.
         */
        public MessageStyle() {
            ArrayList<NotificationCompat.MessagingStyle.Message> list = new ArrayList<>();
            this.messages = list;
            this.largeIcon = null;
        }

        @Override
        @Nullable
        public final Bitmap getLargeIcon() {
            return this.largeIcon;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            // Messages are compared with List.equals, element by element in order, so the same
            // messages in another order make two instances unequal.
            if (this != obj) {
                if (obj instanceof MessageStyle) {
                    MessageStyle messageStyle = (MessageStyle) obj;
                    if (!Intrinsics.areEqual(this.largeIcon, messageStyle.largeIcon) || !Intrinsics.areEqual(this.conversationTitle, messageStyle.conversationTitle) || !Intrinsics.areEqual(this.userDisplayName, messageStyle.userDisplayName) || !Intrinsics.areEqual(this.messages, messageStyle.messages)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fold order is largeIcon, conversationTitle, userDisplayName, messages, matching
            // equals. Because of the null checks, a field assigned null from Java yields 0 instead
            // of throwing.
            Bitmap largeIcon = this.largeIcon;
            int messagesHash = 0;
            int iconHash = (largeIcon != null ? largeIcon.hashCode() : 0) * 31;
            CharSequence conversationTitle = this.conversationTitle;
            int titleHash = (iconHash + (conversationTitle != null ? conversationTitle.hashCode() : 0)) * 31;
            CharSequence userDisplayName = this.userDisplayName;
            int nameHash = (titleHash + (userDisplayName != null ? userDisplayName.hashCode() : 0)) * 31;
            List<NotificationCompat.MessagingStyle.Message> messages = this.messages;
            if (messages != null) {
                messagesHash = messages.hashCode();
            }
            return nameHash + messagesHash;
        }

        @Override
        @NotNull
        public final String toString() {
            // The messages list and the closing parenthesis go through StringBuilderUtils.finish,
            // whose return value is the final string.
            StringBuilder sb = StringBuilderUtils.create("Message(largeIcon=");
            sb.append(this.largeIcon);
            sb.append(", conversationTitle=");
            sb.append(this.conversationTitle);
            sb.append(", userDisplayName=");
            sb.append(this.userDisplayName);
            sb.append(", messages=");
            return StringBuilderUtils.finish(sb, this.messages, ")");
        }
    }

    /**
     * Implemented by every shape except MessageStyle, for code that needs the title and text from
     * any of those four.
     */
    public interface TextProvider {
        @Nullable
        CharSequence getText();

        @Nullable
        CharSequence getTitle();
    }

    /**
     * Title, text and large icon plus a list of lines. It declares no constructor, so the default
     * one runs the instance initializer below.
     */
    public static final class TextListStyle extends NotificationStyle implements IconProvider, TextProvider {
        @Nullable
        public Bitmap largeIcon;
        @Nullable
        public CharSequence text;
        @Nullable
        public CharSequence title;
        /**
         * Starts empty. The wildcard type lets the list be read as CharSequence values, but Java
         * forbids adding non-null elements through this reference, so changing its contents
         * through this field means assigning a whole new list.
         */
        @NotNull
        public List<? extends CharSequence> lines = new ArrayList();
        {
            // Field initializers and this block run in source order, so lines is already created
            // when these three nulls are assigned.
            this.title = null;
            this.text = null;
            this.largeIcon = null;
        }

        @Override
        @Nullable
        public final Bitmap getLargeIcon() {
            return this.largeIcon;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this != obj) {
                // Lines take part in equality through List.equals, so their order and every
                // element count.
                if (obj instanceof TextListStyle) {
                    TextListStyle textListStyle = (TextListStyle) obj;
                    if (!Intrinsics.areEqual(this.title, textListStyle.title) || !Intrinsics.areEqual(this.text, textListStyle.text) || !Intrinsics.areEqual(this.largeIcon, textListStyle.largeIcon) || !Intrinsics.areEqual(this.lines, textListStyle.lines)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        @Nullable
        public final CharSequence getText() {
            return this.text;
        }

        @Override
        @Nullable
        public final CharSequence getTitle() {
            return this.title;
        }

        @Override
        public final int hashCode() {
            // Fold order is title, text, largeIcon, lines. A fresh instance hashes to 1: the three
            // null fields give 0, and an empty list's hashCode is 1 by the List contract.
            CharSequence title = this.title;
            int linesHash = 0;
            int titleHash = (title != null ? title.hashCode() : 0) * 31;
            CharSequence text = this.text;
            int textHash = (titleHash + (text != null ? text.hashCode() : 0)) * 31;
            Bitmap largeIcon = this.largeIcon;
            int iconHash = (textHash + (largeIcon != null ? largeIcon.hashCode() : 0)) * 31;
            List<? extends CharSequence> lines = this.lines;
            if (lines != null) {
                linesHash = lines.hashCode();
            }
            return iconHash + linesHash;
        }

        @Override
        @NotNull
        public final String toString() {
            // Lines are appended together with the closing parenthesis by
            // StringBuilderUtils.finish, as in MessageStyle.
            StringBuilder sb = StringBuilderUtils.create("TextList(title=");
            sb.append(this.title);
            sb.append(", text=");
            sb.append(this.text);
            sb.append(", largeIcon=");
            sb.append(this.largeIcon);
            sb.append(", lines=");
            return StringBuilderUtils.finish(sb, this.lines, ")");
        }
    }

    /**
     * Like BigPictureStyle, but with a second long text, bigText, in place of the image; all five
     * fields are nullable.
     */
    public static final class BigTextStyle extends NotificationStyle implements IconProvider, TextProvider {
        @Nullable
        public CharSequence bigText;
        @Nullable
        public CharSequence expandedText;
        @Nullable
        public Bitmap largeIcon;
        @Nullable
        public CharSequence text;
        @Nullable
        public CharSequence title;

        /**
         * Sets all five fields to null explicitly; this is the only constructor.
         */
        public BigTextStyle() {
            this.title = null;
            this.text = null;
            this.largeIcon = null;
            this.expandedText = null;
            this.bigText = null;
        }

        @Override
        @Nullable
        public final Bitmap getLargeIcon() {
            return this.largeIcon;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            // Compares the same five fields the hash folds, so equal instances hash equally.
            if (this != obj) {
                if (obj instanceof BigTextStyle) {
                    BigTextStyle bigTextStyle = (BigTextStyle) obj;
                    if (!Intrinsics.areEqual(this.title, bigTextStyle.title) || !Intrinsics.areEqual(this.text, bigTextStyle.text) || !Intrinsics.areEqual(this.largeIcon, bigTextStyle.largeIcon) || !Intrinsics.areEqual(this.expandedText, bigTextStyle.expandedText) || !Intrinsics.areEqual(this.bigText, bigTextStyle.bigText)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        @Nullable
        public final CharSequence getText() {
            return this.text;
        }

        @Override
        @Nullable
        public final CharSequence getTitle() {
            return this.title;
        }

        @Override
        public final int hashCode() {
            // Same scheme as BigPictureStyle with bigText in place of image. A BigTextStyle and a
            // BigPictureStyle holding equal title, text and icon and nothing else therefore hash
            // the same, though equals tells them apart by type.
            CharSequence title = this.title;
            int titleHash = (title != null ? title.hashCode() : 0) * 31;
            CharSequence text = this.text;
            int textHash = (titleHash + (text != null ? text.hashCode() : 0)) * 31;
            Bitmap largeIcon = this.largeIcon;
            int iconHash = (textHash + (largeIcon != null ? largeIcon.hashCode() : 0)) * 31;
            CharSequence expandedText = this.expandedText;
            int expandedHash = (iconHash + (expandedText != null ? expandedText.hashCode() : 0)) * 31;
            CharSequence bigText = this.bigText;
            return expandedHash + (bigText != null ? bigText.hashCode() : 0);
        }

        @Override
        @NotNull
        public final String toString() {
            // Closes with a char rather than a string, which StringBuilder appends identically.
            StringBuilder sb = StringBuilderUtils.create("BigText(title=");
            sb.append(this.title);
            sb.append(", text=");
            sb.append(this.text);
            sb.append(", largeIcon=");
            sb.append(this.largeIcon);
            sb.append(", expandedText=");
            sb.append(this.expandedText);
            sb.append(", bigText=");
            sb.append(this.bigText);
            sb.append(')');
            return sb.toString();
        }
    }
}
