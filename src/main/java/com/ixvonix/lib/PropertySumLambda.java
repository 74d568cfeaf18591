package com.ixvonix.lib;

/**
 * Zero-argument function that merges the four parts of the holder in order: first, second, third,
 * then fourth.
 */
public final class PropertySumLambda extends FunctionBase implements ComposeNodeFactory {
	public final PartsHolder state;

	@Override
	public final Object invoke() {
		PartsHolder state = this.state;
		return MapUtil.merge(MapUtil.merge(MapUtil.merge(state.first, state.second), this.state.third),
				this.state.fourth);
	}

	public PropertySumLambda(PartsHolder state) {
		super(0);
		this.state = state;
	}
}
