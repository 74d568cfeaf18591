/*
 * Combines four inherited interfaces with nullable title, URL and description getters and a clear
 * method.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

public interface ThemeSource extends Marker, Presenter, Lifecycle2, Observer2 {
    @Nullable
    String getTitle();
    @Nullable
    String getUrl();
    @Nullable
    String getDescription();
    void clear();
}
