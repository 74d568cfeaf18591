/*
 * One Runnable class that serves six callback kinds, chosen by type. Each branch casts target and
 * argument to the types it expects and passes flag along. A type that does not match the objects
 * supplied fails at run time with ClassCastException.
 */
package com.ixvonix.lib;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.inmobi.media.B4;
import com.inmobi.media.Y1;

public final class DispatchRunnable8 implements Runnable {
    public final Object target;
    public final boolean flag;
    public final Object argument;
    public final int type;

    /**
     * General form: type 0 to 4 picks a branch, and any other value reaches the default branch,
     * which needs a String target and a B4 argument.
     */
    public DispatchRunnable8(int type, Object target, Object argument, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    /**
     * The parameter order differs from the general constructor, with flag first and type last, so
     * arguments are easy to swap by mistake.
     */
    public DispatchRunnable8(boolean flag, Object target, MaxAd ad, int type) {
        this.type = type;
        this.flag = flag;
        this.target = target;
        this.argument = ad;
    }

    /**
     * Always selects type 0 with flag false, so the processor call gets needsReschedule false.
     */
    public DispatchRunnable8(Processor processor, WorkGenerationalId id) {
        this.type = 0;
        this.target = processor;
        this.argument = id;
        this.flag = false;
    }

    @Override
    public final void run() {
        switch(type) {
            case 0:
            {
                final Processor processor = (Processor)target;
                WorkGenerationalId generationalId = (WorkGenerationalId)argument;
                boolean needsReschedule = flag;
                final String TAG = Processor.o;
                processor.e(generationalId, needsReschedule);
            }
            break;
            // Types 1 to 3 share one shape, with flag, a listener target and a MaxAd argument;
            // only the listener interface cast differs.
            case 1:
            {
                com.applovin.impl.fc.t(flag, (MaxAdListener)target, (MaxAd)argument);
            }
            break;
            case 2:
            {
                com.applovin.impl.fc.F(flag, (MaxAdRevenueListener)target, (MaxAd)argument);
            }
            break;
            case 3:
            {
                com.applovin.impl.fc.h(flag, (MaxNativeAdListener)target, (MaxAd)argument);
            }
            break;
            // Type 4 needs a target of that impl class and a Runnable argument.
            case 4:
            {
                com.applovin.impl.x1.a((com.applovin.impl.x1)target, flag, (java.lang.Runnable)argument);
            }
            break;
            default:
            {
                Y1.c((String)target, flag, (B4)argument);
            }
        }
    }
}
