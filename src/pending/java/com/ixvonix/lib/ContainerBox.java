/*
 * Parses a list box into an immutable list of typed child boxes, recursing into nested lists.
 * parseFrom narrows the array limit to each child while it is parsed. It feeds the track type from
 * each stream header to the stream format boxes after it in the same list. getChild then finds a
 * parsed child by class.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.util.ParsableByteArray;

/**
 * Represents a parsed list box, including all of its child boxes.
 */
public final class ContainerBox implements Typed {

  private final int type;

  public final com.google.common.collect.e<Typed> children;

  private ContainerBox(int type, com.google.common.collect.e<Typed> leafChildren) {
    this.type = type;
    this.children = leafChildren;
  }

  // Box types are four-character codes read as little-endian ints.
  @Nullable
  private static Typed createBox(int type, int trackType, ParsableByteArray data) {
    // Unknown types return null, so the caller drops them.
    switch (type) {
      case 1718776947:
        return StreamFormatBox.parseFrom(trackType, data);
      case 1751742049:
        return MainHeaderBox.parseFrom(data);
      case 1752331379:
        return StreamHeaderBox.parseFrom(data);
      case 1852994675:
        return StreamNameBox.parseFrom(data);
      default:
        return null;
    }
  }

  public static ContainerBox parseFrom(int type, ParsableByteArray data) {
    com.google.common.collect.e.a<Typed> leafChildren = new com.google.common.collect.e.a<>();

    int endPosition = data.limit();
    // Track type starts at -2 in every call, so a nested list does not inherit one from its
    // parent.
    int trackType = -2;
    while (data.bytesLeft() > 8) {
      int childType = data.readLittleEndianInt();
      int childAtomSize = data.readLittleEndianInt();

      int childEndPosition = data.getPosition() + childAtomSize;
      // Limiting to the child's end keeps its parser from reading into the next child; for
      // example, size 20 read with the position at 8 gives end 28.
      data.setLimit(childEndPosition);

      @Nullable
      Typed child;
      if (childType == 1414744396) {
        // A nested list box starts with its own list type.
        child = parseFrom(data.readLittleEndianInt(), data);
      } else {
        child = createBox(childType, trackType, data);
      }
      if (child != null) {
        if (child.getType() == 1752331379) {
          trackType = ((StreamHeaderBox) child).getTrackType();
        }
        leafChildren.c(child);
      }

      // Skip any remaining content to allow unsupported children to be skipped over.
      data.setPosition(childEndPosition);
      // Restoring the outer limit lets the next header be read past this child's end.
      data.setLimit(endPosition);
    }

    return new ContainerBox(type, leafChildren.g());
  }

  @Nullable
  public <T extends Typed> T getChild(Class<T> type) {
    ReadOnlyListIterator iterator = children.listIterator(0);
    while (iterator.hasNext()) {
      Typed child = (Typed) iterator.next();
      // Matching is by exact class, so subclasses are not returned; the first match wins, and null
      // means there was none.
      if (child.getClass() == type) {
        return (T) child;
      }
    }
    return null;
  }

  @Override
  public int getType() {
    return type;
  }
}
