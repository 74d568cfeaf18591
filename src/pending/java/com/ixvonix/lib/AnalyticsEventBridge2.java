/*
 * Connects the AppMeasurement SDK to a listener: construction registers a MeasurementEventListener
 * wrapping this bridge and starts an empty listener set.
 */
package com.ixvonix.lib;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class AnalyticsEventBridge2
{

    public AnalyticsEventBridge2(AppMeasurementSdk appMeasurementSdk, AnalyticsListenerImpl callback)
    {
        this.callback = callback;
        appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementEventListener(this));
        listeners = new HashSet();
    }

    public Signal.AnalyticsListener2 callback;
    public HashSet listeners;
}
