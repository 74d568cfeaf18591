/*
 * Binds one NewsInfo entry into a list row: the date, the like count, the heart state, the
 * username and an avatar loaded with Glide. The constructor looks up the row's child views once
 * and attaches click listeners. bind turns the entry's epoch-second date into a relative phrase
 * for the last day and into a calendar date after that. It uses three formatters that are built
 * lazily and kept for the life of the holder. formatCount shortens large like counts.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.NewsInfo;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class NewsViewHolder extends RecyclerView.ViewHolder {
    public static final int ZERO = 0;
    @NotNull
    public final AppCompatImageView avatarImage;
    @NotNull
    public final AppCompatTextView usernameText;
    @NotNull
    public final AppCompatTextView descriptionText;
    @NotNull
    public final AppCompatImageView heartIcon;
    @NotNull
    public final AppCompatTextView heartCountText;
    @NotNull
    public final AppCompatTextView dateText;
    @NotNull
    public final AppCompatImageView defaultIcon;
    /**
     * Each Lazy builds its SimpleDateFormat on first getValue and reuses it, so rows that only
     * show relative times never create one.
     */
    @NotNull
    public final Lazy timeFormat = LazyKt.lazy(TimeFormatHolder.INSTANCE);
    @NotNull
    public final Lazy monthDayFormat = LazyKt.lazy(MonthDayFormatHolder.INSTANCE);
    @NotNull
    public final Lazy fullDateFormat = LazyKt.lazy(FullDateFormatHolder.INSTANCE);

    /**
     * Each checkNotNullExpressionValue throws if the inflated row lacks that id, so the layout
     * must contain all seven views.
     */
    public NewsViewHolder(@NotNull View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.iv_avatar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_avatar)");
        this.avatarImage = (AppCompatImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_date);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_date)");
        this.dateText = (AppCompatTextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tv_username);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_username)");
        this.usernameText = (AppCompatTextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.tv_description);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tv_description)");
        this.descriptionText = (AppCompatTextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.iv_heart);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.iv_heart)");
        this.heartIcon = (AppCompatImageView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.tv_heart_count);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.tv_heart_count)");
        this.heartCountText = (AppCompatTextView) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.iv_default_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.iv_default_icon)");
        this.defaultIcon = (AppCompatImageView) findViewById7;
        // The avatar gets listener variant 0, while the username and the date share variant 1.
        this.avatarImage.setOnClickListener(new ClickActionListener2(0));
        this.usernameText.setOnClickListener(new ClickActionListener2(1));
        this.dateText.setOnClickListener(new ClickActionListener2(1));
    }

    /**
     * Counts up to and including 1000, negatives too, are returned unchanged. Counts from 1001 to
     * 9999 are divided by 1000 and end in "k": 1500 gives "1.5k" and 2000 gives "2.0", which
     * becomes "2k". Note that 9999 rounds to "10.0", giving "10k". Counts of 10000 and above are
     * divided by 10000 and end in "w": 12000 gives "1.2w" and 10000 gives "1w".
     */
    public static String formatCount(long j) {
        String format;
        String result;
        if (j <= 1000) {
            return String.valueOf(j);
        }
        if (j < 10000) {
            format = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((double) j) / 1000.0d)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            // Removing ".0" drops a zero tenth, so "3.0" becomes "3" and the suffix follows it
            // directly.
            result = StringsKt.replace(format, ".0", "", false) + "k";
        } else {
            format = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((double) j) / 10000.0d)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            result = StringsKt.replace(format, ".0", "", false) + "w";
        }
        return result;
    }

    /**
     * The date is in epoch seconds, which is why it is compared with currentTimeMillis/1000 and
     * multiplied by 1000 before formatting. Minutes, hours and days are truncated divisions of the
     * elapsed seconds: 90000 s gives 1500 min, 25 h and 1 day, so that row shows "yesterday at".
     */
    public void bind(@NotNull NewsInfo newsInfo) {
        String string;
        TextView textView = this.dateText;
        long date = newsInfo.getDate();
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long millisPerSecond = 1000;
            long elapsedSeconds = currentTimeMillis / millisPerSecond - date;
            int minutes = (int) (elapsedSeconds / 60);
            int hours = minutes / 60;
            int days = hours / 24;
            Resources resources = this.itemView.getContext().getResources();
            // Times within the last day are relative and get wrapped in the news_date text
            boolean isRelative = true;
            // A date in the future gives negative elapsed seconds and also takes this branch. The
            // int cast only picks the plural form.
            if (elapsedSeconds < 60) {
                string = elapsedSeconds + " " + resources.getQuantityString(R.plurals.second, (int) elapsedSeconds);
            } else {
                if (minutes < 60) {
                    string = minutes + " " + resources.getQuantityString(R.plurals.minute, minutes);
                } else if (hours < 24) {
                    string = hours + " " + resources.getQuantityString(R.plurals.hour, hours);
                } else {
                    // Exactly one whole day means 24 to 47 hours ago. Days 2 to 365 show month and
                    // day, and later dates add the year. None of these is wrapped in news_date.
                    if (days == 1) {
                        string = new StringBuilder(resources.getString(R.string.yesterday)).append(" at ").append(((SimpleDateFormat) this.timeFormat.getValue()).format(Long.valueOf(millisPerSecond * date))).toString();
                    } else if (days <= 365) {
                        string = ((SimpleDateFormat) this.monthDayFormat.getValue()).format(Long.valueOf(millisPerSecond * date));
                    } else {
                        string = ((SimpleDateFormat) this.fullDateFormat.getValue()).format(Long.valueOf(millisPerSecond * date));
                    }
                    isRelative = false;
                }
            }
            if (isRelative) {
                // news_date receives the relative phrase such as "5 minutes" as its format
                // argument.
                string = resources.getString(R.string.news_date, string);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(e);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            Date date2 = new Date(1000 * date);
            string = simpleDateFormat.format(date2);
            Intrinsics.checkNotNullExpressionValue(string, "formatter.format(date)");
        }
        textView.setText(string);
        this.heartCountText.setText(formatCount(newsInfo.getLike()));
        this.heartIcon.setSelected(newsInfo.isHeart());
        this.usernameText.setText(newsInfo.getUsername());
        Context context = this.itemView.getContext();
        // The avatar is only requested when ContextUtils.isActivityAlive accepts the row's
        // context, so Glide.with does not run for a finished activity.
        if (ContextUtils.isActivityAlive(context)) {
            // The image is center-cropped and decoded at a 36dp square, converted to whole pixels.
            int p = CoroutineHelper.roundToInt(DensityUtils.dpToPx(36.0f));
            Glide.with(this.itemView.getContext()).load(newsInfo.getAvatar()).centerCrop().override(p, p).into(this.avatarImage);
        }
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public final void setDefaultIconVisibility(int i) {
        this.defaultIcon.setVisibility(i);
    }
}
