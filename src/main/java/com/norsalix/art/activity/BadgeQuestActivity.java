package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixvonix.lib.DispatchObserver;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.HintRewardViewModelFactory;
import com.ixvonix.lib.StateObserver;
import com.norsalix.art.activity.fragment.BadgeQuestCollectedFragment;
import com.norsalix.art.activity.fragment.BadgeQuestListFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * The badge quest screen: two pages, every badge quest and the badges already collected. The
 * intent says which page opens first. The header shows the hints owned (DispatchObserver 1), on
 * the unlimited badge without a number while hints are unlimited (StateObserver 1).
 */
public final class BadgeQuestActivity extends BaseActivity {
    /**
     * Boolean extra; when missing, the screen opens on all quests.
     */
    public static final String EXTRA_SHOW_COLLECTED = "extra_show_collected";
    /** Page of all badge quests. */
    public static final int DEFAULT_INDEX = 0;
    /** Page of the collected badges. */
    public static final int COLLECTED_INDEX = 1;

    public ViewPager2 pager;
    public AppCompatTextView hintCount;

    /** Opens the screen on the collected badges when showCollected is true, else on all quests. */
    @NonNull
    public static Intent createIntent(@NonNull Context context, boolean showCollected) {
        Intent intent = new Intent(context, BadgeQuestActivity.class);
        intent.putExtra(EXTRA_SHOW_COLLECTED, showCollected);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_quest);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        hintCount = findViewById(R.id.tv_hint_count);
        HintRewardViewModel hints = new ViewModelProvider(this, new HintRewardViewModelFactory(getApplication())).get(HintRewardViewModel.class);
        hints.rewardHintCount.observe(this, new DispatchObserver(this, 1));
        hints.hintState.observe(this, new StateObserver(this, 1));
        pager = findViewById(R.id.view_pager);
        // The adapter may create a page again after a restore, so each call returns a new
        // fragment.
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Any position other than COLLECTED_INDEX gets the list of all quests.
                return position == COLLECTED_INDEX ? new BadgeQuestCollectedFragment() : new BadgeQuestListFragment();
            }

            @Override
            public int getItemCount() {
                // Must match the two indexes, 0 and 1.
                return 2;
            }
        });
        TabLayout tabs = findViewById(R.id.tab_layout);
        // attach throws when the pager has no adapter, so it runs after setAdapter. Tab labels use
        // the same index test as createFragment, which keeps tabs and pages paired.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(
                position == COLLECTED_INDEX ? R.string.badge_quest_tab_collected : R.string.badge_quest_tab_all)).attach();
        boolean showCollected = getIntent().getBooleanExtra(EXTRA_SHOW_COLLECTED, false);
        // Runs after the adapter is set so there are pages to move to. With smoothScroll false the
        // first page shows without animation.
        pager.setCurrentItem(showCollected ? COLLECTED_INDEX : DEFAULT_INDEX, false);
        EventLogger.logEvent("BadgePage_onCreate");
    }
}
