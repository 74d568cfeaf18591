/*
 * Declares nine callbacks that an implementer receives: category, tag, news and task selections,
 * search queries, navigation targets, shown messages, refresh and close. Each parameter is marked
 * @NotNull.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

public interface PaintingEventListener {
    void onCategorySelected(@NotNull String category);

    void onClose();

    void onMessageShown(@NotNull String message);

    void onNavigate(@NotNull String destination);

    void onNewsSelected(@NotNull NewsInfo newsInfo);

    void onRefresh();

    void onSearch(@NotNull String query);

    void onTagSelected(@NotNull String tag);

    void onTaskSelected(@NotNull PaintingTaskBrief paintingTaskBrief);
}
