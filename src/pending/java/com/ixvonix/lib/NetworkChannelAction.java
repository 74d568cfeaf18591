/*
 * A two-argument callback that takes a network name and a campaign id. It resolves a channel from
 * the network, records it, and counts down a latch when done. The channel is written into the
 * shared channelRef, where the latch's waiter can read it. When the channel is non-empty, it is
 * saved through ChannelResolver and passed to analytics. A campaign id that is non-empty and not
 * "Anonymous IPs" is stored as the install campaign.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norsalix.art.PaintingApplication;

import java.util.concurrent.CountDownLatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NetworkChannelAction extends Lambda implements Function2 {

	public final ParserState<String> channelRef;
	public final PaintingApplication application;
	public final CountDownLatch latch;

	@Override
	public final Object invoke(Object o1, Object o2) {

		String networkName = (String) o1;
		String campaignId = (String) o2;
		Intrinsics.checkNotNullParameter(networkName, "network");
		// The channel is stored in channelRef before any recording step, so it stays set even if a
		// later step throws and the error is swallowed below.
		channelRef.value = ChannelResolver.resolveChannel(networkName);

		try {
			boolean hasChannel = channelRef.value.length() > 0;
			if (hasChannel) {
				Context context = application.getApplicationContext();
				Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
				ChannelResolver.saveChannel(context, channelRef.value);
				FirebaseAnalytics.getInstance(application).b("channel", channelRef.value);
				FirebaseAnalytics.getInstance(application).b("adjust_network", networkName);
			}

			FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(application);
			Bundle bundle = new Bundle();
			bundle.putString("c", channelRef.value);
			bundle.putString("n", networkName);
			analytics.a(bundle, "CHANNEL");
			// The pattern matches a space, dot, colon, semicolon or slash, so a network named
			// "Untrusted Devices" becomes "Untrusted_Devices".
			Regex regex = new Regex("[ .:;/]");
			String cleanChannelName = regex.replace(networkName, "_");

			FirebaseAnalytics.getInstance(application).a(new Bundle(), "CHANNEL_" + cleanChannelName);
			boolean untrustedDevices = Intrinsics.areEqual(cleanChannelName, "Untrusted_Devices");
			// That network ends the work here: the latch is released and no campaign id is stored.
			if (untrustedDevices) {
				latch.countDown();
				return Unit.INSTANCE;
			}

			// result is true when the campaign id is null or empty, and that skips the campaign
			// step.
			boolean result = false;
			if (campaignId == null || campaignId.length() == 0) {
				result = true;
			}

			if (!result && !Intrinsics.areEqual(campaignId, "Anonymous IPs")) {
				Context context = application.getApplicationContext();
				Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
				String installCampaign = "pref_install_campaign";
				Intrinsics.checkNotNullParameter(campaignId, "campaignId");
				String prefs = PreferenceUtils.getString(context, installCampaign);
				// The campaign is written only when it differs from the stored one, e.g. stored
				// "summer" and incoming "summer" writes nothing.
				boolean keysNotEqual = !Intrinsics.areEqual(prefs, campaignId);
				if (keysNotEqual) {
					PreferenceUtils.putString(context, "pref_install_campaign", campaignId);
				}
			}
		} catch (Exception e) {
			// Any failure while recording is reported and swallowed, so the latch below is still
			// counted down and its waiter is not left blocked.
			e.printStackTrace();
			ErrorReporter.report(e);
		}

		latch.countDown();
		return Unit.INSTANCE;
	}

	public NetworkChannelAction(ParserState<String> channelRef, PaintingApplication application,
			CountDownLatch latch) {
		super(2);
		this.channelRef = channelRef;
		this.application = application;
		this.latch = latch;
	}
}
