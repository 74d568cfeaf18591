/*
 * Holds a mutable tag number and turns it into a runtime instance of the ProtoTag annotation, so
 * annotation values can be made without an annotated element. The encoding is always DEFAULT, and
 * equality with any ProtoTag depends only on tag and encoding.
 */
package com.ixvonix.lib;

import java.lang.annotation.Annotation;

public final class ProtobufTagHolder {
    public int tag;

    public static final class ProtobufAnnotation implements ProtoTag {
        public final int tag;

        public ProtobufAnnotation(int tag) {
            this.tag = tag;
        }

        @Override
        public final int tag() {
            return tag;
        }

        @Override
        public final ProtoTag.IntEncoding intEncoding() {
            return ProtoTag.IntEncoding.DEFAULT;
        }

        @Override
        public final Class<? extends Annotation> annotationType() {
            return ProtoTag.class;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProtoTag)) {
                return false;
            }
            ProtoTag protoTag = (ProtoTag) obj;
            int i = this.tag;
            return i == protoTag.tag()
                    && ProtoTag.IntEncoding.DEFAULT.equals(protoTag.intEncoding());
        }

        @Override
        public final int hashCode() {
            // Adds one XOR-mixed term for the tag and one for the fixed encoding, so equal
            // annotations hash alike.
            return (tag ^ 0xde0d66)
                    + (ProtoTag.IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder(
                    "@com.google.firebase.encoders.proto.Protobuf(tag=");
            sb.append(tag);
            sb.append("intEncoding=");
            sb.append(ProtoTag.IntEncoding.DEFAULT);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Copies the current tag, so later changes to tag leave annotations already created unchanged.
     */
    public final ProtobufAnnotation createAnnotation() {
        return new ProtobufAnnotation(tag);
    }
}
