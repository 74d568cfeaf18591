package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** AVC configuration data. */
public final class AvcConfig {

    /** Parses AVC configuration data. */
    public static AvcConfig parse(ByteReader data) throws ParserException {
        try {
            data.skipBytes(4); // Skip the header bytes before the length field size.
            // Keeps the low two bits and adds one, so the field length is 1 to 4 bytes. For
            // example, 0xFF gives 4.
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x3) + 1;
            // A length of 3 throws an IllegalStateException. The catch below handles only index
            // errors, so this escapes unwrapped.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            ArrayList<byte[]> initializationData = new ArrayList<>();

            // Only the low five bits count, giving 0 to 31 sequence parameter sets.
            int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
            for (int i = 0; i < numSequenceParameterSets; i++) {
                // Each set is a 16-bit length followed by that many bytes. The offset is taken
                // before skipping, so the copy reads the set's own bytes.
                int length = data.readUnsignedShort();
                int offset = data.position;
                data.skipBytes(length);
                byte[] source = data.data;
                byte[] startCode = SerializerLookup.NAL_START_CODE;
                // Four extra bytes hold the start code. For example, a 10-byte set becomes a
                // 14-byte array.
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(startCode, 0, nalUnit, 0, 4);
                System.arraycopy(source, offset, nalUnit, 4, length);
                initializationData.add(nalUnit);
            }

            // The full byte is the count, so up to 255 picture parameter sets may follow.
            int numPictureParameterSets = data.readUnsignedByte();
            for (int i = 0; i < numPictureParameterSets; i++) {
                int length = data.readUnsignedShort();
                int offset = data.position;
                data.skipBytes(length);
                byte[] source = data.data;
                byte[] startCode = SerializerLookup.NAL_START_CODE;
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(startCode, 0, nalUnit, 0, 4);
                System.arraycopy(source, offset, nalUnit, 4, length);
                initializationData.add(nalUnit);
            }

            // These values are kept when no sequence parameter set is present: -1 for unknown
            // size, a 1:1 pixel ratio and null codecs.
            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1;
            String codecs = null;
            if (numSequenceParameterSets > 0) {
                // Only the first sequence parameter set is parsed, start code included.
                byte[] spsData = initializationData.get(0);
                AvcSpsParser.SpsData spsDataObj =
                AvcSpsParser.parseSps(
                nalUnitLengthFieldLength, initializationData.get(0), spsData.length );

                width = spsDataObj.width;
                height = spsDataObj.height;
                pixelWidthHeightRatio = spsDataObj.pixelWidthHeightRatio;
                codecs = SerializerLookup.buildCodecsString(
                                spsDataObj.profileIdc,
                                spsDataObj.constraintsFlags,
                                spsDataObj.levelIdc);
            }

            return new AvcConfig(
                    initializationData,
                    nalUnitLengthFieldLength,
                    width,
                    height,
                    pixelWidthHeightRatio,
                    codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reads past the end of the data surface as a ParserException. Other exceptions
            // propagate unchanged.
            throw ParserException.create("Error parsing AVC config", e);
        }
    }

    /**
     * @param initializationData Parameter sets, each prefixed with a start code.
     * @param nalUnitLengthFieldLength The length in bytes of the NALUnitLength field in each sample.
     * @param width The width of decoded samples in the contained AVC elementary stream.
     * @param height The height of decoded samples in the contained AVC elementary stream.
     * @param pixelWidthHeightRatio The ratio of width/height for a pixel in the contained AVC
     *     elementary stream.
     * @param codecs A codecs attribute value for the contained AVC elementary stream.
     */
    public AvcConfig(
            ArrayList<byte[]> initializationData,
            int nalUnitLengthFieldLength,
            int width,
            int height,
            float pixelWidthHeightRatio,
            @Nullable String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    /** Parameter sets, each prefixed with a start code. */
    public final List<byte[]> initializationData;
    /** The length in bytes of the NALUnitLength field in each sample. */
    public final int nalUnitLengthFieldLength;

    /** The width of decoded samples in the contained AVC elementary stream, or -1 if unknown. */
    public final int width;
    /** The height of decoded samples in the contained AVC elementary stream, or -1 if unknown. */
    public final int height;
    /** The ratio of width/height for a pixel in the contained AVC elementary stream. */
    public final float pixelWidthHeightRatio;
    /** A codecs attribute value for the contained AVC elementary stream. */
    @Nullable public final String codecs;
}
