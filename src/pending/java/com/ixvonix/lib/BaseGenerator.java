package com.ixvonix.lib;

import java.io.IOException;

/**
 * Base class for JSON generators that sets up character escaping and
 * field name quoting from the enabled features.
 */
public abstract class BaseGenerator extends FeatureGenerator
{
    /**
     * Every generator starts with this same array, so writing into it would change escaping for
     * all of them. Assign a new array to _outputEscapes instead.
     */
    public static final int[] DEFAULT_ESCAPES = JsonEscapeTables.ESCAPE_CHAR_MAP;

    /*
    /**********************************************************
    /* Configuration
    /**********************************************************
     */

    public int[] _outputEscapes = BaseGenerator.DEFAULT_ESCAPES;

    public SerializedText _rootValueSeparator = DefaultSeparators.ROOT_VALUE;

    public final IOContext _ioContext;

    /**
     * Set to 127 when non-ASCII characters are to be escaped.
     */
    public int _maximumNonEscapedChar;

    public boolean _unquotedFieldNames;

    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    public BaseGenerator(IOContext ctxt, int features) {
        super(features);
        _ioContext = ctxt;
        // With ESCAPE_NON_ASCII off, the field keeps its default of 0.
        if (JsonGenerator.Feature.ESCAPE_NON_ASCII.a(features)) {
            _maximumNonEscapedChar = 127;
        }
        // Field names go unquoted exactly when QUOTE_FIELD_NAMES is absent from features.
        _unquotedFieldNames = !JsonGenerator.Feature.QUOTE_FIELD_NAMES.a(features);
    }

    /*
    /**********************************************************
    /* Internal helper methods
    /**********************************************************
     */

    public final void reportMissingFieldName(String typeMsg) throws IOException {
        // For example, typeMsg "write a number" yields "Can not write a number, expecting field
        // name (context: ...)".
        JsonGenerator.a(String.format("Can not %s, expecting field name (context: %s)",
                typeMsg, outputContext.typeDescription()));
        // not reached: the report call throws
        throw null;
    }
}
