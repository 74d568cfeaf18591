// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAdFormat (AppLovin is not served
// here): an ad format, known by its label and display name.
package com.applovin.mediation;

public final class MaxAdFormat {
    private final String label;
    private final String displayName;

    MaxAdFormat(String label, String displayName) {
        this.label = label;
        this.displayName = displayName;
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayName() {
        return displayName;
    }
}
