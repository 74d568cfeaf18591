/*
 * A consumer that feeds values into one caller-owned list, with a type code choosing how each
 * value is handled. Error codes pass the list and an exception to a parser's static helper. The
 * other codes cast the value and add it, or add every element when the value is itself a list. The
 * list is changed in place, so it must accept whatever type its code adds.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.AdParametersParser;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class ListCollector implements Consumer {
    /**
     * Every branch mutates this list directly, so the caller reads the collected results from it
     * afterwards.
     */
    public final List target;
    public final int type;

    public ListCollector(List list, int i) {
        this.type = i;
        this.target = list;
    }

    @Override
    public final void accept(Object obj) {
        // Codes 1, 2, 3, 12, 23, 24, 25 and the default pass an exception to a parser helper, and
        // code 0 passes a callback. Codes 8, 13, 15, 16, 17, 21, 22 and 26 append each element of
        // a list, and the remaining codes add one item.
        int i = this.type;
        List list = this.target;
        switch (i) {
            case 0:
                MraidInteractor.j(list, (MraidInteractor.Callback) obj);
                return;
            case 1:
                AdParametersParser.a(list, (Exception) obj);
                return;
            case 2:
                AdParser.c(list, (Exception) obj);
                return;
            case 3:
                CompanionAdsParser.d(list, (Exception) obj);
                return;
            case 4:
                // The cast is checked at runtime, so a value of the wrong type throws
                // ClassCastException before the list changes.
                list.add((ParseError) obj);
                return;
            case 5:
                list.add((String) obj);
                return;
            case 6:
                list.add((VastBeacon) obj);
                return;
            case 7:
                list.add((ParseError) obj);
                return;
            case 8:
                // A null value throws NullPointerException here, and an empty list adds nothing.
                list.addAll((List) obj);
                return;
            case 9:
                list.add((ParseError) obj);
                return;
            case 10:
                list.add((ParseError) obj);
                return;
            case 11:
                list.add((String) obj);
                return;
            case 12:
                InLineParser.a(list, (Exception) obj);
                return;
            case 13:
                list.addAll((List) obj);
                return;
            case 14:
                list.add((ParseError) obj);
                return;
            case 15:
                list.addAll((List) obj);
                return;
            case 16:
                list.addAll((List) obj);
                return;
            case 17:
                list.addAll((List) obj);
                return;
            case 18:
                list.add((ParseError) obj);
                return;
            case 19:
                list.add((ParseError) obj);
                return;
            case 20:
                list.add((ParseError) obj);
                return;
            case 21:
                list.addAll((List) obj);
                return;
            case 22:
                list.addAll((List) obj);
                return;
            case 23:
                VerificationParser.g(list, (Exception) obj);
                return;
            case 24:
                VideoClicksParser.e(list, (Exception) obj);
                return;
            case 25:
                ViewableImpressionParser.d(list, (Exception) obj);
                return;
            case 26:
                list.addAll((List) obj);
                return;
            case 27:
                list.add((ParseError) obj);
                return;
            // Any code above 27 or below 0 lands here, and the value must then be an Exception.
            default:
                WrapperParser.d(list, (Exception) obj);
                return;
        }
    }
}
