/*
 * RecyclerView adapter that shows a module's painting briefs, all in one row style fixed at
 * construction. onCreateViewHolder picks the layout and holder class from that fixed style.
 * onBindViewHolder first fills the title, progress and diamond badge shared by every holder, then
 * adds banner previews, designer details or an event date depending on the holder subclass.
 * Diamond totals arrive later through DiamondPriceCallback, which writes back into the holder and
 * reads isHalfPrice from this adapter. Rows are read straight from briefs by adapter position.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixvonix.lib.DispatchRunnable6;
import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.CounterValue;
import com.ixvonix.lib.FileUtils;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.PaintingTaskHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.Designer;
import com.norsalix.art.model.ModuleBannerPreview;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ZERO = 0;

    /**
     * Host callbacks for row actions. Designer rows forward their subscribe taps here through
     * SubscribeListenerAdapter.
     */
    public interface Listener {

        void onBriefClicked(@NotNull PaintingTaskBrief brief);

        void onSubscribeClicked();
    }

    /**
     * viewType sets the layout for every row of this adapter. onCreateViewHolder reads this field
     * rather than its own argument.
     */
    public ModuleThemeAdapter(@NotNull Context context, int viewType) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.viewType = viewType;
        this.briefs = new ArrayList<PaintingTaskBrief>();
        this.cache = new LinkedHashMap<>();
    }

    @NotNull
    public final Context context;
    public final int viewType;
    @NotNull
    public final ArrayList briefs;
    @NotNull
    public final LinkedHashMap cache;
    /**
     * Read when a designer row is bound, so rows bound before this is set keep the earlier value
     * until they are rebound.
     */
    @Nullable
    public Listener listener;
    /**
     * Read by DiamondPriceCallback when its lookup finishes. A change made before that also
     * affects rows whose lookup is still pending.
     */
    public boolean isHalfPrice;

    @Nullable
    public final String getPreviewOrContourPath(PaintingTaskBrief task) {
        PaintingTask.Companion companion = PaintingTask.Companion;
        String previewPath = companion.getPreviewPath(context, task.getId());
        String contourImagePath = companion.getContourImagePath(context, task.getId());
        if (!TextUtils.isEmpty(previewPath) && FileUtils.exists(previewPath)) {
            return previewPath;
        }
        if (!TextUtils.isEmpty(contourImagePath) && FileUtils.exists(contourImagePath)) {
            return contourImagePath;
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return briefs.size();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        PaintingTaskBrief brief = null;
        // A position outside the list, or a null entry, binds nothing and leaves the recycled
        // holder showing its old content.
        if (position >= 0 && position < briefs.size()) {
            brief = (PaintingTaskBrief) briefs.get(position);
        }
        if (brief == null) {
            return;
        }
        // Every holder made by onCreateViewHolder is a BaseViewHolder2 or a subclass of it. So
        // this shared block also runs for banner, designer and event rows, before their own
        // branches below.
        if (viewHolder instanceof BaseViewHolder2) {
            BaseViewHolder2 baseViewHolder = (BaseViewHolder2) viewHolder;
            ModuleThemeAdapter adapter = this;
            String title = brief.getTitle();
            Intrinsics.checkNotNullParameter(title, "title");
            AppCompatTextView it = baseViewHolder.titleView;
            if (it != null) {
                it.setText(title);
            }
            // bindProgress hides the progress views when the brief's counts do not form a valid
            // fraction.
            baseViewHolder.bindProgress(brief.getCompleteCount(), brief.getResourceTotal());
            viewHolder.itemView.post(new DispatchRunnable6(8, viewHolder, brief));
            // A new counter is made on each bind, so a recycled holder never adds to the total
            // left from its previous brief.
            CounterValue diamondPrice = new CounterValue();
            PaintingTaskHelper instance = PaintingTaskHelper.INSTANCE;
            // The lookup completes later, and its callback then writes the total into this
            // holder's badge.
            PaintingTaskHelper.retrieveCollectAndTagListAsync(new DiamondPriceCallback(brief, viewHolder, adapter, diamondPrice));
            viewHolder.itemView.setOnClickListener(new ActionClickListener(20, adapter, brief));
        }
        if (viewHolder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
            // Banner ids are resolved by name at run time: three preview images, each with its own
            // loading view.
            View findViewById = bannerViewHolder.itemView.findViewById(bannerViewHolder.itemView.getContext().getResources().getIdentifier("iv_preview1", "id", bannerViewHolder.itemView.getContext().getPackageName()));
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(it\u2026iew.context.packageName))");
            AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById;
            View findViewById2 = bannerViewHolder.itemView.findViewById(bannerViewHolder.itemView.getContext().getResources().getIdentifier("iv_preview2", "id", bannerViewHolder.itemView.getContext().getPackageName()));
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(it\u2026iew.context.packageName))");
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) findViewById2;
            View findViewById3 = bannerViewHolder.itemView.findViewById(bannerViewHolder.itemView.getContext().getResources().getIdentifier("iv_preview3", "id", bannerViewHolder.itemView.getContext().getPackageName()));
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(it\u2026iew.context.packageName))");
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) findViewById3;
            View findViewById4 = bannerViewHolder.itemView.findViewById(bannerViewHolder.itemView.getContext().getResources().getIdentifier("animation_view1", "id", bannerViewHolder.itemView.getContext().getPackageName()));
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(it\u2026iew.context.packageName))");
            ItemLoadingView itemLoadingView = (ItemLoadingView) findViewById4;
            View findViewById5 = bannerViewHolder.itemView.findViewById(bannerViewHolder.itemView.getContext().getResources().getIdentifier("animation_view2", "id", bannerViewHolder.itemView.getContext().getPackageName()));
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(it\u2026iew.context.packageName))");
            ItemLoadingView itemLoadingView2 = (ItemLoadingView) findViewById5;
            View findViewById6 = bannerViewHolder.itemView.findViewById(bannerViewHolder.itemView.getContext().getResources().getIdentifier("animation_view3", "id", bannerViewHolder.itemView.getContext().getPackageName()));
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(it\u2026iew.context.packageName))");
            ItemLoadingView itemLoadingView3 = (ItemLoadingView) findViewById6;
            List<ModuleBannerPreview> moduleBannerPreviewList = brief.getModuleBannerPreviewList();
            if (moduleBannerPreviewList != null) {
                // getOrNull leaves a slot unloaded when the list is shorter. With two previews,
                // only the first two slots load.
                ModuleBannerPreview firstPreview = (ModuleBannerPreview) CollectionsKt.getOrNull(moduleBannerPreviewList, 0);
                // Glide is started only when ContextUtils.isActivityAlive accepts the row's
                // context.
                if (firstPreview != null && ContextUtils.isActivityAlive(bannerViewHolder.itemView.getContext())) {
                    Glide.with(bannerViewHolder.itemView.getContext()).load(firstPreview.getPreviewClean()).addListener(new ItemLoadingDrawableListener(itemLoadingView)).into(appCompatImageView);
                }
            }
            List<ModuleBannerPreview> moduleBannerPreviewList2 = brief.getModuleBannerPreviewList();
            if (moduleBannerPreviewList2 != null) {
                ModuleBannerPreview secondPreview = (ModuleBannerPreview) CollectionsKt.getOrNull(moduleBannerPreviewList2, 1);
                if (secondPreview != null && ContextUtils.isActivityAlive(bannerViewHolder.itemView.getContext())) {
                    Glide.with(bannerViewHolder.itemView.getContext()).load(secondPreview.getPreviewClean()).addListener(new ItemLoadingImageListener(itemLoadingView2)).into(appCompatImageView2);
                }
            }
            List<ModuleBannerPreview> moduleBannerPreviewList3 = brief.getModuleBannerPreviewList();
            if (moduleBannerPreviewList3 != null) {
                ModuleBannerPreview thirdPreview = (ModuleBannerPreview) CollectionsKt.getOrNull(moduleBannerPreviewList3, 2);
                if (thirdPreview != null && ContextUtils.isActivityAlive(bannerViewHolder.itemView.getContext())) {
                    Glide.with(bannerViewHolder.itemView.getContext()).load(thirdPreview.getPreviewClean()).addListener(new ItemLoadingPictureListener(itemLoadingView3)).into(appCompatImageView3);
                }
            }
            // The background color cycles with position % 4. Remainders 0, 1 and 2 pick the three
            // colors in the switch, and 3 keeps the default. For example, position 6 gives 2,
            // which selects #FFCAC8.
            String str = "#E7FABE";
            switch (position % 4) {
                case 0:
                    str = "#D6CFFF";
                    break;
                case 1:
                    str = "#FEFBCD";
                    break;
                case 2:
                    str = "#FFCAC8";
                    break;
            }
            int parseColor = Color.parseColor(str);
            View view = bannerViewHolder.itemView;
            // Only a CardView root takes the color. Any other root view is left unchanged.
            CardView cardView = view instanceof CardView ? (CardView) view : null;
            if (cardView != null) {
                cardView.setCardBackgroundColor(parseColor);
            }
        }
        if (viewHolder instanceof DesignerViewHolder) {
            DesignerViewHolder designerViewHolder = (DesignerViewHolder) viewHolder;
            String id = brief.getId();
            // The listener is captured at bind time. SubscribeListenerAdapter accepts a null one
            // and then ignores taps.
            Listener listener2 = listener;
            Intrinsics.checkNotNullParameter(id, "id");
            SubscribeDesignerButton subscribeDesignerButton = designerViewHolder.subscribeButton;
            if (subscribeDesignerButton != null) {
                // The brief's id is stored as the button's designer id before refreshState, so the
                // refreshed state matches this row.
                subscribeDesignerButton.designerId = id;
                subscribeDesignerButton.refreshState();
            }
            SubscribeDesignerButton subscribeDesignerButton2 = designerViewHolder.subscribeButton;
            if (subscribeDesignerButton2 != null) {
                subscribeDesignerButton2.setListener(new SubscribeListenerAdapter(listener2));
            }
            // A missing designer or avatar leaves the URL empty rather than null. img_account is
            // set as Glide's fallback drawable.
            String avatarUrl = "";
            Designer designer3 = brief.getDesigner();
            String avatar = designer3 != null ? designer3.getAvatar() : null;
            if (avatar != null) {
                avatarUrl = avatar;
            }
            if (ContextUtils.isActivityAlive(designerViewHolder.itemView.getContext())) {
                ((RequestBuilder) Glide.with(designerViewHolder.itemView.getContext()).load(avatarUrl).fallback(R.drawable.img_account)).into(designerViewHolder.avatarView);
            }
            Designer designer4 = brief.getDesigner();
            String name = designer4 != null ? designer4.getName() : null;
            // A missing designer or name shows empty text instead of keeping the recycled row's
            // old name.
            if (name == null) {
                name = "";
            }
            designerViewHolder.nameView.setText(name);
        }
        if (viewHolder instanceof EventViewHolder) {
            EventViewHolder eventViewHolder = (EventViewHolder) viewHolder;
            // The part count is the resource total divided by four with integer division. For
            // example, 10 resources show 2.
            eventViewHolder.partView.setText(String.valueOf(brief.getResourceTotal() / 4));
            eventViewHolder.bindProgress(brief.getCompleteCount(), brief.getResourceTotal());
            Long moduleEventLastUpdateTime = brief.getModuleEventLastUpdateTime();
            // A null or zero timestamp hides the date row and ends binding. This is the last
            // branch, so nothing after it is skipped.
            if (moduleEventLastUpdateTime == null || moduleEventLastUpdateTime.longValue() == 0) {
                eventViewHolder.lastUpdateView.setVisibility(View.GONE);
                return;
            }
            Calendar createInstance = Calendar.getInstance();
            // the update time is stored in seconds
            createInstance.setTimeInMillis(moduleEventLastUpdateTime.longValue() * 1000);
            // MONTH is zero-based, hence +1.
            String year = String.valueOf(createInstance.get(Calendar.YEAR));
            String month = String.valueOf(createInstance.get(Calendar.MONTH) + 1);
            String day = String.valueOf(createInstance.get(Calendar.DAY_OF_MONTH));
            // Each field gets a leading zero only when it has one digit. For example, year 2024,
            // month index 2 and day 7 give 2024-03-07.
            String yearText = year;
            if (year.length() == 1) {
                yearText = "0" + year;
            }
            String monthText = month;
            if (month.length() == 1) {
                monthText = "0" + month;
            }
            String dayText = day;
            if (day.length() == 1) {
                dayText = "0" + day;
            }
            // The formatted date is placed into the module_event_last_updated_time string, and the
            // row is shown again in case an earlier bind hid it.
            eventViewHolder.lastUpdateView.setText(eventViewHolder.itemView.getContext().getString(R.string.module_event_last_updated_time, yearText + "-" + monthText + "-" + dayText));
            eventViewHolder.lastUpdateView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout follows the adapter's fixed viewType. 2 gives the banner layout, 6 square
        // diamond, 8 apk, 9 designer and 10 event. 1, 10000 and any other value give the plain
        // square item.
        View itemView = LayoutInflater.from(context).inflate(this.viewType != 1 ? this.viewType != 2 ? this.viewType != 6 ? this.viewType != 10000 ? this.viewType != 8 ? this.viewType != 9 ? this.viewType != 10 ? R.layout.layout_module_theme_list_square_item : R.layout.layout_module_theme_list_event_item : R.layout.layout_module_theme_list_designer_item : R.layout.layout_module_theme_list_apk_item : R.layout.layout_module_theme_list_square_item : R.layout.layout_module_theme_list_square_diamond_item : R.layout.layout_module_theme_list_banner_item : R.layout.layout_module_theme_list_square_item, parent, false);
        // The holder class follows the same value: 2 banner, 9 designer, 10 event. Every other
        // value, including 6 and 8, gets the base holder.
        if (this.viewType == 2) {
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            return new BannerViewHolder(itemView);
        } else if (this.viewType != 9) {
            if (this.viewType != 10) {
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                return new BaseViewHolder2(itemView);
            }
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            return new EventViewHolder(itemView);
        } else {
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            return new DesignerViewHolder(itemView);
        }
    }

    /**
     * Views that a row layout may or may not contain. findViewById yields null when an id is
     * absent, and the methods here check each view before using it.
     */
    public static class BaseViewHolder2 extends RecyclerView.ViewHolder {

        @Nullable
        public final AppCompatTextView titleView;
        @Nullable
        public final ItemLoadingView loadingView;
        @Nullable
        public final AppCompatImageView diamondCountView;
        @Nullable
        public final AppCompatTextView progressTextView;
        @Nullable
        public final ProgressBar progressBar;

        @Nullable
        public final ConstraintLayout diamondContainer;

        @Nullable
        public final AppCompatTextView diamondCountText;

        public BaseViewHolder2(@NotNull View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            loadingView = view.findViewById(R.id.animation_view);
            diamondCountView = view.findViewById(R.id.iv_preview);
            progressTextView = view.findViewById(R.id.tv_complete_progress);
            progressBar = view.findViewById(R.id.pb_complete_progress);
            diamondCountText = view.findViewById(R.id.tv_diamond_count);
            diamondContainer = view.findViewById(R.id.cl_diamond_container);
        }

        /**
         * Shows the "m over n" text and a percentage bar only when 0 <= complete <= total and
         * total > 0. For example, 3 of 12 sets progress 25. Inputs such as a total of 0 or 13 of
         * 12 hide both views.
         */
        public final void bindProgress(int completeCount, int resourceTotal) {
            if (completeCount >= 0 && resourceTotal > 0 && completeCount <= resourceTotal) {
                TextView textView = progressTextView;
                if (textView != null) {
                    textView.setText(itemView.getContext().getString(R.string.m_over_n, completeCount, resourceTotal));
                }
                View view = progressTextView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                ProgressBar progressBar2 = progressBar;
                if (progressBar2 != null) {
                    // Integer division rounds down, so 1 of 3 gives 33.
                    progressBar2.setProgress((completeCount * 100) / resourceTotal);
                }
                View progressBarContainer = progressBar;
                if (progressBarContainer != null) {
                    progressBarContainer.setVisibility(View.VISIBLE);
                }
                return;
            }
            View v = progressTextView;
            if (v != null) {
                // INVISIBLE rather than GONE keeps the row layout from shifting.
                v.setVisibility(View.INVISIBLE);
            }
            View progressBarContainer = progressBar;
            if (progressBarContainer != null) {
                progressBarContainer.setVisibility(View.INVISIBLE);
            }
        }


        /**
         * A positive total shows the container with the number. Zero or a negative total hides the
         * container and leaves the old text inside it.
         */
        public final void bindDiamondCount(int priceSummary) {
            if (priceSummary > 0) {
                View container = diamondContainer;
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                TextView textView = diamondCountText;
                if (textView != null) {
                    textView.setText(String.valueOf(priceSummary));
                }
            } else {
                View container = diamondContainer;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Adds the part and last-update text views. The layout must contain both ids, or the not-null
     * checks in the constructor throw.
     */
    public static final class EventViewHolder extends BaseViewHolder2 {
        @NotNull
        public final AppCompatTextView partView;

        @NotNull
        public final AppCompatTextView lastUpdateView;

        public EventViewHolder(@NotNull View itemView) {
            super(itemView);
            AppCompatTextView findViewById = itemView.findViewById(R.id.tv_part);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_part)");
            this.partView = findViewById;
            AppCompatTextView findViewById2 = itemView.findViewById(R.id.tv_last_update_time);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_last_update_time)");
            this.lastUpdateView = findViewById2;
        }

    }
    /**
     * Adds no fields of its own. onBindViewHolder finds its preview and loading views by resource
     * name.
     */
    public static final class BannerViewHolder extends BaseViewHolder2 {
        public BannerViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The avatar and name views are required. The subscribe button is looked up by name and may be
     * null, which binding checks for.
     */
    public static final class DesignerViewHolder extends BaseViewHolder2 {
        @NotNull
        public final AppCompatImageView avatarView;
        @NotNull
        public final AppCompatTextView nameView;
        @Nullable
        public SubscribeDesignerButton subscribeButton;

        public DesignerViewHolder(@NotNull View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.iv_designer_image);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_designer_image)");
            this.avatarView = (AppCompatImageView) findViewById;

            View findViewById2 = itemView.findViewById(R.id.tv_designer_name);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_designer_name)");
            this.nameView = (AppCompatTextView) findViewById2;

            this.subscribeButton = (SubscribeDesignerButton) itemView.findViewById(itemView.getContext().getResources().getIdentifier("subscribe_button", "id", itemView.getContext().getPackageName()));
        }
    }
}
