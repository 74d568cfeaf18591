/*
 * Holds a URL and a flag saying whether it is an app link, and renders both as a readable label.
 */
package com.ixvonix.lib;

public final class AppLinkInfo {

    public String url;
    public boolean isAppLink;

    public AppLinkInfo(String url, boolean isAppLink) {
        this.url = url;
        this.isAppLink = isAppLink;
    }

    public final String toString() {

        String description = this.isAppLink ? "Applink" : "Unclassified";

        // A null url yields only the label; otherwise the label is followed by the url in
        // parentheses.
        return this.url != null ? Strings.appendAll(StringConcat.builderOf(description, "("), this.url, ")") : description;
    }
}
