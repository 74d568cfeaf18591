// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAdFormat (AppLovin is not served
// here): an ad format, known by its label.
package com.applovin.mediation;

public final class MaxAdFormat {
    private final String label;

    MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
