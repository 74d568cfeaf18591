/*
 * Parses a binary payload into a list of tracks, or returns null when any check fails. A header
 * byte of 0 is followed by 7 skipped bytes and a 4-byte tag that selects raw-deflate (inflated
 * into a new reader) or uncompressed data. The payload is a run of length-prefixed chunks, and
 * only mesh chunks are decoded. Each mesh holds a float table, then a zigzag-delta bit stream of
 * table indices with five components per vertex, then parts whose own delta stream picks vertices
 * and splits them into three and two floats.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.zip.Inflater;

public final class ChunkParser {
    @Nullable
    public static ArrayList<ParsedChunks.ParsedTrack> parseChunks(ByteReader byteReader) {
        // Any header byte other than 0 rejects the whole input.
        if (byteReader.readUnsignedByte() != 0) {
            return null;
        }
        byteReader.skipBytes(7);
        int htonl = byteReader.readInt();
        ByteReader input;

        if (htonl == 0x64666C38) {  // deflate-compressed payload
            ByteReader inflated = new ByteReader();
            // true selects raw deflate with no zlib header. The finally block frees the native
            // inflater even when inflation fails.
            Inflater inflater = new Inflater(true);
            try {
                if (!MediaUtil.inflate(byteReader, inflated, inflater)) {
                    return null;
                }
            } finally {
                inflater.end();
            }
            input = inflated;
        } else if (htonl == 0x72617720) {  // uncompressed payload
            input = byteReader;
        } else {
            return null;
        }

        ArrayList<ParsedChunks.ParsedTrack> tracks = new ArrayList<>();

        // The length is counted from the chunk start, including the length field. For example, pos
        // 100 with length 40 gives next 140.
        for (int pos = input.position; pos < input.limit;) {
            int next = pos + input.readInt();
            // A zero or negative length, or one running past limit, returns null. This also keeps
            // the loop moving forward.
            if (next <= pos || next > input.limit) {
                return null;
            }

            if (input.readInt() != 0x6D657368) { // not a mesh chunk, skip it
                input.setPosition(next);
                pos = next;
                continue;
            }

            int verticesModulo = input.readInt();
            // Caps the float table at 10000 entries.
            if (verticesModulo < 0 || verticesModulo > 0x2710) {
                return null;
            }

            float[] deltaBuffer = new float[verticesModulo];
            for (int i = 0; i < verticesModulo; i++) {
                deltaBuffer[i] = Float.intBitsToFloat(input.readInt());
            }

            int indicesCount = input.readInt();
            // Caps the vertex count at 32000.
            if ((indicesCount > 0x7D00)) {
                return null;
            }

            // Bit width is ceil(log2(2 × table size)), doubled to make room for the zigzag sign.
            // For example, 100 entries gives log2(200) ≈ 7.64, so 8 bits.
            int indicesBitDepth = (int) Math.ceil(Math.log(verticesModulo * 2) / Math.log(2));

            BitReader bitReader = new BitReader(input.data, input.data.length);
            // The bit reader shares the input's array and starts at its current byte. The input's
            // own position is not advanced; the chunk is left through setPosition(next).
            bitReader.setPosition(input.position * 8);

            float[] verticesBuffer = new float[indicesCount * 5];
            // each of the five components keeps its own running index
            int[] previousIndices = new int[5];
            int vertexCount = 0;
            for (int i = 0; i < indicesCount; i++) {
                for (int j = 0; j < 5; j++) {
                    // Zigzag decoding examples: encoded 4 gives +2, and encoded 5 gives 2 ^ -1 =
                    // -3.
                    int encoded = bitReader.readBits(indicesBitDepth);
                    // zigzag-decoded delta from the previous index
                    int index = previousIndices[j] + ((encoded >> 1) ^ -(encoded & 1));

                    if (index >= verticesModulo || index < 0) {
                        return null;
                    }
                    // Each vertex stores looked-up table values, so the buffer holds indicesCount
                    // × 5 floats in component order.
                    verticesBuffer[vertexCount++] = deltaBuffer[index];

                    previousIndices[j] = index;
                }
            }

            // align to the next byte boundary
            bitReader.setPosition((bitReader.getPosition() + 7) & ~7);

            int partsCount = bitReader.readBits(32);
            ParsedChunks.ParsedSample[] samples = new ParsedChunks.ParsedSample[partsCount];
            for (int i = 0; i < partsCount; i++) {
                int sampleType = bitReader.readBits(8);
                int clipbrush = bitReader.readBits(8);
                int partIndexCount = bitReader.readBits(32);
                // Caps each part at 128000 references.
                if (partIndexCount > 0x1F400) {
                    return null;
                }

                // Width depends on the vertex count. For example, 1000 vertices gives log2(2000) ≈
                // 10.97, so 11 bits.
                int deltaBitDepth = (int) Math.ceil(Math.log(indicesCount * 2) / Math.log(2));

                float[] indicesFiltered = new float[partIndexCount * 3];
                float[] uvsFloat = new float[partIndexCount * 2];
                // Restarts at 0 for each part, so every part's deltas begin from vertex 0.
                int previousIndex = 0;
                for (int j = 0; j < partIndexCount; j++) {
                    int encoded = bitReader.readBits(deltaBitDepth);
                    previousIndex = previousIndex + ((encoded >> 1) ^ -(encoded & 1));
                    if (previousIndex < 0 || previousIndex >= indicesCount) {
                        return null;
                    }

                    // The first three of the vertex's five floats go to indicesFiltered and the
                    // last two to uvsFloat.
                    int vertexOffset = previousIndex * 5;
                    indicesFiltered[j * 3] = verticesBuffer[vertexOffset];
                    indicesFiltered[j * 3 + 1] = verticesBuffer[vertexOffset + 1];
                    indicesFiltered[j * 3 + 2] = verticesBuffer[vertexOffset + 2];

                    uvsFloat[j * 2] = verticesBuffer[vertexOffset + 3];
                    uvsFloat[j * 2 + 1] = verticesBuffer[vertexOffset + 4];
                }

                samples[i] = new ParsedChunks.ParsedSample(sampleType, indicesFiltered, uvsFloat, clipbrush);
            }

            tracks.add(new ParsedChunks.ParsedTrack(samples));

            // Moves to the chunk end no matter where the bit reader stopped, so unread bytes
            // inside a chunk are ignored.
            input.setPosition(next);
            pos = next;
        }

        return tracks;
    }
}
