/*
 * Reads an FLV stream as a state machine, turning the file header into audio and video tracks and
 * each tag into samples or seek data. sniff peeks at the signature, flags, header length and the
 * size field after the header. read moves from the file header through skip, tag header and tag
 * body states. It returns after each tag body that was consumed, and reports end of input when a
 * header can't be read. Audio and video tags go to their readers, and script data goes to
 * MetadataReader until a seek map has been sent. The first tag that outputs a sample fixes a time
 * offset for later timestamps. init must supply the output before read runs.
 */
package com.ixvonix.lib;

import java.io.IOException;

/**
 * 从 FLV 容器中提取音视频轨道。
 */
public final class FlvExtractor2 implements Extractor2 {

    /**
     * 提取器状态 - 读取FLV文件头
     * <p>初始状态，开始读取FLV文件的标准文件头（9字节）</p>
     */
    private static final int STATE_READING_FLV_HEADER = 1;
    /**
     * 提取器状态 - 跳过文件头
     * <p>跳过FLV文件头和PreviousTagSize0，准备读取第一个标签</p>
     */
    private static final int STATE_SKIPPING_TO_TAG_HEADER = 2;
    /**
     * 提取器状态 - 读取标签头
     * <p>读取FLV标签头（11字节），包含标签类型、数据大小和时间戳</p>
     */
    private static final int STATE_READING_TAG_HEADER = 3;
    /**
     * 提取器状态 - 读取标签数据
     * <p>读取标签的实际数据（音频/视频数据、元数据等）</p>
     */
    private static final int STATE_READING_TAG_DATA = 4;
    /**
     * 音频标签类型
     * <p>FLV标签中音频数据的类型值</p>
     */
    private static final int TAG_TYPE_AUDIO = 8;
    /**
     * 视频标签类型
     * <p>FLV标签中视频数据的类型值</p>
     */
    private static final int TAG_TYPE_VIDEO = 9;
    /**
     * 脚本数据标签类型
     * <p>FLV标签中脚本或元数据信息的类型值</p>
     */
    private static final int TAG_TYPE_SCRIPT_DATA = 18;
    /**
     * FLV 文件签名
     * <p>文件开头的三个字节 'F'、'L'、'V'</p>
     */
    private static final int FLV_TAG = 0x464c56;
    /**
     * 未设置的时间值
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    /**
     * 读取结果 - 继续读取
     */
    private static final int RESULT_CONTINUE = 0;
    /**
     * 读取结果 - 输入已结束
     */
    private static final int RESULT_END_OF_INPUT = -1;

    /**
     * Four bytes, enough for the largest peek in sniff.
     */
    public final ByteReader scratchHeader; // Scratch buffer used while sniffing.
    /**
     * Holds the nine-byte file header: signature, version, flags byte and four-byte header length.
     */
    public final ByteReader fileHeaderBuffer;
    /**
     * Holds one eleven-byte tag header: type, data size, timestamp, extended timestamp byte and
     * stream id.
     */
    public final ByteReader tagHeaderBuffer;
    /**
     * Grown when needed in readTagData and reused for every tag.
     */
    public final ByteReader tagDataBuffer;
    public final MetadataReader metadataReader;

    /**
     * Created only when the file header flags announce that track; while null, tags of that type
     * are skipped.
     */
    public AudioReader audioReader;
    public VideoReader videoReader;

    /**
     * 输出
     * <p>FLV文件的音视频轨道</p>
     */
    public ExtractorOutput output;
    /**
     * Set once a seek map has gone to the output, so at most one is sent; seek does not reset it.
     */
    public boolean outputTracksSent;

    // Current tag state.
    public int state;
    /**
     * Bytes to skip before the next tag header: extra header bytes plus the first size field after
     * the file header, or 4 after each tag.
     */
    public int bytesToSkip;
    public int tagType;
    public int tagDataSize;
    /**
     * The tag's millisecond timestamp converted to microseconds.
     */
    public long tagTimestampUs;

    public boolean firstTimestampSet;
    /**
     * Added to tag timestamps once firstTimestampSet is true: minus the first sample's timestamp,
     * or 0 when metadata gave a duration.
     */
    public long timeOffsetUs;

    public FlvExtractor2() {
        scratchHeader = new ByteReader(4);
        fileHeaderBuffer = new ByteReader(9);
        tagHeaderBuffer = new ByteReader(11);
        tagDataBuffer = new ByteReader();
        metadataReader = new MetadataReader();
        state = STATE_READING_FLV_HEADER;
    }


