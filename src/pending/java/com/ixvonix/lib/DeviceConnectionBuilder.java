/*
 * Fills in the connection part of a device description for two request formats. Both public build
 * overloads call buildConnection and attach its result to the builder they are given.
 * buildConnection records the given connection type with the VPN and proxy status that DeviceUtils
 * reports for the context at that moment, so each call re-reads both statuses.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.adcom.ConnectionType;
import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.utils.DeviceUtils;

public final class DeviceConnectionBuilder {
    @NonNull
    private Context.Device.Connection buildConnection(@NonNull android.content.Context context, @NonNull ConnectionType connectionType) {
        Context.Device.Connection.Builder connectionBuilder = Context.Device.Connection.newBuilder();
        connectionBuilder.setType(connectionType);
        connectionBuilder.setVpn(DeviceUtils.getVpnStatus(context));
        connectionBuilder.setProxy(DeviceUtils.getProxyStatus(context));
        return connectionBuilder.build();
    }

    public void build(@NonNull android.content.Context context, @NonNull Context.Device.Builder deviceBuilder, @NonNull ConnectionType connectionType) {
        deviceBuilder.setConnection(buildConnection(context, connectionType));
    }

    public void build(@NonNull android.content.Context context, @NonNull RequestTokenPayload.DeviceData.Builder deviceBuilder, @NonNull ConnectionType connectionType) {
        deviceBuilder.setConnection(buildConnection(context, connectionType));
    }

}
