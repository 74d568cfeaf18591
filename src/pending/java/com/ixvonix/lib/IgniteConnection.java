/*
 * Contract for a bound connection to the Ignite service, acting as both a ServiceConnection and a
 * ServiceBridge. It offers connect, disconnect and destroy, plus session id, token and package
 * name as string properties. It also answers whether the connection is connecting, ready,
 * registered, bound or disconnected, and exposes the IIgniteServiceAPI interface.
 */
package com.ixvonix.lib;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public interface IgniteConnection extends ServiceConnection, ServiceBridge {

    void setConfig(IgniteState state);

    void setPackage(String str);

    boolean isConnecting();

    void setState(IgniteState state);

    void setSessionId(String str);

    boolean isDisconnected();

    String getPackageName();

    void handleServiceConnected(ComponentName componentName, IBinder iBinder);

    void setToken(String str);

    boolean isReady();

    void destroy();

    String getSessionId();

    void connect();

    void disconnect();

    String getToken();

    Context getContext();

    boolean isRegistered();

    boolean isBound();

    IIgniteServiceAPI getApi();
}
