/*
 * Runs a four-second countdown that ticks every 250 ms and moves a highlight randomly across the
 * fragment's constellation views. On each tick the previous view is set to state 0. A different
 * Zodiac is then picked from items, its view is looked up by ordinal and set to state 1. selected
 * and view carry the last pick from one tick to the next and into onFinish. When the countdown
 * ends, that Zodiac is redeemed, the fragment plays its reward animation, and the final view is
 * set to state 2.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.view.ConstellationView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import org.jetbrains.annotations.Nullable;

public final class ConstellationCountdownTimer extends CountDownTimer {
    public final ConstellationsFragment fragment;
    public final List<Zodiac> items;

    @Nullable
    public Zodiac selected;

    @Nullable
    public ConstellationView view;

    public ConstellationCountdownTimer(ConstellationsFragment constellationsFragment, ArrayList<Zodiac> items) {
        // Total 4000 ms at a 250 ms interval, so the highlight moves up to about sixteen times
        // before onFinish.
        super(4000L, 250L);
        this.items = items;
        this.fragment = constellationsFragment;
    }

    @Override
    public final void onFinish() {
        // If no tick ever produced a selection, nothing is redeemed, but the last view still gets
        // state 2.
        Zodiac zodiac = this.selected;
        if (zodiac != null) {
            ConstellationsFragment constellationsFragment = this.fragment;
            ConstellationInfo.Companion.getConstellationInfo().redeem(zodiac);
            constellationsFragment.playRewardAnimation(zodiac);
        }
        ConstellationView constellationView = this.view;
        if (constellationView != null) {
            constellationView.setState(2);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ConstellationView constellationView = this.view;
        if (constellationView != null) {
            constellationView.setState(0);
        }
        // Filtering out the current selection keeps the same item from being chosen twice in a
        // row. With a single item, or none, the filtered list is empty and randomOrNull returns
        // null.
        List<Zodiac> list = this.items;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (((Zodiac) obj) != this.selected) {
                arrayList.add(obj);
            }
        }
        this.selected = (Zodiac) CollectionsKt.randomOrNull(arrayList, Random.Default);
        ConstellationsFragment constellationsFragment = this.fragment;
        Zodiac zodiac = this.selected;
        // A null selection falls back to ordinal 0, so the fragment is still asked for the first
        // view.
        int ordinal = zodiac == null ? 0 : zodiac.ordinal();
        ConstellationView constellationView2 = constellationsFragment.getConstellationView(ordinal);
        this.view = constellationView2;
        if (constellationView2 != null) {
            constellationView2.setState(1);
        }
    }
}
