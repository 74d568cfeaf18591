package com.ixvonix.lib;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

public final class RawMessageInfo implements ProtoSchema {
  private final int flags;
  private final MessageLite defaultInstance;
  private final String info;
  private final Object[] objects;

  public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    // Reads flags from the start of info. A char below 0xd800 is the whole value. Otherwise each
    // char at or above 0xd800 gives its low 13 bits, least significant first, and the first char
    // below 0xd800 supplies the top bits. For example, 0xe001 then 0x0002 gives 1 | (2 << 13) =
    // 16385.
    int position = 0;
    char c = info.charAt(position++);
    if (c < 0xd800) {
      flags = c;
    } else {
      int result = c & 0x1fff;
      int shift = 13;
      while ((c = info.charAt(position++)) >= 0xd800) {
        result |= (c & 0x1fff) << shift;
        shift += 13;
      }
      flags = result | (c << shift);
    }
  }

  @Override
  public MessageLite getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public ProtoSyntax getSyntax() {
    // Bit 0 set means proto2. Any other value is treated as proto3.
    return ((flags & 0x1) == 0x1) ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
  }

  @Override
  public boolean isMessageSetWireFormat() {
    // Bit 1 marks message-set wire format.
    return ((flags & 0x2) == 0x2);
  }

  /** Gets the object array backing the fields of the original generated message. */
  public Object[] getObjects() {
    return objects;
  }

  /**
   * Gets the String containing information about the fields of the original generated message.
   *
   * @return a {@code String} that encodes field information.
   */
  public String getStringInfo() {
    return info;
  }
}
