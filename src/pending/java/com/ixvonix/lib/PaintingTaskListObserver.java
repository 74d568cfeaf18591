/*
 * Observer for a painting task list fragment that acts on each paged Resource it receives. After
 * logging the status, message and page size, a LOADING status shows the loading state. A SUCCESS
 * with a non-empty page applies the category's list style, may build a new adapter once, tries to
 * open the gift dialog for a pending deep link, and passes the page to a PagedListUpdater on the
 * fragment's scope. For every status other than LOADING, isLastPage is copied onto the fragment,
 * and finishLoading ends the load unless a non-empty page was handed on. The fragment, parent
 * activity and list key are fixed at construction.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.GiftDialogFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment$GiftDialogCallback;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment$PagedListUpdater;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskListObserver implements Observer {
    public final PaintingTaskListFragment fragment;
    public final FragmentActivity activity;
    public final String taskListKey;

    public PaintingTaskListObserver(PaintingTaskListFragment paintingTaskListFragment, FragmentActivity fragmentActivity, String str) {
        this.fragment = paintingTaskListFragment;
        this.activity = fragmentActivity;
        this.taskListKey = str;
    }

    @Override
    public final void onChanged(Object obj) {
        PaintingTaskListFragment paintingTaskListFragment = this.fragment;
        FragmentActivity fragmentActivity = this.activity;
        String taskListKey = this.taskListKey;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(paintingTaskListFragment, "this$0");
        Intrinsics.checkNotNullParameter(fragmentActivity, "$parentActivity");
        Intrinsics.checkNotNullParameter(taskListKey, "$taskListKey");
        String tag = PaintingTaskListFragment.TAG;
        StringBuilder builder = StringBuilderFactory.create("onChange, status: ");
        // size stays null when the resource or its data is null, so the log then shows "data:
        // null".
        Integer size = null;
        builder.append(resource != null ? resource.status : null).append(", message: ")
                .append(resource != null ? resource.message : null).append(", data: ");
        if (resource != null) {
            PagedList data = (PagedList) resource.data;
            if (data != null) {
                size = data.size();
            }
        }
        AppLog.info(tag, builder.append(size).toString());
        // A null resource or null status does nothing beyond the log line.
        if (resource != null) {
            LoadStatus status = resource.status;
            if (status != null) {
                if (status == LoadStatus.LOADING) {
                    paintingTaskListFragment.showLoading();
                } else {
                    // handled stays 1 only for a non-empty SUCCESS page, which is the one case
                    // where the closing finishLoading call is skipped.
                    int handled = 1;
                    if (status == LoadStatus.SUCCESS) {
                        ListStyleRegistry.Companion companion = ListStyleRegistry.Companion;
                        String categoryKey = paintingTaskListFragment.getCategoryKey();
                        // A null category key is looked up as the empty string.
                        String styleKey = categoryKey == null ? "" : categoryKey;
                        companion.getClass();
                        Integer style = (Integer) ListStyleRegistry.styles.get(styleKey);
                        // A missing style counts as 0, and only the value 1 enables style one, so
                        // 2 or 0 leave it false.
                        boolean styleOne = (style != null ? style.intValue() : 0) == 1;
                        paintingTaskListFragment.styleOneEnabled = styleOne;
                        // The adapter is rebuilt only once, the first time this style applies
                        if (styleOne && paintingTaskListFragment.adapterPending) {
                            paintingTaskListFragment.adapterPending = false;
                            Context applicationContext = fragmentActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "parentActivity.applicationContext");
                            Boolean enableCollect = BooleanConstants.enableCollect;
                            Intrinsics.checkNotNullExpressionValue(enableCollect, "enableCollect");
                            PaintingTaskAdapter adapter = TaskAdapterFactory.create(applicationContext, 0, paintingTaskListFragment, enableCollect);
                            paintingTaskListFragment.adapter = adapter;
                            RecyclerView recyclerView = paintingTaskListFragment.recyclerView;
                            // Without a recyclerView, the new adapter is still stored on the
                            // fragment but gets no option, no listener and no attachment.
                            if (recyclerView != null) {
                                // option and listener are set before setAdapter, so the view never
                                // holds the adapter without them.
                                adapter.option = paintingTaskListFragment.adapterOption;
                                PaintingTaskAdapter.Listener listener = paintingTaskListFragment.taskClickListener;
                                Intrinsics.checkNotNullParameter(listener, "listener");
                                adapter.listener = listener;
                                recyclerView.setAdapter(adapter);
                            }
                        }
                        PagedList pagedList = (PagedList) resource.data;
                        // A null or empty page skips the deep link and the updater and goes to the
                        // else branch.
                        if (pagedList != null && !pagedList.isEmpty()) {
                            // A pending deep link opens the gift dialog for the matching task
                            if (PaintingTaskListFragment.hasPendingDeepLink) {
                                String giftCategoryKey = paintingTaskListFragment.getCategoryKey();
                                // The loop does not stop at a match, so each brief whose id equals
                                // deepLinkTaskId opens its own gift dialog and records type_gift.
                                for (PaintingTaskBrief brief : (PagedList<PaintingTaskBrief>) pagedList) {
                                    if (Intrinsics.areEqual(brief.getId(), PaintingTaskListFragment.deepLinkTaskId)) {
                                        int requestCode = PaintingTaskListActivity.REQUEST_CODE;
                                        String id = brief.getId();
                                        String preview = brief.getPreview(false, true);
                                        PaintingTaskListFragment$GiftDialogCallback callback = new PaintingTaskListFragment$GiftDialogCallback(brief, fragmentActivity, paintingTaskListFragment, giftCategoryKey);
                                        Intrinsics.checkNotNullParameter(id, "id");
                                        Intrinsics.checkNotNullParameter(preview, "preview");
                                        // The dialog gets the task id, the preview from
                                        // getPreview(false, true) and the callback, cannot be
                                        // cancelled, and is shown under the tag "gift".
                                        GiftDialogFragment dialog = new GiftDialogFragment();
                                        dialog.taskId = id;
                                        dialog.previewUrl = preview;
                                        dialog.setCancelable(false);
                                        dialog.callback = callback;
                                        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                                        dialog.show(supportFragmentManager, "gift");
                                        // hasPendingDeepLink and deepLinkTaskId are static on the
                                        // fragment, so clearing the flag here stops every later
                                        // SUCCESS page from searching again.
                                        PaintingTaskListFragment.hasPendingDeepLink = false;
                                        UserActionLogger.Companion.getClass();
                                        UserActionLogger.record(fragmentActivity, "type_gift");
                                    }
                                }
                                // If the flag is still set, no brief on this page matched. The
                                // miss is reported and logged, and the flag stays set, so the next
                                // SUCCESS page is searched too.
                                if (PaintingTaskListFragment.hasPendingDeepLink) {
                                    CrashReporter.report(new Exception(StringBuilderFactory.create("DeepLink not match : ")
                                            .append(PaintingTaskListFragment.deepLinkTaskId).toString()));
                                    AppLog.warning("DeepLink", "DeepLink not match : " + PaintingTaskListFragment.deepLinkTaskId);
                                }
                            }
                            TaskRunner.Companion runnerCompanion = TaskRunner.Companion;
                            // The updater runs for every non-empty page, whether or not a deep
                            // link was pending or matched.
                            TaskRunner.execute(paintingTaskListFragment.getScope(), new PaintingTaskListFragment$PagedListUpdater(pagedList, paintingTaskListFragment, taskListKey));
                        } else {
                            // An empty page ends loading here with false and, because handled
                            // becomes 0, once more below with the resource's isLastPage.
                            paintingTaskListFragment.finishLoading(false);
                            handled = 0;
                        }
                    } else {
                        handled = 0;
                    }
                    // isLastPage is stored for every non-LOADING status, including a successful
                    // page that was handed to the updater.
                    boolean isLastPage = paintingTaskListFragment.isLastPage = resource.isLastPage();
                    if (handled == 0) {
                        paintingTaskListFragment.finishLoading(isLastPage);
                    }
                }
            }
        }
    }
}
