/*
 * Emitter source that builds the painting task list from a bundled JSON asset. It reads the whole
 * asset as UTF-8 text and parses it with Gson into a brief list. It then marks each brief as
 * collected or not from collectSet and, unless the fragment hides daily tags, copies in any daily
 * tag found for the brief's id in dailyTags. The annotated list is emitted once through the
 * callback.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class PaintingTaskListLoader implements ListCallback {
    public final FragmentActivity activity;
    public final Set collectSet;
    public final PaintingTaskListFragment fragment;
    public final Map dailyTags;

    @Override
    public final void subscribe(ThemeSource2.Emitter callback) throws IOException {
        Context activity = this.activity;
        Set collectSet = this.collectSet;
        PaintingTaskListFragment fragment = this.fragment;
        Map dailyTags = this.dailyTags;
        // The captured values are null-checked first; dailyTags is not checked here and may be
        // null, in which case daily tags are skipped.
        Intrinsics.checkNotNullParameter(activity, "$parentActivity");
        Intrinsics.checkNotNullParameter(collectSet, "$collectSet");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An asset that cannot be opened throws IOException out of subscribe before anything is
        // emitted.
        InputStream stream = activity.getAssets().open("task_list_KPfOWLlVH2.json");
        Intrinsics.checkNotNullExpressionValue(stream, "parentActivity.assets.op\u2026sk_list_KPfOWLlVH2.json\")");
        Charset charset = Charsets.UTF_8;
        InputStreamReader reader = new InputStreamReader(stream, charset);
        BufferedReader bufferedReader;
        // An InputStreamReader is never a BufferedReader, so this always wraps the reader in an
        // 8192-character buffer.
        if ((Object) reader instanceof BufferedReader) {
            bufferedReader = (BufferedReader) (Object) reader;
        } else {
            bufferedReader = new BufferedReader(reader, 8192);
        }
        String json;
        // On a read failure the reader is closed with the error attached and the error is
        // rethrown; on success it is closed right after reading.
        try {
            json = ReaderUtils.readText(bufferedReader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                LoginHelper.closeWithException(bufferedReader, e);
            }
        }
        LoginHelper.closeWithException(bufferedReader, null);
        List<PaintingTaskBrief> fullList = new Gson().fromJson(json, PaintingTaskBriefList.class).getFullList();
        for (PaintingTaskBrief brief : fullList) {
            // The collect flag is set on every brief, 1 if its id is in collectSet and 0
            // otherwise, so any value parsed from the JSON is overwritten.
            if (collectSet.contains(brief.getId())) {
                brief.setCollect(1);
            } else {
                brief.setCollect(0);
            }
            String tag = PaintingTaskListFragment.TAG;
            // A daily tag is set only when one is present for the id; briefs without an entry keep
            // the value parsed from the JSON.
            if (!fragment.isDailyTagHidden() && dailyTags != null) {
                Integer dailyTag = (Integer) dailyTags.get(brief.getId());
                if (dailyTag != null) {
                    brief.setDailyTag(dailyTag);
                }
            }
        }
        callback.onSuccess(fullList);
    }

    public PaintingTaskListLoader(FragmentActivity activity, Set collectSet, PaintingTaskListFragment fragment, Map dailyTags) {
        this.activity = activity;
        this.collectSet = collectSet;
        this.fragment = fragment;
        this.dailyTags = dailyTags;
    }
}
