/*
 * Decodes MP4-embedded WebVTT samples into a subtitle holding a list of cues. It walks the
 * top-level boxes: each cue box is parsed into a cue, and every other box is skipped by its
 * declared size. Inside a cue box, a settings child sets the cue's layout and a payload child
 * supplies its text. Decoding ends cleanly when the data is used up exactly. A leftover of fewer
 * than 8 bytes throws ParseException.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;
import kotlin.text.Charsets;

public final class Mp4WebvttDecoder
extends SimpleSubtitleDecoder {
    public final ByteReader buffer = new ByteReader();

    @Override
    public final Subtitle decode(byte[] bytes, int length, boolean reset) throws ParseException {
        this.buffer.reset(bytes, length);
        ArrayList arrayList = new ArrayList<>();
        while (true) {
            ByteReader byteReader = this.buffer;
            // This is the number of unread bytes up to the length passed to reset, not the full
            // array size.
            int bytesLeft = byteReader.limit - byteReader.position;
            if (bytesLeft <= 0) {
                return new Mp4WebvttSubtitle(arrayList);
            }
            // A box header needs 8 bytes, a 4-byte size and a 4-byte type, so 1 to 7 stray bytes
            // are an error.
            if (bytesLeft < 8) {
                break;
            }
            int boxSize = this.buffer.readInt();
            // "vttc" box
            if (this.buffer.readInt() == 1987343459) {
                ByteReader cueReader = this.buffer;
                // The size includes the 8 header bytes already read. For example, a 40-byte cue
                // box leaves 32 bytes for child boxes.
                int remaining = boxSize - 8;
                CharSequence cueText = null;
                Cue.Builder cueBuilder = null;
                // Continuing the example, a 24-byte payload child uses 8 header bytes plus 16 text
                // bytes, leaving 8. An 8-byte empty child then brings the count to 0.
                while (remaining > 0) {
                    if (remaining < 8) {
                        throw new ParseException("Incomplete vtt cue box header found.");
                    }
                    int innerBoxSize = cueReader.readInt();
                    int innerBoxType = cueReader.readInt();
                    remaining -= 8;
                    // Each child payload is its size minus 8 and is read as UTF-8 before it is
                    // skipped, whatever the child's type. Children of other types are thus
                    // consumed and ignored.
                    int payloadLength = innerBoxSize - 8;
                    byte[] data = cueReader.data;
                    int position = cueReader.position;
                    int sdkInt = Util.SDK_INT;
                    String payload = new String(data, position, payloadLength, Charsets.UTF_8);
                    cueReader.skipBytes(payloadLength);
                    remaining -= payloadLength;
                    // "sttg" box: cue settings
                    if (innerBoxType == 1937011815) {
                        WebvttParser.CueInfoBuilder infoBuilder = new WebvttParser.CueInfoBuilder();
                        WebvttParser.parseCueSettings(payload, infoBuilder);
                        cueBuilder = infoBuilder.build();
                        continue;
                    }
                    // "payl" box: cue text
                    if (innerBoxType == 1885436268) {
                        cueText = WebvttParser.parseCueText(null, payload.trim(), Collections.emptyList());
                    }
                }
                // A cue with no payload child still becomes a cue, with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                Cue cue;
                // When settings were parsed, their builder takes the text. Otherwise a default
                // settings builder is made, so both paths give a cue.
                if (cueBuilder != null) {
                    cueBuilder.text = cueText;
                    cue = cueBuilder.build();
                } else {
                    Pattern pattern = WebvttParser.PATTERN;
                    WebvttParser.CueInfoBuilder infoBuilder = new WebvttParser.CueInfoBuilder();
                    infoBuilder.text = cueText;
                    cue = infoBuilder.build().build();
                }
                arrayList.add(cue);
                continue;
            }
            ByteReader skipReader = this.buffer;
            // Skipping by size minus the 8 header bytes moves the reader to the next top-level
            // box.
            boxSize -= 8;
            skipReader.skipBytes(boxSize);
        }
        throw new ParseException("Incomplete Mp4Webvtt Top Level box header found.");
    }
}
