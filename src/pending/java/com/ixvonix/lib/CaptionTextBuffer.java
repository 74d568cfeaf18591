/*
 * Holds caption text as ISO-8859-1 characters together with a read cursor, an output builder and a
 * lazily sized CueBuffer. The constructor rejects any character outside that charset. position and
 * lookahead bound reads through currentChar and hasMore, appendChar collects output, and
 * ensureBuffer supplies a CueBuffer at least as wide as requested.
 */
package com.ixvonix.lib;

import java.nio.charset.StandardCharsets;

public final class CaptionTextBuffer {
    public final String text;
    public int lastIndex;
    public final StringBuilder output;
    public int lookahead;
    public int position;
    public com.ixvonix.lib.CueBuffer cueBuffer;
    public com.ixvonix.lib.CaptionStyle pendingStyle;
    public com.ixvonix.lib.CaptionStyle currentStyle;
    public com.ixvonix.lib.ForcedMode forceMode;

    public CaptionTextBuffer(String message) {
        byte[] bytes = message.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder builder = new StringBuilder(bytes.length);
        int length = bytes.length;
        // Each byte is widened with & 255 so that values 128 to 255 stay positive. For example 'é'
        // encodes to 0xE9 and comes back as char 233, while '€' encodes to '?' and, since the
        // source character is not a literal '?', throws.
        for (int i = 0; i < length; ++i) {
            byte value = bytes[i];
            char c = (char) (value & 255);
            // an unmappable character was replaced by '?'
            if (c == '?') {
                char original = message.charAt(i);
                if (original != '?') {
                    throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
                }
            }

            builder.append(c);
        }

        this.text = builder.toString();
        this.forceMode = com.ixvonix.lib.ForcedMode.FORCE_NONE;
        this.output = new StringBuilder(message.length());
        this.lastIndex = -1;
    }

    public final int outputLength() {
        return this.output.length();
    }

    public final char currentChar() {
        return this.text.charAt(this.position);
    }


    public final boolean hasMore() {
        // True while position is before the last lookahead characters: with 10 characters and a
        // lookahead of 2, positions 0 through 7 qualify.
        return this.position < this.text.length() - this.lookahead;
    }

    public final void ensureBuffer(int width) {
        // A buffer with enough capacity is kept as is, even if forceMode or the styles have
        // changed since it was made; only a missing or too small buffer is rebuilt with the
        // current values.
        if (this.cueBuffer == null || width > this.cueBuffer.capacity) {
            this.cueBuffer = CueBuffer.create(width, this.forceMode, this.currentStyle, this.pendingStyle);
        }

    }

    public final void appendChar(char c) {
        this.output.append(c);
    }
}
