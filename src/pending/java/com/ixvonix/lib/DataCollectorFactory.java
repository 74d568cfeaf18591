/*
 * Supplies objects to a dependency-injection container through ClassFactory: get passes the
 * DiConstructor to DiDataCollectorLayer.a when type is 0 and to DiDataCollectorLayer.f for any
 * other type.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class DataCollectorFactory implements ClassFactory{

    public final int type;

    public DataCollectorFactory(int type){
        this.type = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (type){
            case 0:
                return DiDataCollectorLayer.a(diConstructor);
            default:
                return DiDataCollectorLayer.f(diConstructor);
        }
    }
}
