/*
 * Wraps a Google Mobile Ads rewarded ad for the SCAR handler. The constructor installs a
 * ScarRewardedListener. loadAd requests the ad with that listener's load callback, and show
 * displays it with the listener's show callback.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class ScarRewardedAd
        extends AdBase<RewardedAd>
        implements Showable {

    public ScarRewardedAd(
            Context context,
            QueryInfo queryInfo,
            AdConfig adConfig,
            AdCallback callback,
            ScarRewardedAdHandler scarRewardedAdHandler
    ) {
        super(context, adConfig, queryInfo, callback);
        ScarRewardedListener rewardedListener = new ScarRewardedListener(scarRewardedAdHandler, this);
        // loadAd and show cast listener back to ScarRewardedListener, so it must stay that type.
        listener = rewardedListener;
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        ScarRewardedListener rewardedListener = (ScarRewardedListener) listener;
        RewardedAd.load(context, adConfig.adUnitId, adRequest, rewardedListener.loadCallback);
    }

    @Override
    public void show(Activity context) {
        if (ad != null) {
            ScarRewardedListener rewardedListener = (ScarRewardedListener) listener;
            ad.show(context, rewardedListener.showCallback);
        } else {
            // With no ad held, an error built from adConfig goes to the error handler instead of
            // showing anything.
            errorHandler.handleError(
                    AdErrors.createError(adConfig)
            );
        }
    }
}
