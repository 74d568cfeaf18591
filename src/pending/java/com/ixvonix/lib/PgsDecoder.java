/*
 * Decodes one sample of bitmap subtitles into a list of positioned image cues. decode first
 * inflates zlib data, then walks segments that each start with a type byte and a two-byte length.
 * Palette, object and presentation segments fill the shared DecodeState, and an end segment turns
 * that state into a bitmap cue when all parts have arrived. The reader, buffers, Inflater and
 * state are reused across calls, so one instance must not decode two samples at once.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

public final class PgsDecoder extends SimpleSubtitleDecoder {
    @Nullable
    public Inflater inflater;
    public final BitReader buffer = new BitReader();
    public final BitReader decompressedBuffer = new BitReader();
    public final DecodeState state = new DecodeState();

    @Override // com.ixvonix.lib.SimpleSubtitleDecoder
    public final Subtitle decode(byte[] bArr, int i, boolean z) throws ParseException {
        this.buffer.reset(bArr, i);
        BitReader bitReader = this.buffer;
        int i2 = bitReader.limit;
        int i3 = bitReader.position;
        // 0x78 marks zlib-compressed data
        if (i2 - i3 > 0 && (bitReader.data[i3] & 255) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            // If inflation fails, buffer still holds the original bytes and parsing continues on
            // them.
            if (ArrayUtil.inflate(bitReader, this.decompressedBuffer, this.inflater)) {
                BitReader bitReader2 = this.buffer;
                BitReader bitReader3 = this.decompressedBuffer;
                bitReader2.reset(bitReader3.data, bitReader3.limit);
            }
        }
        // The state is cleared at the start of each sample, so an object or palette split across
        // two decode calls is never joined.
        DecodeState decodeState = this.state;
        decodeState.width = 0;
        decodeState.height = 0;
        decodeState.objectX = 0;
        decodeState.objectY = 0;
        decodeState.objectWidth = 0;
        decodeState.objectHeight = 0;
        decodeState.data.setLimit(0);
        decodeState.paletteLoaded = false;
        ArrayList arrayList = new ArrayList();
        while (true) {
            bitReader = this.buffer;
            int limit = bitReader.limit;
            // Fewer than three bytes cannot hold a segment header, so decoding stops and returns
            // the cues found so far, possibly none.
            if (limit - bitReader.position < 3) {
                return new PgsSubtitle(Collections.unmodifiableList(arrayList));
            }
            DecodeState decodeState2 = this.state;
            int readUnsignedByte = bitReader.readUnsignedByte();
            int readUnsignedShort = this.buffer.readUnsignedShort();
            int position = this.buffer.position + readUnsignedShort;
            Cue cue = null;
            // A length running past the data jumps to the end, which ends the loop on the next
            // pass without handling the truncated segment.
            if (position > limit) {
                this.buffer.setPosition(limit);
            } else {
                if (readUnsignedByte != 128) {
                    switch (readUnsignedByte) {
                        case 20:
                            decodeState2.getClass();
                            // A palette segment is 2 leading bytes plus 5 bytes per entry, hence
                            // the check. For length 7 the loop reads 7 / 5 = 1 entry; other
                            // remainders ignore the segment.
                            if (readUnsignedShort % 5 == 2) {
                                this.buffer.skipBytes(2);
                                Arrays.fill(decodeState2.palette, 0);
                                int entryCount = readUnsignedShort / 5;
                                for (int i4 = 0; i4 < entryCount; i4++) {
                                    int readUnsignedByte2 = this.buffer.readUnsignedByte();
                                    int readUnsignedByte3 = this.buffer.readUnsignedByte();
                                    int readUnsignedByte4 = this.buffer.readUnsignedByte();
                                    int readUnsignedByte5 = this.buffer.readUnsignedByte();
                                    int readUnsignedByte6 = this.buffer.readUnsignedByte();
                                    double d = readUnsignedByte3;
                                    double d2 = readUnsignedByte4 - 128;
                                    double d3 = readUnsignedByte5 - 128;
                                    int[] iArr = decodeState2.palette;
                                    // Each entry is index, Y, Cr, Cb and alpha. The standard
                                    // YCbCr-to-RGB formulas give R, G and B, each clamped to 0-255
                                    // and packed as ARGB. For Y=128 and Cr=Cb=128 the offsets are
                                    // 0, so R=G=B=128 and the entry is (alpha << 24) | 0x808080.
                                    iArr[readUnsignedByte2] = (ArrayUtil.clamp((int) ((d - (0.34414d * d3)) - (d2 * 0.71414d)), 0, 255) << 8) | (readUnsignedByte6 << 24) | (ArrayUtil.clamp((int) ((1.402d * d2) + d), 0, 255) << 16) | ArrayUtil.clamp((int) ((d3 * 1.772d) + d), 0, 255);
                                }
                                decodeState2.paletteLoaded = true;
                            }
                            break;
                        case 21:
                            decodeState2.getClass();
                            if (readUnsignedShort < 4) {
                                break;
                            }
                            this.buffer.skipBytes(3);
                            // When bit 0x80 is set, this fragment also carries a 24-bit data
                            // length and the object size, and it sizes the data buffer.
                            boolean z2 = (this.buffer.readUnsignedByte() & 128) != 0;
                            readUnsignedShort -= 4;
                            if (z2) {
                                if (readUnsignedShort < 7) {
                                    break;
                                }
                                // The 24-bit length counts the 4 bytes of width and height that
                                // follow, so 104 leaves room for 100 bytes of image data; values
                                // below 4 drop the fragment.
                                int readInt = (this.buffer.readUnsignedShort() << 8) | this.buffer.readUnsignedByte();
                                if (readInt < 4) {
                                    break;
                                }
                                decodeState2.objectWidth = this.buffer.readUnsignedShort();
                                decodeState2.objectHeight = this.buffer.readUnsignedShort();
                                decodeState2.data.setLimit(readInt - 4);
                                readUnsignedShort -= 7;
                            }
                            BitReader bitReader4 = decodeState2.data;
                            int i5 = bitReader4.position;
                            int i6 = bitReader4.limit;
                            // Copies as much of this fragment as still fits and drops the rest;
                            // the position tracks how full the buffer is.
                            if (i5 < i6 && readUnsignedShort > 0) {
                                int min = Math.min(readUnsignedShort, i6 - i5);
                                this.buffer.readBytes(decodeState2.data.data, i5, min);
                                decodeState2.data.setPosition(i5 + min);
                            }
                            break;
                        case 22:
                            decodeState2.getClass();
                            // Needs 19 bytes: 2 for width, 2 for height, 11 skipped, 2 for x and 2
                            // for y.
                            if (readUnsignedShort >= 19) {
                                decodeState2.width = this.buffer.readUnsignedShort();
                                decodeState2.height = this.buffer.readUnsignedShort();
                                this.buffer.skipBytes(11);
                                decodeState2.objectX = this.buffer.readUnsignedShort();
                                decodeState2.objectY = this.buffer.readUnsignedShort();
                                break;
                            }
                            break;
                    }
                } else {
                    int i7 = decodeState2.width;
                    // A cue is built only when the sizes, a completely filled data buffer and a
                    // palette are all present; otherwise the state is just reset.
                    if (i7 != 0 && decodeState2.height != 0 && decodeState2.objectWidth != 0 && decodeState2.objectHeight != 0) {
                        BitReader bitReader5 = decodeState2.data;
                        int i8 = bitReader5.limit;
                        if (i8 != 0 && bitReader5.position == i8 && decodeState2.paletteLoaded) {
                            bitReader5.setPosition(0);
                            int i9 = decodeState2.objectWidth * decodeState2.objectHeight;
                            int[] iArr2 = new int[i9];
                            int i10 = 0;
                            // Run-length decoding: a nonzero byte is one pixel of that palette
                            // index, and 0 followed by 0 emits nothing. 0 followed by a flag byte
                            // gives a run whose length is the low 6 bits, widened to 14 bits with
                            // the next byte when bit 0x40 is set. The run is transparent unless
                            // bit 0x80 asks for a palette index byte. For example, 0x00 0x83 0x07
                            // writes 3 pixels of palette[7].
                            while (i10 < i9) {
                                int readUnsignedByte7 = decodeState2.data.readUnsignedByte();
                                if (readUnsignedByte7 != 0) {
                                    iArr2[i10] = decodeState2.palette[readUnsignedByte7];
                                    i10++;
                                } else {
                                    int readUnsignedByte8 = decodeState2.data.readUnsignedByte();
                                    if (readUnsignedByte8 == 0) {
                                        continue;
                                    } else {
                                        if ((readUnsignedByte8 & 64) == 0) {
                                            i2 = readUnsignedByte8 & 63;
                                        } else {
                                            i2 = ((readUnsignedByte8 & 63) << 8) | decodeState2.data.readUnsignedByte();
                                        }
                                        int i11 = (readUnsignedByte8 & 128) == 0 ? 0 : decodeState2.palette[decodeState2.data.readUnsignedByte()];
                                        int i12 = i10 + i2;
                                        Arrays.fill(iArr2, i10, i12, i11);
                                        i10 = i12;
                                    }
                                }
                            }
                            Bitmap createBitmap = Bitmap.createBitmap(iArr2, decodeState2.objectWidth, decodeState2.objectHeight, Bitmap.Config.ARGB_8888);
                            float f = decodeState2.objectX;
                            float f2 = decodeState2.width;
                            Cue.Builder builder = new Cue.Builder();
                            builder.bitmap = createBitmap;
                            // Placement is fractional: objectX 480 on a width of 1920 gives
                            // position 0.25, and width, line and height are scaled the same way.
                            builder.position = f / f2;
                            builder.positionAnchor = 0;
                            float f3 = decodeState2.objectY;
                            float f4 = decodeState2.height;
                            builder.line = f3 / f4;
                            builder.lineType = 0;
                            builder.lineAnchor = 0;
                            builder.width = decodeState2.objectWidth / f2;
                            builder.height = decodeState2.objectHeight / f4;
                            cue = builder.build();
                        }
                    }
                    // Cleared after every end segment, whether or not a cue was built, so the next
                    // group of segments starts empty.
                    decodeState2.width = 0;
                    decodeState2.height = 0;
                    decodeState2.objectX = 0;
                    decodeState2.objectY = 0;
                    decodeState2.objectWidth = 0;
                    decodeState2.objectHeight = 0;
                    decodeState2.data.setLimit(0);
                    decodeState2.paletteLoaded = false;
                }
                // Jumps to the segment end computed from its length, no matter how much the
                // handler read, which also skips unhandled segment types.
                this.buffer.setPosition(position);
            }
            if (cue != null) {
                arrayList.add(cue);
            }
        }
    }

    /**
     * Collects the parts of one picture between end segments: screen size and placement, object
     * size and bytes, and a 256-entry palette indexed by unsigned byte.
     */
    public static final class DecodeState {
        public boolean paletteLoaded;
        public int width;
        public int height;
        public int objectX;
        public int objectY;
        public int objectWidth;
        public int objectHeight;
        public final BitReader data = new BitReader();
        public final int[] palette = new int[256];
    }
}
