/*
 * A single consumer class that collects parser output into a shared list, with `kind` deciding how
 * each accepted value is added. It serves callbacks from several VAST parsers: some add one parse
 * error or string, some append a whole list, and some hand the list and an exception to a parser's
 * static helper.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.AdSystemParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class ListCollector3 implements Consumer {
    public final int kind;
    /**
     * The list is changed in place on each accept, so it must be mutable and owned by the caller
     * that later reads the collected results.
     */
    public final List items;
    public ListCollector3(List items, int n) { this.kind = n; this.items = items; }

    @Override
    public final void accept(Object param) {
        // Kinds 0, 3, 4, 6, 8, 16, 17, 19 and 22 add one `ParseError`; 2 adds the value unchanged;
        // 9 adds a `String`; 1, 10, 12, 18, 20, 21 and 25 forward the list and an `Exception` to a
        // parser helper; the rest, including any unknown kind, add all elements of a `List`. For
        // example, kind 5 with a two-element list grows `items` by two.
        switch (kind) {
            // A value of the wrong type for the chosen kind throws `ClassCastException` before the
            // list is changed.
            case 0: items.add((ParseError) param); break;
            case 1: AdSystemParser.a(items, (Exception) param); break;
            case 2: items.add(param); break;
            case 3: items.add((ParseError) param); break;
            case 4: items.add((ParseError) param); break;
            case 5: items.addAll((List) param); break;
            case 6: items.add((ParseError) param); break;
            case 7: items.addAll((List) param); break;
            case 8: items.add((ParseError) param); break;
            case 9: items.add((String) param); break;
            case 10: IconParser.a(items, (Exception) param); break;
            case 11: items.addAll((List) param); break;
            case 12: InLineParser.j(items, (Exception) param); break;
            case 13: items.addAll((List) param); break;
            case 14: items.addAll((List) param); break;
            case 15: items.addAll((List) param); break;
            case 16: items.add((ParseError) param); break;
            case 17: items.add((ParseError) param); break;
            case 18: StaticResourceParser.b(items, (Exception) param); break;
            case 19: items.add((ParseError) param); break;
            case 20: VastTreeParser.d(items, (Exception) param); break;
            case 21: VerificationParser.b(items, (Exception) param); break;
            case 22: items.add((ParseError) param); break;
            case 23: items.addAll((List) param); break;
            case 24: items.addAll((List) param); break;
            case 25: ViewableImpressionParser.b(items, (Exception) param); break;
            case 26: items.addAll((List) param); break;
            case 27: items.addAll((List) param); break;
            // Unknown kind numbers fall through to the bulk-append behaviour instead of failing.
            default: items.addAll((List) param); break;
        }
    }
}
