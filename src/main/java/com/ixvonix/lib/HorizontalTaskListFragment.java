/*
 * Shows a horizontal list of painting tasks for one task key and, once data first arrives, slowly
 * scrolls it toward the last item. onCreate reads the key from the arguments. onViewCreated then
 * builds the layout manager, the adapter and a view model scoped to this fragment through a
 * factory given that key, and observes the paged tasks with the activity as lifecycle owner. The
 * scroller and a first-load flag are created once per view and shared with the observer, which
 * feeds each successful page list to the adapter.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HorizontalTaskListFragment extends Fragment {

    public static final int INITIAL_POSITION = 0;

    @Nullable
    public RecyclerView taskList;

    @Nullable
    public LinearLayoutManager layoutManager;

    public View touchMask;

    @Nullable
    public String taskKey;

    public PaintingTaskListAdapter adapter;

    public EasterViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            taskKey = arguments.getString("task_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_horizontal_task_list, container, false);
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity parentActivity = getActivity();
        // Without an attached activity nothing is set up, and the list gets no layout manager or
        // adapter.
        if (parentActivity == null) {
            return;
        }
        String taskKey = this.taskKey;
        // A missing key becomes the empty string, so the factory and the adapter receive a
        // non-null key.
        if (taskKey == null) {
            taskKey = "";
        }
        // Orientation 0 is RecyclerView's horizontal constant; false keeps items in normal rather
        // than reversed order.
        layoutManager = new LinearLayoutManager(parentActivity, 0, false);
        taskList = view.findViewById(R.id.rv_painting_task_list);
        View requireViewById = view.findViewById(R.id.touch_mask);
        Intrinsics.checkNotNullExpressionValue(requireViewById, "view.findViewById(R.id.touch_mask)");
        touchMask = requireViewById;
        // The listener makes the mask consume its own taps (see the listener's comment).
        requireViewById.setOnClickListener(new TouchMaskClickListener());
        // The scroller is built once per view and kept in a holder that the observer later aims
        // and starts.
        final ParserState parserState = new ParserState();
        RecyclerView recyclerView = taskList;
        parserState.value = new SlowLinearSmoothScroller(recyclerView == null ? null : recyclerView.getContext());
        RecyclerView recyclerView2 = taskList;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(layoutManager);
        }
        Application application = parentActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
        // The factory passes the application and the key to the view model; the provider keyed on
        // this fragment returns the same instance across configuration changes.
        TaskViewModelFactory taskViewModelFactory = new TaskViewModelFactory(application, taskKey);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, taskViewModelFactory);
        viewModel = viewModelProvider.get(EasterViewModel.class);
        Context applicationContext = parentActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "parentActivity.applicationContext");
        // The adapter gets the application context, not the activity, along with this fragment and
        // the task key.
        adapter = new PaintingTaskListAdapter(applicationContext, false, false, false, true, false, 0, false, 4, this, false, false, false, taskKey, false, 16384);
        RecyclerView recyclerView3 = taskList;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(adapter);
        }
        // Starts true and is cleared by the observer after the first non-empty load, so the
        // automatic scroll runs at most once per created view.
        final Ref.BooleanRef booleanHolder = new Ref.BooleanRef();
        booleanHolder.element = true;
        EasterViewModel paintingTaskViewModel = viewModel;
        if (paintingTaskViewModel != null) {
            // Each change reaches a new observer that holds this fragment, the shared flag and the
            // scroller.
            paintingTaskViewModel.getPagedTasks().observe(parentActivity, new PagedTasksObserver(this, booleanHolder, parserState));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
    }

    /** The mask over the list takes its taps, so the list is only watched while it scrolls itself. */
    public static final class TouchMaskClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Hands each loaded page list to the adapter; after the first one the list starts scrolling
     * slowly towards its last picture.
     */
    public static final class PagedTasksObserver implements Observer<Resource<PagedList<com.norsalix.art.model.PaintingTaskBrief>>> {
        public final HorizontalTaskListFragment fragment;
        /**
         * The same holder the fragment created; cleared after the first scroll starts.
         */
        public final Ref.BooleanRef firstLoad;
        public final ParserState<SlowLinearSmoothScroller> scroller;

        public PagedTasksObserver(HorizontalTaskListFragment fragment, Ref.BooleanRef firstLoad, ParserState scroller) {
            this.fragment = fragment;
            this.firstLoad = firstLoad;
            this.scroller = scroller;
        }

        @Override
        public void onChanged(Resource<PagedList<com.norsalix.art.model.PaintingTaskBrief>> resource) {
            PagedList<com.norsalix.art.model.PaintingTaskBrief> list = resource.data;
            // Loading, error or data-less results are ignored, and the adapter keeps its current
            // list.
            if (resource.status != ResourceStatus2.SUCCESS || list == null) {
                return;
            }
            fragment.adapter.submitList(list);
            // An empty first page leaves the flag set, so the scroll waits for the first non-empty
            // list; for 20 items the target is position 19.
            if (firstLoad.element && !list.isEmpty() && fragment.layoutManager != null) {
                firstLoad.element = false;
                scroller.value.setTargetPosition(list.size() - 1);
                fragment.layoutManager.startSmoothScroll(scroller.value);
            }
        }
    }
}
