package com.ixvonix.lib;

import android.text.TextUtils;
import android.widget.Toast;

import com.norsalix.art.activity.BaseBillingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the store's messages to the user as a short toast; empty messages are skipped.
 */
public final class BillingMessageHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final BaseBillingActivity owner;

    public BillingMessageHandler(BaseBillingActivity owner) {
        // Arity 1 for Kotlin's Lambda: invoke takes the message.
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(String message) {
        // TextUtils.isEmpty counts null as empty, so a null message shows no toast either.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.makeText(owner, message, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
