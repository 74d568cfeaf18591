/*
 * Describes a protobuf message type: its default instance, syntax and whether it uses MessageSet
 * wire format.
 */
package com.ixvonix.lib;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

public interface ProtoSchema {
    MessageLite getDefaultInstance();

    ProtoSyntax getSyntax();

    boolean isMessageSetWireFormat();
}
