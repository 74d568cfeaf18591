package com.ixvonix.lib;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.g;

/**
 * Captures the arguments for one of two static MediationServiceImpl calls and makes that call when
 * run. The first constructor sets kind 0 and stores a string, adapter parameters and a fe value,
 * which run passes to MediationServiceImpl.e. The second sets kind 1 and stores a he value, a view
 * group and a lifecycle, which run passes to MediationServiceImpl.h. The three Object fields are
 * shared slots whose types depend on kind.
 */
public final class MediationRunnable implements Runnable {
    public final g adapter;
    /**
     * Holds the string for kind 0 and the he value for kind 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Activity activity;
    public final MediationServiceImpl mediationService;
    public final com.applovin.impl.mediation.ads.a.a_2 adView;
    /**
     * Fixed by the constructor that was used; run treats any value other than 0 as the second
     * form.
     */
    public final int kind;

    public MediationRunnable(MediationServiceImpl mediationServiceImpl, g gVar, String str, MaxAdapterParametersImpl maxAdapterParametersImpl, com.applovin.impl.fe feVar, Activity activity, com.applovin.impl.mediation.ads.a.a_2 listener) {
        this.kind = 0;
        this.mediationService = mediationServiceImpl;
        this.adapter = gVar;
        this.first = str;
        this.second = maxAdapterParametersImpl;
        this.third = feVar;
        this.activity = activity;
        this.adView = listener;
    }

    public MediationRunnable(MediationServiceImpl mediationServiceImpl, com.applovin.impl.he heVar, g gVar, ViewGroup viewGroup, Lifecycle lifecycle, Activity activity, com.applovin.impl.mediation.ads.a.a_2 listener) {
        this.kind = 1;
        this.mediationService = mediationServiceImpl;
        this.first = heVar;
        this.adapter = gVar;
        this.second = viewGroup;
        this.third = lifecycle;
        this.activity = activity;
        this.adView = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // These casts hold only because the kind-0 constructor stored exactly these types
                // in first, second and third.
                MediationServiceImpl.e(this.mediationService, this.adapter, (String) this.first, (MaxAdapterParametersImpl) this.second, (com.applovin.impl.fe) this.third, this.activity, this.adView);
                return;
            }
            default: {
                // For kind 1 the slots hold, in order, the he value, the view group and the
                // lifecycle, and the adapter moves to the third argument.
                MediationServiceImpl.h(this.mediationService, (com.applovin.impl.he) this.first, this.adapter, (ViewGroup) this.second, (Lifecycle) this.third, this.activity, this.adView);
                return;
            }
        }
    }
}
