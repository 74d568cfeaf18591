package com.norsalix.art.activity.fragment;

import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

/** Taps on the news list's items, handled by NewsFragment. */
public interface NewsItemListener {
    /**
     * Every callback but the two onPostClick overloads is abstract, so an implementer must handle
     * all nine taps. The id, key and url arguments are declared non-null.
     */
    void onTaskClick(@NotNull PaintingTaskBrief task);

    void onRewardClick(@NotNull NewsInfo news);

    void onPromotionClick();

    void onLikeClick(@NotNull String newsId);

    void onMoreTasksClick();

    void onBadgeClick(@NotNull String badgeId);

    void onCategoryClick(@NotNull String key);

    void onEventClick(@NotNull String eventId);

    void onLinkClick(@NotNull String url);

    /** A tap on a post itself (not on one of its buttons); nothing more happens by default. */
    default void onPostClick() {
    }

    /** The same tap, with the post's id; nothing more happens by default. */
    default void onPostClick(@NotNull String newsId) {
    }
}
