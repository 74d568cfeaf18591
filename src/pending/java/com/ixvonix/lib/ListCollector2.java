/*
 * Acts as one Consumer that feeds parser callbacks into a shared list, with a numeric kind fixed
 * at construction choosing how each incoming object is handled. Depending on the kind, it appends
 * a whole collection, adds a single ParseError, Companion, VastBeacon or String, or hands an
 * Exception plus the list to a static parser method. Each instance therefore suits one callback
 * site, and the kind has to match the type that callback delivers.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.CategoryParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.UniversalAdIdParser;

import java.util.Collection;
import java.util.List;

public final class ListCollector2 implements Consumer {
    /**
     * Selects the branch in accept; values 0 to 28 have their own cases, and any other value falls
     * through to the String default.
     */
    public final int kind;
    /**
     * Receives every accepted value; the constructor stores the caller's list reference, so
     * additions are visible to the caller.
     */
    public final List collector;

    public ListCollector2(List list, int i) {
        this.kind = i;
        this.collector = list;
    }

    @Override
    public final void accept(Object obj) {
        // Every case casts before adding, so an object of the wrong type throws ClassCastException
        // and nothing is added.
        switch (this.kind) {
            case 0:
                // Kind 0 accepts any Collection, while the other bulk kinds cast to List;
                // otherwise they behave the same.
                this.collector.addAll((Collection) obj);
                return;
            case 1:
                this.collector.addAll((List) obj);
                return;
            case 2:
                this.collector.add((ParseError) obj);
                return;
            case 3:
                this.collector.addAll((List) obj);
                return;
            case 4:
                this.collector.add((ParseError) obj);
                return;
            case 5:
                // The seven Exception kinds (5, 10, 15, 19, 20, 21, 28) pass the list and the
                // exception to a parser method, which decides what, if anything, is added.
                CategoryParser.a(this.collector, (Exception) obj);
                return;
            case 6:
                this.collector.add((Companion) obj);
                return;
            case 7:
                this.collector.add((String) obj);
                return;
            case 8:
                this.collector.add((ParseError) obj);
                return;
            case 9:
                this.collector.add((ParseError) obj);
                return;
            case 10:
                CompanionParser.i(this.collector, (Exception) obj);
                return;
            case 11:
                this.collector.addAll((List) obj);
                return;
            case 12:
                this.collector.addAll((List) obj);
                return;
            case 13:
                this.collector.add((ParseError) obj);
                return;
            case 14:
                this.collector.add((VastBeacon) obj);
                return;
            case 15:
                IconClicksParser.d(this.collector, (Exception) obj);
                return;
            case 16:
                this.collector.add((ParseError) obj);
                return;
            case 17:
                this.collector.add((ParseError) obj);
                return;
            case 18:
                this.collector.addAll((List) obj);
                return;
            case 19:
                IconParser.e(this.collector, (Exception) obj);
                return;
            case 20:
                IconParser.f(this.collector, (Exception) obj);
                return;
            case 21:
                InLineParser.n(this.collector, (Exception) obj);
                return;
            case 22:
                this.collector.add((String) obj);
                return;
            case 23:
                this.collector.addAll((List) obj);
                return;
            case 24:
                this.collector.addAll((List) obj);
                return;
            case 25:
                this.collector.add((ParseError) obj);
                return;
            case 26:
                this.collector.add((ParseError) obj);
                return;
            case 27:
                this.collector.add((ParseError) obj);
                return;
            case 28:
                UniversalAdIdParser.a(this.collector, (Exception) obj);
                return;
            // Kinds 7 and 22, and any unlisted kind, add a String; e.g. kind 40 or -1 reaches this
            // branch.
            default:
                this.collector.add((String) obj);
                return;
        }
    }
}
