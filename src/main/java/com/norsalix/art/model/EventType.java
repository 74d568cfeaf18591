/*
 * Names three event kinds, each with a fixed integer code from 1 to 3 and a mutable flag recording
 * whether its guide was shown; recordShownGuideDialog and shownGuideDialog act on the same flag as
 * its setter and getter.
 */
package com.norsalix.art.model;

public enum EventType {
    CARD(1),
    PUZZLE(2),
    BADGE(3);

    /**
     * Not final, and each enum constant is a single instance, so this flag is shared by every user
     * in the process; it starts false and nothing here persists it.
     */
    private boolean shownGuide;
    private final int type;

    EventType(int type) {
        this.type = type;
    }

    public final boolean getShownGuide() {
        return shownGuide;
    }

    public final int getType() {
        return type;
    }

    public final void recordShownGuideDialog() {
        shownGuide = true;
    }

    public final void setShownGuide(boolean shownGuide) {
        this.shownGuide = shownGuide;
    }

    public final boolean shownGuideDialog() {
        return shownGuide;
    }


}
