/*
 * Creates JSON parsers and generators over streams, readers, writers, strings and arrays. Every
 * public entry point first builds an IoContext through createContext, then passes the input
 * through a decorate hook and on to a create method. The create method applies this factory's
 * feature bitmasks, quote character, escaping limit and root separator. Feature defaults are
 * computed once in the static block. Each instance seeds its own root symbol tables, and parsers
 * branch child tables from them. Buffer recyclers are either cached per thread in soft references
 * or made fresh on each call, depending on a parser feature bit.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.lang.ref.SoftReference;

public class ConfigurableJsonFactory extends BaseSerializable {
    private static final long serialVersionUID = 2L;
    /**
     * Bitmask in which feature ordinal n sets bit n-1.
     */
    public static final int defaultParserFeatures;
    public static final int defaultReadFeatures;
    public static final int defaultGeneratorFeatures;
    /**
     * Sentinel compared by reference: a separator identical to it is never copied onto generators.
     */
    public static final SerializedSeparator noEscapes;
    /**
     * Transient, so these tables are not serialized; readResolve builds a factory with freshly
     * seeded ones.
     */
    public final transient SymbolTable _rootCharSymbols;
    public final transient CharTable _rootByteSymbols;
    public int _parserFeatures;
    public int _readFeatures;
    public int _generatorFeatures;
    public SeparatorValue _rootValueSeparator;
    public final char _quoteChar;
    /**
     * Only values above 0 are applied to generators, so the default 0 leaves a generator's own
     * limit in place.
     */
    public int _maximumNonEscapedChar;

    static {
        // Collect the masks of all features that are on by default
        int[] features = BundleFactory.ordinalValues(4);
        // Worked example: ordinals 1 and 3 give (1 << 0) | (1 << 2) = 5.
        int flags = 0;
        for (int feature : features) {
            FeatureFlags.checkFeature(feature);
            // An ordinal of 0 would shift by -1, so it throws a NullPointerException instead.
            if (feature == 0) {
                throw null;
            }
            feature--;
            flags |= 1 << feature;
        }
        defaultParserFeatures = flags;
        // Read and generator defaults are the OR of the _mask of every enum constant whose
        // _defaultState is true.
        JsonParser.Feature[] parserFeatures = JsonParser.Feature.values();
        int readFlags = 0;
        for (JsonParser.Feature feature : parserFeatures) {
            if (feature._defaultState) {
                readFlags |= feature._mask;
            }
        }
        defaultReadFeatures = readFlags;
        BaseGenerator.Feature[] generatorFeatures = BaseGenerator.Feature.values();
        int generatorFlags = 0;
        for (BaseGenerator.Feature feature : generatorFeatures) {
            if (feature._defaultState) {
                generatorFlags |= feature._mask;
            }
        }
        defaultGeneratorFeatures = generatorFlags;
        noEscapes = DefaultSeparators.rootValueSeparator;
    }

    public ConfigurableJsonFactory() {
        this(null);
    }

    /**
     * createParser passes true for String, byte[] and char[] content and false for caller-supplied
     * streams, readers and writers.
     */
    public IoContext createContext(Object source, boolean resourceManaged) {
        return new IoContext(getBufferRecycler(), source, resourceManaged);
    }

    /**
     * The escaping limit and separator are copied only when they differ from their defaults (limit
     * above 0, separator not the noEscapes instance). Otherwise the generator keeps its own
     * defaults.
     */
    public BaseGenerator createWriterGenerator(Writer writer, IoContext context) throws IOException {
        EscapingGenerator generator = new JsonWriterBase(context, _generatorFeatures, writer, _quoteChar);
        int maxChar = this._maximumNonEscapedChar;
        if (maxChar > 0) {
            generator.maximumNonEscapedChar = maxChar < 0 ? 0 : maxChar;
        }
        SeparatorValue separator = this._rootValueSeparator;
        if (separator != noEscapes) {
            generator.rootValueSeparator = separator;
        }
        return generator;
    }

    /**
     * Both root tables go to the bootstrapper, which builds the parser from the detected input.
     */
    public JsonParser createStreamParser(InputStream stream, IoContext context) throws IOException {
        return new ByteSourceBootstrapper(stream, context).constructParser(_readFeatures, _rootByteSymbols, _rootCharSymbols, _parserFeatures);
    }

    /**
     * Each parser gets its own SymbolTable built from the root with the root's current hash size
     * and its bucketsRef snapshot. The root is therefore not handed to the parser itself.
     */
    public JsonParser createReaderParser(Reader reader, IoContext context) throws IOException {
        int featureMask = ReaderParser.FEATURE_MASK;
        int readFeatures = this._readFeatures;
        SymbolTable rootSymbols = _rootCharSymbols;
        int parserFeatures = this._parserFeatures;
        int hashSize = rootSymbols.hashSize;
        SymbolTable.Bucket bucket = rootSymbols.bucketsRef.get();
        SymbolTable symbols = new SymbolTable(rootSymbols, parserFeatures, hashSize, bucket);
        return new ReaderParser(context, readFeatures, reader, symbols);
    }

    public JsonParser createByteParser(byte[] data, int offset, int length, IoContext context) throws IOException {
        return new ByteSourceBootstrapper(data, offset, length, context).constructParser(_readFeatures, _rootByteSymbols, _rootCharSymbols, _parserFeatures);
    }

    /**
     * recyclable is true only from createParser(String), where the array came from the context's
     * buffer recycler.
     */
    public JsonParser createCharParser(char[] data, int offset, int length, IoContext context, boolean recyclable) throws IOException {
        int featureMask = ReaderParser.FEATURE_MASK;
        int readFeatures = this._readFeatures;
        SymbolTable rootSymbols = _rootCharSymbols;
        int parserFeatures = this._parserFeatures;
        int hashSize = rootSymbols.hashSize;
        SymbolTable.Bucket bucket = rootSymbols.bucketsRef.get();
        SymbolTable symbols = new SymbolTable(rootSymbols, parserFeatures, hashSize, bucket);
        return new ReaderParser(context, readFeatures, symbols, data, offset, offset + length, recyclable);
    }

    public BaseGenerator createUtf8Generator(OutputStream stream, IoContext context) throws IOException {
        EscapingGenerator generator = new StreamGenerator(context, _generatorFeatures, stream, _quoteChar);
        int maxChar = this._maximumNonEscapedChar;
        if (maxChar > 0) {
            generator.maximumNonEscapedChar = maxChar < 0 ? 0 : maxChar;
        }
        SeparatorValue separator = this._rootValueSeparator;
        if (separator != noEscapes) {
            generator.rootValueSeparator = separator;
        }
        return generator;
    }

    /**
     * UTF-8 uses Utf8StreamWriter. Any other encoding uses the JDK OutputStreamWriter with the
     * encoding's javaName.
     */
    public Writer createWriter(OutputStream stream, TextEncoding encoding, IoContext context) throws IOException {
        if (encoding == TextEncoding.UTF8) {
            return new Utf8StreamWriter(stream, context);
        }
        return new OutputStreamWriter(stream, encoding.javaName);
    }

    /**
     * When FeatureFlags.isEnabled(4, _parserFeatures) holds, each thread reuses one recycler
     * through a soft reference in a ThreadLocal. Otherwise every call allocates a new one.
     */
    public BufferRecycler getBufferRecycler() {
        if (FeatureFlags.isEnabled(4, _parserFeatures)) {
            SoftReference<BufferRecycler> reference = BufferRecyclerHolder.threadLocal.get();
            BufferRecycler recycler;
            // There may be no reference yet, or one whose recycler was already collected, and both
            // lead to a new recycler.
            if (reference == null) {
                recycler = null;
            } else {
                recycler = reference.get();
            }
            if (recycler == null) {
                recycler = new BufferRecycler();
                WeakResourceCache cache = BufferRecyclerHolder.cache;
                SoftReference newReference;
                // With a cache, the reference is registered against its queue, so collected
                // recyclers later show up in poll and their map entries can be removed. Without a
                // cache, a plain soft reference is stored.
                if (cache != null) {
                    newReference = new SoftReference<>(recycler, cache.referenceQueue);
                    cache.map.put(newReference, Boolean.TRUE);
                    // Drop entries whose recyclers were already collected
                    while (true) {
                        SoftReference cleared = (SoftReference) cache.referenceQueue.poll();
                        if (cleared == null) {
                            break;
                        }
                        cache.map.remove(cleared);
                    }
                } else {
                    newReference = new SoftReference<>(recycler);
                }
                BufferRecyclerHolder.threadLocal.set(newReference);
            }
            return recycler;
        }
        return new BufferRecycler();
    }

    /**
     * Defaults to UTF-8, which takes the byte-level generator path.
     */
    public BaseGenerator createGenerator(OutputStream stream) throws IOException {
        return createGenerator(stream, TextEncoding.UTF8);
    }

    /**
     * The encoding is stored on the context before any generator or writer is built. Only
     * non-UTF-8 output goes through a Writer.
     */
    public BaseGenerator createGenerator(OutputStream stream, TextEncoding encoding) throws IOException {
        IoContext context = createContext(stream, false);
        context.encoding = encoding;
        if (encoding == TextEncoding.UTF8) {
            return createUtf8Generator(decorateOutput(stream, context), context);
        }
        return createWriterGenerator(decorateWriter(createWriter(stream, encoding, context), context), context);
    }

    public BaseGenerator createGenerator(Writer writer) throws IOException {
        IoContext context = createContext(writer, false);
        return createWriterGenerator(decorateWriter(writer, context), context);
    }

    public JsonParser createParser(InputStream stream) throws IOException, JsonReadException {
        IoContext context = createContext(stream, false);
        return createStreamParser(decorateInput(stream, context), context);
    }

    /**
     * Deserialization leaves the transient symbol tables empty. Returning a copy built by the
     * copying constructor restores them while keeping the serialized settings.
     */
    public Object readResolve() {
        return new ConfigurableJsonFactory(this, null);
    }

    public JsonParser createParser(Reader reader) throws IOException, JsonReadException {
        IoContext context = createContext(reader, false);
        return createReaderParser(decorateReader(reader, context), context);
    }

    /**
     * Strings up to 32768 chars are copied into a recycler char buffer and parsed directly. A
     * 100-char string takes this path, while a 40000-char string is wrapped in a StringReader. The
     * buffer is also stored as the context's tokenCharBuffer.
     */
    public JsonParser createParser(String content) throws IOException, JsonReadException {
        int length = content.length();
        if (length <= 32768 && canUseCharArrays()) {
            IoContext context = createContext(content, true);
            IoContext.verifyAlloc(context.tokenCharBuffer);
            char[] chars = context.bufferRecycler.allocCharBuffer(0, length);
            context.tokenCharBuffer = chars;
            content.getChars(0, length, chars, 0);
            return createCharParser(chars, 0, length, context, true);
        }
        return createParser(new StringReader(content));
    }

    public JsonParser createParser(byte[] data) throws IOException, JsonReadException {
        IoContext context = createContext(data, true);
        return createByteParser(data, 0, data.length, context);
    }

    public JsonParser createParser(char[] content) throws IOException {
        return createParser(content, 0, content.length);
    }

    /**
     * Parses the caller's array in place, with recyclable false.
     */
    public JsonParser createParser(char[] content, int offset, int length) throws IOException {
        return createCharParser(content, offset, length, createContext(content, true), false);
    }

    /**
     * Each table seed is (low 32 bits + high 32 bits of the current millis) | 1, so it is always
     * odd. For example, a sum of 1000 gives 1001. The two tables read the clock separately, so
     * their seeds can differ.
     */
    public ConfigurableJsonFactory(SerializerModule module) {
        long currentTimeMillis = System.currentTimeMillis();
        _rootCharSymbols = new SymbolTable((int) currentTimeMillis + (int) (currentTimeMillis >>> 32) | 1);
        long currentTimeMillis2 = System.currentTimeMillis();
        _rootByteSymbols = new CharTable((int) currentTimeMillis2 + (int) (currentTimeMillis2 >>> 32) | 1);
        _parserFeatures = defaultParserFeatures;
        _readFeatures = defaultReadFeatures;
        _generatorFeatures = defaultGeneratorFeatures;
        _rootValueSeparator = noEscapes;
        _quoteChar = '"';
    }

    /**
     * Defaults are set first and then overwritten by the source's settings. Only the symbol tables
     * are newly seeded, not copied.
     */
    public ConfigurableJsonFactory(ConfigurableJsonFactory source, SerializerModule module) {
        long currentTimeMillis = System.currentTimeMillis();
        _rootCharSymbols = new SymbolTable((int) currentTimeMillis + (int) (currentTimeMillis >>> 32) | 1);
        long currentTimeMillis2 = System.currentTimeMillis();
        _rootByteSymbols = new CharTable((int) currentTimeMillis2 + (int) (currentTimeMillis2 >>> 32) | 1);
        _parserFeatures = defaultParserFeatures;
        _readFeatures = defaultReadFeatures;
        _generatorFeatures = defaultGeneratorFeatures;
        _rootValueSeparator = noEscapes;
        _parserFeatures = source._parserFeatures;
        _readFeatures = source._readFeatures;
        _generatorFeatures = source._generatorFeatures;
        _rootValueSeparator = source._rootValueSeparator;
        _maximumNonEscapedChar = source._maximumNonEscapedChar;
        _quoteChar = source._quoteChar;
    }

    /**
     * The decorate hooks return their argument unchanged and are final, so subclasses cannot wrap
     * input or output through them.
     */
    public final InputStream decorateInput(InputStream stream, IoContext context) throws IOException {
        return stream;
    }

    public final OutputStream decorateOutput(OutputStream stream, IoContext context) throws IOException {
        return stream;
    }

    public final Reader decorateReader(Reader reader, IoContext context) throws IOException {
        return reader;
    }

    public final Writer decorateWriter(Writer writer, IoContext context) throws IOException {
        return writer;
    }

    /**
     * The String path in createParser checks this before using char-array buffers.
     */
    public boolean canUseCharArrays() {
        return true;
    }
}
