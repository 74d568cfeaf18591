/*
 * Holds four constructor values and serves as one of three callback types, each method casting the
 * stored values to the types its role needs. Only the method matching the objects passed in can
 * run; another throws ClassCastException at its first cast. Every method reads owner, secondArg,
 * thirdArg and fourthArg in that order, before the call's own argument.
 */
package com.ixvonix.lib;

import android.database.sqlite.SQLiteDatabase;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.Map;
import java.util.Set;

public final class ForwardingCallbacks implements com.applovin.impl.sdk.c.c_2, TransportDatabase.Function, NonNullConsumer {
    public final Object owner;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public ForwardingCallbacks(Object owner, Object secondArg, Object thirdArg, Object fourthArg) {
        this.owner = owner;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object apply(Object obj) {
        // In this role owner is the database, secondArg the query, thirdArg a map and fourthArg
        // the event builder.
        TransportDatabase database = (TransportDatabase) this.owner;
        String query = (String) this.secondArg;
        Map values = (Map) this.thirdArg;
        TransportEvent.Builder builder = (TransportEvent.Builder) this.fourthArg;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        // The query runs with no bound arguments; its cursor goes to CursorMapper in mode 4 with
        // the database, map and builder, and the result is cast to TransportEvent.
        return (TransportEvent) TransportDatabase.withCursor(db.rawQuery(query, new String[0]),
                new CursorMapper(4, database, values, builder));
    }

    @Override
    public final void a(com.applovin.impl.sdk.ad.b ad, String text) {
        // Forwards the four stored values in order, followed by the ad and the text.
        com.applovin.impl.sdk.d.c(((com.applovin.impl.sdk.d) this.owner), ((com.applovin.impl.sdk.d.a) this.secondArg), ((com.applovin.impl.sdk.c.a) this.thirdArg), ((com.applovin.impl.h0) this.fourthArg), ad, text);
    }

    @Override
    public final void accept(Object obj) {
        // Passes the four stored values, followed by the incoming value cast to VastResult, to
        // WrapperResolver.b.
        WrapperResolver.b(((Set) this.owner), ((com.smaato.sdk.video.vast.buildlight.VastResult.Builder) this.secondArg), ((ParseResult) this.thirdArg), ((NonNullConsumer) this.fourthArg), ((VastResult) obj));
    }
}
