/*
 * Runnable that makes one of six static calls into ad libraries, chosen by taskId. Values 0 to 4
 * each pick a specific call, and any other value falls to the default one.
 */
package com.ixvonix.lib;

import com.amazon.device.ads.DtbDeviceRegistration;
import com.inmobi.media.D9;
import com.inmobi.media.Y1;
import com.smaato.sdk.nativead.model.NativeSomaAdRequest;

public final class SdkInitializer implements Runnable {

    public final int taskId;

    public SdkInitializer(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void run() {
		switch (taskId) {
		case 0:
			DtbDeviceRegistration.a();
			break;
		case 1:
			D9.c();
			break;
		case 2:
			Y1.a();
			break;
		case 3:
			com.inmobi.media.c3.J();
			break;
		case 4:
			com.inmobi.media.zb.b();
			break;
		default:
			NativeSomaAdRequest.a();
			break;
		}
    }
}