    // Extractor implementation.
    @Override
    public final boolean sniff(ExtractorInput2 input) throws IOException {
        byte[] result = scratchHeader.data;
        DefaultExtractorInput2 peekInput = (DefaultExtractorInput2) input;
        //判断格式
        peekInput.peekFully(result, /* offset= */ 0, /* length= */ 3, false);
        scratchHeader.setPosition(0);
        if (scratchHeader.readUnsignedInt24() != FLV_TAG) {
            return false;
        }

        //检查标志位
        peekInput.peekFully(scratchHeader.data, /* offset= */ 0, /* length= */ 2, false);
        scratchHeader.setPosition(0);
        // The two bytes are version and flags; masking with 0xFA drops the version byte and the
        // audio (0x04) and video (0x01) bits, so any other flag bit rejects the file. For example,
        // flags 0x05 pass and flags 0x08 fail.
        int flags = scratchHeader.readUnsignedShort() & 0xFA;
        if (flags != 0) {
            return false;
        }

        //读取FLV头长度
        peekInput.peekFully(scratchHeader.data, /* offset= */ 0, /* length= */ 4, false);
        scratchHeader.setPosition(0);
        // The next four bytes give the header length in bytes from the start of the file.
        int dataOffset = scratchHeader.readUnsignedIntToInt();

        // The peek position goes back to 0 and then forward by the header length, so the next peek
        // reads the four bytes right after the header.
        peekInput.peekBufferPosition = 0;
        peekInput.advancePeekPosition(dataOffset, false);

        //FLV头之后的4个字节应为0
        peekInput.peekFully(scratchHeader.data, /* offset= */ 0, /* length= */ 4, false);
        scratchHeader.setPosition(0);
        int first4Bytes = scratchHeader.readUnsignedIntToInt();

        return first4Bytes == 0;
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Position 0 restarts the stream, so the header is read again and the time offset is
        // recomputed; any other position is taken to be the start of a tag header.
        if (position == 0) {
            state = STATE_READING_FLV_HEADER;
            firstTimestampSet = false;
        } else {
            state = STATE_READING_TAG_HEADER;
        }
        // Clearing bytesToSkip keeps a pending skip from consuming data at the new position.
        bytesToSkip = 0;
    }

    @Override
    public final void release() {
        // Do nothing.
    }

