/*
 * Orders media files by three criteria taken in turn: a primary score and a secondary score from
 * j() and d() with minWidth and minHeight, then a bitrate score from ratio and bitrate. Each score
 * comparison is fed to a QualityIndexUpdater that writes into two counters. The result compares
 * the counters in reverse, so the file whose counter is larger sorts first.
 */
package com.ixvonix.lib;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q;

import java.util.Comparator;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFileComparator implements Comparator {
	public final double ratio;
	@Nullable
	public final Long bitrate;
	@Nullable
	public final Integer minWidth;
	@Nullable
	public final Integer minHeight;

	public MediaFileComparator(double ratio, @Nullable Long bitrate, @Nullable Integer minWidth, @Nullable Integer minHeight) {
		this.ratio = ratio;
		this.bitrate = bitrate;
		this.minWidth = minWidth;
		this.minHeight = minHeight;
	}

	@Override
	public final int compare(Object first, Object second) {
		q mf1 = (q) first;
		q mf2 = (q) second;
		Intrinsics.checkNotNullParameter(mf1, "mf1");
		Intrinsics.checkNotNullParameter(mf2, "mf2");
		double ratio = this.ratio;
		Long bitrate = this.bitrate;
		Integer minWidth = this.minWidth;
		Integer minHeight = this.minHeight;
		// Fresh counters are made for each call, so no state carries over between comparisons.
		CounterValue qualityDiffIndex1 = new CounterValue();
		CounterValue qualityDiffIndex2 = new CounterValue();

		QualityIndexUpdater it = new QualityIndexUpdater(qualityDiffIndex1, qualityDiffIndex2);
		it.invoke(MediaFileScoring.compareScores(
				MediaFileScoring.primaryScore(mf1.j(), mf1.d(), minWidth, minHeight),
				MediaFileScoring.primaryScore(mf2.j(), mf2.d(), minWidth, minHeight)));
		it.invoke(MediaFileScoring.compareScores(
				MediaFileScoring.secondaryScore(mf1.j(), mf1.d(), minWidth, minHeight),
				MediaFileScoring.secondaryScore(mf2.j(), mf2.d(), minWidth, minHeight)));
		it.invoke(MediaFileScoring.compareScores(
				MediaFileScoring.bitrateScore(mf1, ratio, bitrate),
				MediaFileScoring.bitrateScore(mf2, ratio, bitrate)));
		Number index1 = (Number) qualityDiffIndex1.value;
		Number index2 = (Number) qualityDiffIndex2.value;
		int firstIndex = index1.intValue();
		// The arguments are reversed for descending order; counters 2 and 1 give compare(1, 2) =
		// -1, which puts mf1 first.
		return Intrinsics.compare(index2.intValue(), firstIndex);
	}
}
