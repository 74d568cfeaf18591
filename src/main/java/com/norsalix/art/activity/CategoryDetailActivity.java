package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One category's pictures: a title bar with the category's title and a back button over the
 * category's paged picture grid, which is a PaintingTaskListFragment for the category key (its
 * view model loads the list, its adapter opens a picture on a tap).
 */
public final class CategoryDetailActivity extends BaseActivity {
    /**
     * Required: without it onCreate finishes at once.
     */
    public static final String EXTRA_CATEGORY_KEY = "extra_category_key";
    /**
     * Optional: a missing title leaves the title bar empty.
     */
    public static final String EXTRA_CATEGORY_TITLE = "extra_category_title";

    @Nullable
    public String categoryKey;
    @Nullable
    public String categoryTitle;
    public TextView tvTitle;

    /** Builds the intent that onCreate reads. */
    public static final class IntentFactory {
        /**
         * Only the static createIntent is used.
         */
        private IntentFactory() {
        }

        @NotNull
        public static Intent createIntent(@NotNull Context context, @NotNull String key, @NotNull String title) {
            Intent intent = new Intent(context, CategoryDetailActivity.class);
            intent.putExtra(EXTRA_CATEGORY_KEY, key);
            intent.putExtra(EXTRA_CATEGORY_TITLE, title);
            return intent;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        categoryKey = getIntent().getStringExtra(EXTRA_CATEGORY_KEY);
        categoryTitle = getIntent().getStringExtra(EXTRA_CATEGORY_TITLE);
        // Without a key there is no list to show.
        if (categoryKey == null) {
            finish();
            return;
        }
        tvTitle = findViewById(R.id.tv_title);
        // A null title shows as empty text.
        tvTitle.setText(categoryTitle);
        // Back goes through onBackPressed rather than finish, so the usual back handling applies.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        // After a re-creation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            PaintingTaskListFragment fragment = new PaintingTaskListFragment();
            Bundle arguments = new Bundle();
            // The list key and the category key are both the category key.
            arguments.putString("task_list_key", categoryKey);
            arguments.putString("task_category_key", categoryKey);
            arguments.putString("from", "gallery");
            fragment.setArguments(arguments);
            // The tag lets the restored fragment be found again after a re-creation.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_category_task_list, fragment, PaintingTaskListFragment.TAG)
                    .commit();
        }
    }
}