    @Override
    public final int read(ExtractorInput2 input, PositionHolder positionHolder)
            throws IOException {
        // init must have set output before any read.
        Assertions2.checkNotNull(output);
        // Loops until a tag body is consumed or input ends; a skipped tag (readTagBody returns
        // false) keeps the loop going.
        while (true) {
            switch (state) {
                case STATE_READING_FLV_HEADER:
                    if (!readFlvHeader(input)) {
                        return RESULT_END_OF_INPUT;
                    }
                    break;
                case STATE_SKIPPING_TO_TAG_HEADER:
                    skipToTagHeader(input);
                    break;
                case STATE_READING_TAG_HEADER:
                    if (!readTagHeader(input)) {
                        return RESULT_END_OF_INPUT;
                    }
                    break;
                case STATE_READING_TAG_DATA:
                    // 每读入一个标签的数据后返回
                    if (readTagBody(input)) {
                        return RESULT_CONTINUE;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    //将当前标签的数据读入缓冲区
    public final ByteReader readTagData(DefaultExtractorInput2 input) throws IOException {
        // Grows to twice the old size or the tag size, whichever is larger: a 300-byte buffer
        // becomes 600 bytes for a 500-byte tag, or 700 bytes for a 700-byte tag.
        if (tagDataSize > tagDataBuffer.data.length) {
            tagDataBuffer.reset(new byte[Math.max(tagDataBuffer.data.length * 2, tagDataSize)], 0);
        } else {
            tagDataBuffer.setPosition(0);
        }
        // The limit keeps the readers inside this tag's bytes even when the buffer is larger.
        tagDataBuffer.setLimit(tagDataSize);
        input.readFully(tagDataBuffer.data, 0, tagDataSize, false);
        return tagDataBuffer;
    }

    /**
     * 读取FLV文件头并创建音视频轨道
     *
     * @param input 输入
     * @return 输入已结束时返回 false
     * @throws IOException 读取失败时抛出
     */
    private boolean readFlvHeader(ExtractorInput2 input) throws IOException {
        // A false result from readFully is returned so that read reports end of input.
        if (!((DefaultExtractorInput2) input).readFully(fileHeaderBuffer.data, 0, 9, true)) {
            return false;
        }
        fileHeaderBuffer.setPosition(0);

        fileHeaderBuffer.skipBytes(4); // Skip signature (F', 'L', 'V') and version.

        int flags = fileHeaderBuffer.readUnsignedByte();
        // Example: flags 0x05 set both bits and create both readers.
        boolean hasAudio = (flags & 0x04) != 0;
        boolean hasVideo = (flags & 0x01) != 0;
        // Readers are created once; when a seek to 0 reads the header again, the existing readers
        // are kept.
        if (hasAudio && audioReader == null) {
            audioReader = new AudioReader(output.track(8, 1));
        }
        if (hasVideo && videoReader == null) {
            videoReader = new VideoReader(output.track(9, 2));
        }
        // endTracks runs even when neither track was created.
        output.endTracks();

        // The header length minus the 9 bytes already read gives any extra header bytes, plus 4
        // for the size field that follows; a 9-byte header gives 4.
        bytesToSkip = (fileHeaderBuffer.readUnsignedIntToInt() - 9) + 4;
        state = STATE_SKIPPING_TO_TAG_HEADER;
        return true;
    }

    private void skipToTagHeader(ExtractorInput2 input) throws IOException {
        ((DefaultExtractorInput2) input).skipFully(bytesToSkip);
        bytesToSkip = 0;
        state = STATE_READING_TAG_HEADER;
    }


    private boolean readTagHeader(ExtractorInput2 input) throws IOException {
        //读取Tag头11个字节
        boolean readResult = ((DefaultExtractorInput2) input).readFully(tagHeaderBuffer.data, 0, 11,
                true);
        if (readResult) {
            tagHeaderBuffer.setPosition(0);
            tagType = tagHeaderBuffer.readUnsignedByte();   //1个字节
            tagDataSize = tagHeaderBuffer.readUnsignedInt24();   //3个字节
            tagTimestampUs = tagHeaderBuffer.readUnsignedInt24();//3个字节
            // The 24-bit timestamp takes the extended byte as its top 8 bits and is then scaled
            // from milliseconds to microseconds; low bits 0x000100 with extended byte 0 give 256
            // ms, which is 256000 µs.
            tagTimestampUs = (tagTimestampUs
                    | (tagHeaderBuffer.readUnsignedByte() << 24)) * 1000L;
            tagHeaderBuffer.skipBytes(3); // stream id,3个字节

            // 8标记音频
            // 9标记视频
            // 18标记脚本
            state = STATE_READING_TAG_DATA;
            return true;
        } else {
            // False when readFully finds no more input, which read returns as end of input.
            return false;
        }
    }


    /**
     * 对读取的数据进行解码并输出
     *
     * @param input The {@link ExtractorInput2} from which to obtain the data.
     * @return true if the tag data was read, false if it was skipped.
     * @throws IOException If an error occurred reading or consuming data.
     */
    private boolean readTagBody(ExtractorInput2 input) throws IOException {
        boolean wasConsumed = true;
        boolean wasSampleOutput = false;
        // Before the first sample, timestamps are used as they are when metadata gave a duration,
        // and forced to 0 otherwise; after it, timeOffsetUs is added. Example with no duration: a
        // first sample at 5000 ms is output at 0, and a later tag at 5040 ms becomes 40000 µs.
        long timeUs = firstTimestampSet
                ? (timeOffsetUs + tagTimestampUs)
                : (metadataReader.durationUs == TIME_UNSET ? 0 : tagTimestampUs);
        if (tagType == TAG_TYPE_AUDIO && audioReader != null) {
            // Without a metadata duration, the first audio or video tag sends an unseekable map so
            // the output still receives one.
            if (!outputTracksSent) {
                output.seekMap(new SeekMap.Unseekable(TIME_UNSET));
                outputTracksSent = true;
            }
            ByteReader data = readTagData((DefaultExtractorInput2) input);
            // consumeTagData runs for audio whatever consumeHeader did.
            audioReader.consumeHeader(data);
            wasSampleOutput = audioReader.consumeTagData(timeUs, data);
        } else if (tagType == TAG_TYPE_VIDEO && videoReader != null) {
            if (!outputTracksSent) {
                output.seekMap(new SeekMap.Unseekable(TIME_UNSET));
                outputTracksSent = true;
            }
            ByteReader data = readTagData((DefaultExtractorInput2) input);
            // Video data is consumed only when consumeHeader returns true; otherwise the tag
            // reports no sample.
            wasSampleOutput = videoReader.consumeHeader(data) && videoReader.consumeTagData(timeUs, data);
        } else if (tagType == TAG_TYPE_SCRIPT_DATA && !outputTracksSent) {
            // Script data is parsed only until a seek map has been sent; later script tags fall
            // through and are skipped.
            ByteReader data = readTagData((DefaultExtractorInput2) input);
            metadataReader.parse(timeUs, data);
            // A known duration gives a keyframe seek map built from the metadata's positions and
            // times; without one, no map is sent yet.
            if (metadataReader.durationUs != TIME_UNSET) {
                output.seekMap(new KeyframeSeekMap(metadataReader.filePositions,
                        metadataReader.timesUs, metadataReader.durationUs));
                outputTracksSent = true;
            }
        } else {
            ((DefaultExtractorInput2) input).skipFully(tagDataSize);
            wasConsumed = false;
        }

        // The offset is fixed by the first tag that outputs a sample, not by the first tag read.
        if (!firstTimestampSet && wasSampleOutput) {
            firstTimestampSet = true;
            timeOffsetUs = metadataReader.durationUs == TIME_UNSET ? -tagTimestampUs : 0;
        }
        bytesToSkip = 4; // PreviousTagSizeN field.
        state = STATE_SKIPPING_TO_TAG_HEADER;
        return wasConsumed;
    }
}
