/*
 * Builds a codec string from four bytes of configuration data. parseCodec skips two bytes and
 * takes a profile and a level from the next two. It picks a prefix from the profile and joins the
 * parts as prefix.0profile.level. A profile with no prefix yields null.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class CodecInfo {

    public final String codec;

    public CodecInfo(String str) {
        this.codec = str;
    }

    @Nullable
    public static CodecInfo parseCodec(ByteReader data) {
        // Reads four bytes in all and advances the reader. The first two are skipped unread.
        data.skipBytes(2);
        int firstByte = data.readUnsignedByte();
        // The profile is the top seven bits of the first byte, 0 to 127.
        int profile = firstByte >> 1;
        int secondByte = data.readUnsignedByte();
        // Level: high 5 bits of the second byte plus the low bit of the first byte.
        int level = (secondByte >> 3) & 31;
        level |= (firstByte & 1) << 5;
        String prefix;
        // Profiles 4, 5 and 7 share one prefix, and 8 and 9 each have their own.
        if (profile != 4 && profile != 5 && profile != 7) {
            if (profile != 8) {
                if (profile == 9) {
                    prefix = "avc3";
                } else {
                    prefix = null;
                }
            } else {
                prefix = "hev1";
            }
        } else {
            prefix = "dvhe";
        }
        if (prefix == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(".0");
        builder.append(profile);
        // Levels below 10 get a leading zero. A first byte of 0x0A and a second of 0x30 give
        // profile 5 and level 6, so the string is dvhe.05.06.
        builder.append(level >= 10 ? "." : ".0");
        builder.append(level);
        return new CodecInfo(builder.toString());
    }
}
