/*
 * Recycler view adapter that shows news posts from its own newsList, choosing a holder class for
 * each view type 0 to 9 and a plain holder for any other type. Each bound row gets a heart click
 * and a per-type item click, and binding logs a post-show analytics event keyed by post id.
 * syncHeartAndRewardLists merges the in-memory heart ids and the lazily loaded reward ids into two
 * JSON string lists kept in preferences. The paging superclass receives DIFF_CALLBACK, but count,
 * type and binding all read newsList, so changes to that list must be followed by the usual
 * adapter notify calls.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.norsalix.art.activity.fragment.NewsItemListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.NewsInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class NewsAdapter extends PagedListAdapter {

    @NotNull
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        // Two posts are the same item when their ids are equal; Intrinsics.areEqual also treats
        // two null ids as equal.
        @Override
        public final boolean areItemsTheSame(Object o, Object o1) {
            NewsInfo newsInfo = (NewsInfo) o;
            NewsInfo newsInfo2 = (NewsInfo) o1;
            return Intrinsics.areEqual(newsInfo.getId(), newsInfo2.getId());
        }

        // Content is judged by id alone as well, so a post whose id is unchanged counts as
        // unchanged however its other fields differ.
        @Override
        public final boolean areContentsTheSame(Object o, Object o1) {
            NewsInfo newsInfo = (NewsInfo) o;
            NewsInfo newsInfo2 = (NewsInfo) o1;
            return Intrinsics.areEqual(newsInfo.getId(), newsInfo2.getId());
        }
    };

    @NotNull
    public final Context context;

    /**
     * Source of every position the adapter reports; null entries are allowed and are mapped to
     * type 0 and skipped when binding.
     */
    @NotNull
    public ArrayList<NewsInfo> newsList = new ArrayList<>();

    @NotNull
    public final NewsItemListener listener;

    /**
     * Ids that syncHeartAndRewardLists adds to the stored heart list; it only reads this list.
     */
    @NotNull
    public ArrayList<String> heartIds = new ArrayList<>();

    /**
     * Computed on first getValue() by RewardIdsLoader and reused on every sync after that.
     */
    @NotNull
    public final Lazy rewardIds = LazyKt.lazy(new RewardIdsLoader(this));

    /**
     * The activity is kept as the context for preference access and layout inflation.
     */
    public NewsAdapter(@NotNull FragmentActivity fragmentActivity, @NotNull NewsItemListener newsItemListener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(newsItemListener, "listener");
        this.context = fragmentActivity;
        this.listener = newsItemListener;
    }

    /**
     * Merges heartIds into the stored heart list and the reward ids into the stored reward list,
     * appending only ids not yet stored. For example stored ["a"] and heartIds ["a","b"] become
     * ["a","b"]. The filter runs against the stored list before anything is appended, so an id
     * listed twice in heartIds and missing from storage is appended twice.
     */
    public final void syncHeartAndRewardLists() {
        try {
            // A missing preference is read as an empty JSON array, so the first sync starts from
            // an empty list.
            String string = PreferenceUtils.getString(this.context, "prefNewsHeartList");
            if (string == null) {
                string = "[]";
            }
            List localHeartList = LoganSquare.parseList(string, String.class);
            Iterable iterable = this.heartIds;
            ArrayList collection = new ArrayList();
            for (Object ob : iterable) {
                String str = (String) ob;
                if (!localHeartList.contains(str)) {
                    collection.add(ob);
                }
            }
            // The flag records whether anything was appended, so preferences are written only when
            // the list grew.
            boolean z = false;
            for (Object t : collection) {
                localHeartList.add(t);
                z = true;
            }
            if (z) {
                Context context2 = this.context;
                String serialize = LoganSquare.serialize(localHeartList);
                Intrinsics.checkNotNullExpressionValue(serialize, "serialize(localHeartList)");
                PreferenceUtils.putString(context2, "prefNewsHeartList", serialize);
            }
            // The reward list is handled the same way as the heart list, under its own preference
            // key.
            String string2 = PreferenceUtils.getString(this.context, "prefNewsGetRewardList");
            List localRewardList = LoganSquare.parseList(string2 != null ? string2 : "[]", String.class);
            Iterable iterable2 = (Iterable) this.rewardIds.getValue();
            ArrayList collection2 = new ArrayList();
            for (Object t2 : iterable2) {
                String rewardId = (String) t2;
                if (!localRewardList.contains(rewardId)) {
                    collection2.add(t2);
                }
            }
            boolean addedAny = false;
            for (Object t3 : collection2) {
                localRewardList.add(t3);
                addedAny = true;
            }
            if (addedAny) {
                Context context3 = this.context;
                String serialize2 = LoganSquare.serialize(localRewardList);
                Intrinsics.checkNotNullExpressionValue(serialize2, "serialize(localRewardList)");
                PreferenceUtils.putString(context3, "prefNewsGetRewardList", serialize2);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getItemCount() {
        return this.newsList.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // A null entry reports type 0, so it gets an EventHolderA, and onBindViewHolder then
        // leaves it unbound.
        NewsInfo newsInfo = this.newsList.get(i);
        return newsInfo == null ? 0 : newsInfo.getType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        Intrinsics.checkNotNullParameter(newsViewHolder, "holder");
        NewsInfo newsInfo = this.newsList.get(i);
        if (newsInfo != null) {
            newsViewHolder.descriptionText.setText(newsInfo.getContent());
            newsViewHolder.bind(newsInfo);
            // The heart icon gets the same listener kind on every holder type; the numeric first
            // argument is passed through as given.
            newsViewHolder.heartIcon.setOnClickListener(new TaggedClickListener(2, newsViewHolder, newsInfo, this));
            // Holder classes here are matched in order. EventHolderG and the plain NewsViewHolder
            // match no branch and get no item click listener from this method.
            if (newsViewHolder instanceof EventHolderA) {
                newsViewHolder.itemView.setOnClickListener(new NewsClickListener2(newsInfo, this, 0));
            } else if (newsViewHolder instanceof TaskHolderA) {
                newsViewHolder.itemView.setOnClickListener(new NewsItemClickListener(newsInfo, this, 0));
            } else if (newsViewHolder instanceof EventHolderB) {
                newsViewHolder.itemView.setOnClickListener(new ItemClickListener(19, newsInfo, this));
            } else if (newsViewHolder instanceof EventHolderC) {
                newsViewHolder.itemView.setOnClickListener(new NewsClickListener(newsInfo, this, 0));
            } else if (newsViewHolder instanceof EventHolderD) {
                newsViewHolder.itemView.setOnClickListener(new ClickHandler4(20, newsInfo, this));
            } else if (newsViewHolder instanceof EventHolderE) {
                newsViewHolder.itemView.setOnClickListener(new NewsClickListener2(newsInfo, this, 1));
            } else if (newsViewHolder instanceof EventHolderF) {
                newsViewHolder.itemView.setOnClickListener(new NewsItemClickListener(newsInfo, this, 1));
            } else if (newsViewHolder instanceof TaskHolderB) {
                newsViewHolder.itemView.setOnClickListener(new DispatchClickListener(newsInfo, 17));
            } else if (newsViewHolder instanceof EventHolderH) {
                newsViewHolder.itemView.setOnClickListener(new NewsClickListener(newsInfo, this, 1));
            }
            // The show event fires on every bind except when the view already carries the "showed"
            // tag and the post id equals "invalid_id". The tag is set before logging, so a later
            // bind sees it.
            if (!Intrinsics.areEqual(newsViewHolder.itemView.getTag(), "showed") || !Intrinsics.areEqual(newsInfo.getId(), "invalid_id")) {
                newsViewHolder.itemView.setTag("showed");
                Bundle bundle = new Bundle();
                bundle.putString("PostKey", newsInfo.getId());
                EventLogger.logEvent(bundle, "Newspage_post_show");
            }
        }
    }

    /**
     * Maps the view type from getItemViewType to a holder: types 1 and 8 inflate the task layout,
     * every other type inflates the event layout. Inflation uses the parent for layout params but
     * does not attach the view, as RecyclerView requires.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        switch (i) {
            case 0:
                return new EventHolderA(UtilsKt.inflateView(this.context, R.layout.layout_news_event_item, viewGroup, false, "from(context).inflate(R.…vent_item, parent, false)"));
            case 1:
                return new TaskHolderA(UtilsKt.inflateView(this.context, R.layout.layout_news_task_item, viewGroup, false, "from(context).inflate(R.…task_item, parent, false)"));
            case 2:
                return new EventHolderB(UtilsKt.inflateView(this.context, R.layout.layout_news_event_item, viewGroup, false, "from(context).inflate(R.…vent_item, parent, false)"));
            case 3:
                return new EventHolderC(UtilsKt.inflateView(this.context, R.layout.layout_news_event_item, viewGroup, false, "from(context).inflate(R.…vent_item, parent, false)"));
            case 4:
                return new EventHolderD(UtilsKt.inflateView(this.context, R.layout.layout_news_event_item, viewGroup, false, "from(context).inflate(R.…vent_item, parent, false)"));
            case 5:
                return new EventHolderE(UtilsKt.inflateView(this.context, R.layout.layout_news_event_item, viewGroup, false, "from(context).inflate(R.…vent_item, parent, false)"));
            case 6:
                return new EventHolderF(UtilsKt.inflateView(this.context, R.layout.layout_news_event_item, viewGroup, false, "from(context).inflate(R.…vent_item, parent, false)"));
            case 7:
                return new EventHolderG(UtilsKt.inflateView(this.context, R.layout.layout_news_event_item, viewGroup, false, "from(context).inflate(R.…vent_item, parent, false)"));
            case 8:
                return new TaskHolderB(UtilsKt.inflateView(this.context, R.layout.layout_news_task_item, viewGroup, false, "from(context).inflate(R.…task_item, parent, false)"));
            case 9:
                return new EventHolderH(UtilsKt.inflateView(this.context, R.layout.layout_news_event_item, viewGroup, false, "from(context).inflate(R.…vent_item, parent, false)"));
            // Any type outside 0 to 9 still gets a working holder, but onBindViewHolder attaches
            // only the heart listener to it.
            default:
                return new NewsViewHolder(UtilsKt.inflateView(this.context, R.layout.layout_news_event_item, viewGroup, false, "from(context).inflate(R.…vent_item, parent, false)"));
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime; the RuntimeException return
        // type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
