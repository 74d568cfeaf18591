/*
 * Extracts encoder delay and padding from iTunSMPB gapless metadata. parseMetadata walks the
 * entries in order, passes the text of each matching comment or internal frame to
 * parseGaplessInfo, and stops at the first one that parses to a usable pair. Both fields stay -1
 * until some entry succeeds.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ITunesGaplessParser
{
    public static final Pattern GAPLESS_PATTERN;
    public int encoderDelay;
    public int encoderPadding;

    public ITunesGaplessParser() {
        this.encoderDelay = -1;
        this.encoderPadding = -1;
    }

    /**
     * Reads the second and third hex fields after a leading space; for " 00000000 00000210
     * 000007B0" delay is 0x210 = 528 and padding 0x7B0 = 1968, so both are stored and it returns
     * true.
     */
    public final boolean parseGaplessInfo(final String input) {
        final Matcher matcher = ITunesGaplessParser.GAPLESS_PATTERN.matcher(input);
        final boolean find = matcher.find();
        final boolean noMatch = false;
        if (find) {
            try {
                // Eight hex digits can exceed Integer.MAX_VALUE, for example 80000000, which makes
                // parseInt throw; the catch then gives false with the fields unchanged.
                final int delay = Integer.parseInt(matcher.group(1), 16);
                final int padding = Integer.parseInt(matcher.group(2), 16);
                boolean valid = noMatch;
                if (delay > 0) {
                    valid = true;
                }
                // With delay 0 and padding 0 it returns false and leaves the fields as they were;
                // one positive value is enough to accept and store both.
                if (!valid) {
                    valid = noMatch;
                    if (padding <= 0) {
                        return valid;
                    }
                    valid = true;
                }
                this.encoderDelay = delay;
                this.encoderPadding = padding;
                return valid;
            }
            catch (NumberFormatException ex) {}
        }
        return false;
    }

    public final void parseMetadata(final Metadata metadata) {
        for (int i = 0; i < metadata.entries.length; ++i) {
            final Metadata.Entry entry = metadata.entries[i];
            if (entry instanceof CommentFrame) {
                final CommentFrame commentFrame = (CommentFrame)entry;
                if ("iTunSMPB".equals(commentFrame.description) && this.parseGaplessInfo(commentFrame.text)) {
                    return;
                }
            }
            else if (entry instanceof InternalFrame) {
                final InternalFrame internalFrame = (InternalFrame)entry;
                if ("com.apple.iTunes".equals(internalFrame.domain) && "iTunSMPB".equals(internalFrame.description) && this.parseGaplessInfo(internalFrame.text)) {
                    return;
                }
                continue;
            }
        }
    }

    static {
        GAPLESS_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    }
}
