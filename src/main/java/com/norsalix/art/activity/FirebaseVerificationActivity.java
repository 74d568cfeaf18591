/*
 * Lists the remote-config default keys and values, and shows whether a fetch has happened and
 * when. onCreate attaches a RemoteConfigAdapter to a one-column list and fills the adapter's key
 * list and override map from FirebaseRemoteConfigManager's defaults. It then reads the last fetch
 * time once to fill the two text views. The screen does not update on its own after creation.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.MainActivity;
import com.ixvonix.lib.RemoteConfigAdapter;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Date;
import java.util.HashMap;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseVerificationActivity extends MainActivity {

    public RemoteConfigAdapter firebaseAdapter;

    public RecyclerView rvList;

    public AppCompatTextView tvReceived;

    public AppCompatTextView tvReceivedTime;

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_firebase_verification);
        View view = findViewById(R.id.rv_firebase_list);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.rv_firebase_list)");
        this.rvList = (RecyclerView) view;
        RemoteConfigAdapter remoteConfigAdapter = this.firebaseAdapter = new RemoteConfigAdapter(this);
        RecyclerView recyclerView = this.rvList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        recyclerView.setAdapter(remoteConfigAdapter);
        RecyclerView recyclerView2 = this.rvList;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        // A GridLayoutManager with a span count of 1 and vertical orientation (1) lays rows out
        // like a vertical linear list.
        LinearLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setOrientation(1);
        recyclerView2.setLayoutManager(manager);
        RemoteConfigAdapter adapter = this.firebaseAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAdapter");
            throw null;
        }
        FirebaseRemoteConfigManager instance = FirebaseRemoteConfigManager.instance;
        HashMap defaults = FirebaseRemoteConfigManager.Companion.getInstanceWithContext(this).getDefaults();
        Intrinsics.checkNotNullParameter(defaults, "map");
        // Both collections are cleared before they are refilled, so stale keys from earlier data
        // do not remain. The keys are copied from the HashMap's key set, so their order follows
        // the map's iteration order rather than the order in which defaults were added.
        adapter.getLocalOverrides().clear();
        adapter.getLocalOverrides().putAll(defaults);
        adapter.getKeys().clear();
        adapter.getKeys().addAll(CollectionsKt.toList(defaults.keySet()));
        RecyclerView.Adapter adapter2 = this.firebaseAdapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAdapter");
            throw null;
        }
        // The redraw comes only after both the override map and the key list are updated, so rows
        // never bind with mismatched data.
        adapter2.notifyDataSetChanged();
        View view1 = findViewById(R.id.tv_received_value);
        Intrinsics.checkNotNullExpressionValue(view1, "findViewById(R.id.tv_received_value)");
        this.tvReceived = (AppCompatTextView) view1;
        View view2 = findViewById(R.id.tv_received_time_value);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(R.id.tv_received_time_value)");
        this.tvReceivedTime = (AppCompatTextView) view2;
        long lastUpdateTime = FirebaseRemoteConfigManager.Companion.getInstanceWithContext(this).getLastFetchTime();
        TextView receivedView = this.tvReceived;
        if (receivedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvReceived");
            throw null;
        }
        // A fetch time of 0 is shown as "false", and any other value as "true". For example, 0
        // becomes "false" and 1 becomes "true".
        receivedView.setText(String.valueOf(lastUpdateTime != 0L));
        TextView receivedTimeView = this.tvReceivedTime;
        if (receivedTimeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvReceivedTime");
            throw null;
        }
        // The time is formatted in the device's default time zone. A time of 0 prints the epoch
        // instant in that zone.
        receivedTimeView.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date(lastUpdateTime)));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every touch is reported to DetectTouchUtils, and then the superclass handles the event
        // as usual.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
