/*
 * Encoder that never encodes: encode throws EncoderNotFoundException naming the value's canonical
 * class, whatever kind it was built with. A context that is not an EncodingContext fails the cast
 * first, and a null value fails at getClass.
 */
package com.ixvonix.lib;

public final class FailingEncoder implements Encoder2 {
    public final int kind;

    public FailingEncoder(int kind) {
        super();
        this.kind = kind;
    }


    @Override
    public final void encode(Object value, Object context) {
        switch (kind) {
            case 0:
                EncodingContext ctx = (EncodingContext) context;
                throw new EncoderNotFoundException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            default:
                EncodingContext ctx2 = (EncodingContext) context;
                throw new EncoderNotFoundException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
