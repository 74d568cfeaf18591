/*
 * Handles clicks on entries of two media player track menus, chosen by kind. The four constructor
 * objects are stored untyped and cast in onClick, so they must match the kind or a
 * ClassCastException follows.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.ui.PlayerControlView;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object player;
    public final Object trackGroup;
    public final Object listener;

    public PlayerClickListener(RecyclerView.Adapter adapter, Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.player = obj;
        this.trackGroup = obj2;
        this.listener = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                com.google.android.exoplayer2.ui.d.k viewHolder = (com.google.android.exoplayer2.ui.d.k) this.adapter;
                ExoPlayerHandle trackPlayer = (ExoPlayerHandle) this.player;
                TrackGroupSet group = (TrackGroupSet) this.trackGroup;
                com.google.android.exoplayer2.ui.d.j trackInfo = (com.google.android.exoplayer2.ui.d.j) this.listener;
                // Rebuilds the track selection parameters from the player's current ones, adding a
                // TrackOverride that limits the chosen group to the clicked track. It applies them
                // before updating the holder and dismissing.
                trackPlayer.setTrackSelectionParameters(trackPlayer.getTrackSelectionParameters().a()
                        .f(new TrackOverride(group, com.google.common.collect.e.r(trackInfo.b)))
                        .g(trackInfo.a.c.d).a());
                viewHolder.onTrackSelection(trackInfo.c);
                viewHolder.this$0.m.dismiss();
                return;
            }
            default:
                // Any kind other than 0 passes the adapter, player, track group, listener and
                // clicked view to PlayerControlView.j.e.
                PlayerControlView.j.e((PlayerControlView.j) this.adapter, (Player) this.player, (TrackGroup) this.trackGroup, (PlayerControlView.i) this.listener, view);
                return;
        }
    }
}
