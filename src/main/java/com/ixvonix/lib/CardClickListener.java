/*
 * Handles a click on one gallery card by choosing a navigation callback from the card's type
 * string, then logging the click. The card, the owning CardNavLayout and three string keys are
 * fixed at construction, but the layout's listener is read only when the click happens, so a
 * listener set or cleared later is honoured. Type "2" closes by reference and module key, "4"
 * opens by reference key, "11" selects by reference key and "12" closes by reference name. Any
 * other type, a null type or a null listener skips the callback.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.Card;
import kotlin.jvm.internal.Intrinsics;

public final class CardClickListener implements View.OnClickListener {

    public final Card item;
    public final CardNavLayout cardNav;
    public final String referenceKey;
    public final String moduleKey;
    public final String referenceName;
    public CardClickListener(Card item, CardNavLayout cardNav, String referenceKey, String moduleKey, String referenceName) {
        this.item = item;
        this.cardNav = cardNav;
        this.referenceKey = referenceKey;
        this.moduleKey = moduleKey;
        this.referenceName = referenceName;
    }

    @Override
    public final void onClick(View view) {
        Card item = this.item;
        CardNavLayout cardNav = this.cardNav;
        String referenceKey = this.referenceKey;
        String moduleKey = this.moduleKey;
        String referenceName = this.referenceName;
        // Each field is copied into a local and checked for null before use, so a null card,
        // layout or key makes onClick throw before any callback or log.
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(cardNav, "this$0");
        Intrinsics.checkNotNullParameter(referenceKey, "$referenceKey");
        Intrinsics.checkNotNullParameter(moduleKey, "$moduleKey");
        Intrinsics.checkNotNullParameter(referenceName, "$referenceName");
        String cardType = item.getType();
        if (cardType != null) {
            // The case values are the String.hashCode results for "2", "4", "11" and "12"; for
            // example "11" gives 49 * 31 + 49 = 1568. The equals test in each case rejects a
            // different string that has the same hash.
            switch (cardType.hashCode()) {
                case 50:
                    if (!cardType.equals("2")) {
                        break;
                    }
                    CardNavLayout.CardNavListener listener = cardNav.listener;
                    if (listener != null) {
                        listener.onCloseCardWithKey(referenceKey, moduleKey);
                        break;
                    }
                    break;
                case 52:
                    if (!cardType.equals("4")) {
                        break;
                    }
                    CardNavLayout.CardNavListener listener2 = cardNav.listener;
                    if (listener2 != null) {
                        listener2.onOpenCard(referenceKey);
                        break;
                    }
                    break;
                case 1568:
                    if (!cardType.equals("11")) {
                        break;
                    }
                    CardNavLayout.CardNavListener listener3 = cardNav.listener;
                    if (listener3 != null) {
                        listener3.onSelectCard(referenceKey);
                        break;
                    }
                    break;
                case 1569:
                    if (!cardType.equals("12")) {
                        break;
                    }
                    CardNavLayout.CardNavListener listener4 = cardNav.listener;
                    if (listener4 != null) {
                        listener4.onCloseCard(referenceName);
                        break;
                    }
                    break;
            }
        }
        // Runs after the switch whatever the type, so even unknown types and clicks with no
        // listener still report the card's bundle.
        EventLogger.logEvent(item.getReportBundle(), "Gallery_Card_onClick");
    }
}
