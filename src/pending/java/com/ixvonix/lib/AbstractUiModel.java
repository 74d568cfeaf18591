/*
 * Abstract type that joins BaseUiModel with the SegmentLike contract and adds no members.
 */
package com.ixvonix.lib;

public abstract class AbstractUiModel extends BaseUiModel implements SegmentLike {
}
