/*
 * Keeps the context of one mediation ad request and forwards a completion result, together with
 * that whole context, to the static MediationServiceImpl.a.
 */
package com.ixvonix.lib;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.g;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public final class MediationResultCallback implements com.applovin.impl.fi.b
{
    public final MediationServiceImpl mediationService;
    public final String adUnitId;
    public final long requestTime;
    public final g adRequestData;
    public final com.applovin.impl.yj.a serviceListener;
    public final com.applovin.impl.zj adSpec;
    public final MaxAdFormat adFormat;

    /**
     * The parameter order here differs from the order a forwards these values in: adRequestData
     * comes before requestTime here but after it there. Check both places when adding or moving a
     * field.
     */
    public MediationResultCallback(final MediationServiceImpl mediationServiceImpl, final g adRequestData, final String adUnitId, final long requestTime, final com.applovin.impl.zj adSpec, final MaxAdFormat adFormat, final com.applovin.impl.yj.a serviceListener) {
        this.mediationService = mediationServiceImpl;
        this.requestTime = requestTime;
        this.adRequestData = adRequestData;
        this.adUnitId = adUnitId;
        this.adSpec = adSpec;
        this.adFormat = adFormat;
        this.serviceListener = serviceListener;
    }

    /**
     * result is cast to String and error to MaxError, so objects of other types throw
     * ClassCastException; null passes through either cast unchanged.
     */
    @Override
    public final void a(final boolean success, final Object result, final Object error) {
        MediationServiceImpl.a(this.mediationService, this.requestTime, this.adRequestData, this.adUnitId, this.adSpec, this.adFormat, this.serviceListener, success, (String)result, (MaxError)error);
    }
}
