/*
 * A dialog fragment that highlights a long-pressed painting task over a list, with a collect
 * toggle and a two-column list of recommended tasks below it. TaskHighlighter.show either builds
 * and shows a new dialog with the item, bitmap size, tap location and listener, or, when the
 * static instance is still live, updates that dialog and repositions its panels at once.
 * onViewCreated reads the "is_hint" argument, binds the views, measures the screen, wires the
 * recommendation list to live data keyed by the item id, and posts further work to run after
 * layout. positionContainer and positionHint place a panel beside the tapped image from the stored
 * location and bitmap size. Several list callbacks are forwarded to taskListener, and dismissal
 * clears instance and runs pendingDismiss. attachToGroup adds a view into a group, sized and
 * offset like a highlighted view, and blocks touches on a list while it is attached.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.EventLogger;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.CollectTouchListener;
import com.ixvonix.lib.DispatchRunnable2;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.NetworkUtils;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskListAdapter.TaskActionListener;
import com.ixvonix.lib.PaintingTaskAdapters;
import com.ixvonix.lib.PaintingTaskViewModel;
import com.ixvonix.lib.ActionRunnable5;
import com.ixvonix.lib.GridSpacingItemDecoration;
import com.ixvonix.lib.EasterViewModel;
import com.ixvonix.lib.SwitchObserver;
import com.ixvonix.lib.TaskViewModelFactory;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemClickCollectView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectAnimationFragment extends BaseDialogFragment {
    static {
        new TaskHighlighter();
    }

    public static final String TAG = CollectAnimationFragment.class.getSimpleName();

    // Swallows all touches on the list while the highlight is shown
    public static @NotNull RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean z) {
        }

        @Override
        public void onTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
            Intrinsics.checkNotNullParameter(rv, "rv");
            Intrinsics.checkNotNullParameter(e, "e");
        }

        @Override
        public boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
            Intrinsics.checkNotNullParameter(rv, "rv");
            Intrinsics.checkNotNullParameter(e, "e");
            // Returning true intercepts every event, so neither the RecyclerView nor its children
            // get any touches. The listener is static and shared, so attachToGroup adds and
            // removes this same object on whichever list it is given.
            return true;
        }
    };
    /**
     * Holds the dialog currently on screen so show can reuse it instead of stacking a second one.
     * onDismiss and onTagClick set it back to null.
     */
    public static @Nullable CollectAnimationFragment instance;
    /**
     * Handed to the recommendation adapter in onViewCreated. Play, refresh, offset, dismissed and
     * tag callbacks are forwarded to taskListener when it is set. Item click, scroll end, retry,
     * collect, share, preview and load-more callbacks do nothing here.
     */
    public final TaskActionListener taskActionListener = new TaskActionListener() {
        @Override
        public void onItemClick(@NotNull PaintingTaskBrief task, boolean z) {
            Intrinsics.checkNotNullParameter(task, "task");
        }

        @Override
        public void onPlayClick(int i, @NotNull PaintingTaskBrief task) {
            Intrinsics.checkNotNullParameter(task, "task");
            TaskActionListener taskActionListener = CollectAnimationFragment.this.taskListener;
            if (taskActionListener != null) {
                taskActionListener.onPlayClick(i, task);
            }
        }

        @Override
        public void onScrollEnd() {

        }


        @Override
        public void onRetry() {

        }

        @Override
        public void onCollectClick(@NotNull PaintingTaskBrief brief) {

        }

        @Override
        public void onSharePreview(@NotNull int[] is, @NotNull PaintingTaskBrief brief, int i, boolean z, @NotNull Bitmap bitmap, boolean pad) {

        }

        @Override
        public void onPreviewAnimate(boolean show, @Nullable View view, @Nullable View view2) {

        }

        @Override
        public void onRefresh() {
            TaskActionListener taskActionListener = CollectAnimationFragment.this.taskListener;
            if (taskActionListener != null) {
                taskActionListener.onRefresh();
            }
        }

        @Override
        public void onLoadMore() {

        }

        @Override
        public void onItemLongPress(@NotNull Point point, @NotNull PaintingTaskBrief task) {
            // Falls back to the interface's default implementation instead of forwarding to
            // taskListener.
            TaskActionListener.DefaultImpls.onItemLongPress(this, point, task);
        }

        @Override
        public void onOffsetChanged(float offset, float percent) {
            TaskActionListener taskActionListener = CollectAnimationFragment.this.taskListener;
            if (taskActionListener != null) {
                taskActionListener.onOffsetChanged(offset, percent);
            }
        }

        @Override
        public void onDismissed() {
            TaskActionListener taskActionListener = CollectAnimationFragment.this.taskListener;
            if (taskActionListener != null) {
                taskActionListener.onDismissed();
            }
        }

        @Override
        public void onTagClick(int i, @NotNull PaintingTaskBrief task) {
            Intrinsics.checkNotNullParameter(task, "task");
            TaskActionListener taskActionListener = CollectAnimationFragment.this.taskListener;
            if (taskActionListener != null) {
                taskActionListener.onTagClick(i, task);
            }
            // Logs the tapped recommendation. The second event is logged only when a long-pressed
            // item is set, and it carries that item's id, not the tapped one.
            Bundle bundle = new Bundle();
            bundle.putString("cardName", task.getId());
            bundle.putString("from", "longpress");
            EventLogger.logEvent(bundle, "RecommendList_Image_onClick");
            PaintingTaskBrief paintingTaskBrief = CollectAnimationFragment.this.item;
            if (paintingTaskBrief != null) {
                Bundle itemBundle = new Bundle();
                itemBundle.putString("cardName", paintingTaskBrief.getId());
                EventLogger.logEvent(itemBundle, "ListLongPress_Image_onClick");
            }
            CollectAnimationFragment collectAnimationFragment = CollectAnimationFragment.this;
            // instance is cleared before dismissing, so a show call made during teardown builds a
            // fresh dialog instead of reusing this one. dismissAllowingStateLoss still dismisses
            // after the activity has saved its state.
            CollectAnimationFragment.instance = null;
            collectAnimationFragment.dismissAllowingStateLoss();
        }

    };
    /**
     * Screen coordinates of the tapped item, with x at index 0 and y at index 1, as show reads
     * them.
     */
    public @NotNull int[] location = new int[2];
    public @Nullable PaintingTaskBrief item;
    public int position;
    /**
     * Stays null until setItem runs. onViewCreated skips the collect controls while it is null.
     */
    public @Nullable Boolean isCollect;

    public ConstraintLayout clContainer, clOutside, clLongPressHint;
    public View tvGet, block, blockBottom;
    public ItemClickCollectView collectView;
    public ProgressBar loading;
    /**
     * Run by onDismiss. If it is null at dismissal, onDismiss installs a default action first and
     * keeps that action for later dismissals.
     */
    public @Nullable Lambda pendingDismiss;

    @Nullable
    public TaskActionListener taskListener;
    public ImageView ivCollect, ivLine;
    public View tvTitle;
    public RecyclerView rvFinishWithRecommendTaskList;
    public int screenWidth, screenHeight;
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Lowest Y a panel may take when it is placed below the touch point. onViewCreated resets it
     * to 200.
     */
    public int minTopOffset = 200;

    /**
     * Only the size is kept. The positioning methods add half of each dimension to the touch point
     * to reach the image centre.
     */
    public void setBitmapSize(@NotNull Bitmap bitmap) {

        this.bitmapHeight = bitmap.getHeight();
        this.bitmapWidth = bitmap.getWidth();
    }

    public void setItem(@NotNull PaintingTaskBrief item, int position, boolean isCollect) {
        Intrinsics.checkNotNullParameter(item, "item");

        this.item = item;
        this.position = position;
        this.isCollect = isCollect;
    }

    /**
     * Moves the point from screen coordinates into the visible display frame, shifts it to the
     * bitmap centre, and backs off by a fraction of the panel size. The quadrant then picks one of
     * four backgrounds. On the left half the right edge is clamped to the screen, and on the right
     * half the panel shifts left by 0.7 of its width. On the top half the panel sits below the
     * point, no higher than minTopOffset, and block is shown. On the bottom half it moves up by
     * 6.2/7 of its height, stays 150px above the screen bottom, and blockBottom is shown. Needs
     * block, blockBottom and the screen size from onViewCreated.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void positionContainer(float x, float y, ConstraintLayout constraintLayout) {

        FragmentActivity parentActivity = this.getActivity();
        if (parentActivity != null) {
            Rect rect = new Rect();
            parentActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            float oX = x - rect.left;
            float oY = y - rect.top;
            Resources resources;
            // These sizes come from the last layout pass. Before the first layout they are 0, so
            // the offsets collapse to the bitmap centre.
            float width = constraintLayout.getWidth();
            float height = constraintLayout.getHeight();
            // Example: a point at (100,300) in a frame at (0,50), a 400x400 bitmap and a 600x300
            // panel give oX=100 and oY=250. That yields tX=100+200-80=220 and tY=250+200-12=438.
            // On a 1080x2000 screen this is the top-left case with img_longpress_1, and no clamp
            // applies.
            float tX = oX + 0.5F * bitmapWidth - 0.8F * width / 6;
            float tY = oY + 0.5F * bitmapHeight - 0.6F * height / 15;
            int res;
            // screenWidth / 2 is integer division. It is 0 until onViewCreated has measured the
            // screen, which sends every point to the right-half branch.
            boolean centerX = tX < screenWidth / 2;

            if (centerX) {
                if (width + tX > screenWidth)
                    tX = screenWidth - width;
                boolean centerY = tY < screenHeight / 2;
                if (centerY) {
                    res = R.drawable.img_longpress_1;
                    if (tY < minTopOffset) {
                        tY = minTopOffset;
                    }
                    block.setVisibility(View.VISIBLE);
                    blockBottom.setVisibility(View.GONE);
                } else {
                    res = R.drawable.img_longpress_3;
                    tY -= 6.2F * height / 7;
                    // Keeps the panel's bottom edge at least 150px above the bottom of the screen.
                    if (tY + height > screenHeight - 150)
                        tY = screenHeight - 150 - height;
                    block.setVisibility(View.GONE);
                    blockBottom.setVisibility(View.VISIBLE);
                }
            } else {
                tX -= width * 3.5F / 5;
                boolean centerY = tY < screenHeight / 2;
                if (centerY) {
                    res = R.drawable.img_longpress_2;
                    if (tY < minTopOffset) {
                        tY = minTopOffset;
                    }
                    block.setVisibility(View.VISIBLE);
                    blockBottom.setVisibility(View.GONE);
                } else {
                    res = R.drawable.img_longpress_4;
                    tY -= 6.2F * height / 7;
                    if (tY + height > screenHeight - 150)
                        tY = screenHeight - 150 - height;
                    block.setVisibility(View.GONE);
                    blockBottom.setVisibility(View.VISIBLE);
                }
            }
            resources = this.getResources();
            // The drawable is resolved against the panel's theme, so themed attributes inside it
            // follow the dialog theme.
            constraintLayout.setBackground(ResourcesCompat.getDrawable(resources, res, constraintLayout.getContext().getTheme()));
            constraintLayout.setX(tX);
            constraintLayout.setY(tY);
            constraintLayout.invalidate();
        }
    }

    /**
     * Uses the same anchor as positionContainer, but scales the panel size by 1.4 and 1.3 for the
     * offsets. It does no quadrant choice or clamping and always shows block. Example: a
     * 200px-wide hint gives an offset of 280/6, about 46.7px.
     */
    public void positionHint(float x, float y, ConstraintLayout constraintLayout) {

        FragmentActivity parentActivity = this.getActivity();
        if (parentActivity != null) {
            float width = constraintLayout.getWidth() * 1.4F;
            float height = constraintLayout.getHeight() * 1.3F;
            float tX, tY;
            Rect rect = new Rect();
            parentActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            float oX = x - rect.left;
            float oY = y - rect.top;
            tX = oX + 0.5F * bitmapWidth - width / 6;
            tY = oY + 0.5F * bitmapHeight - height / 15;
            constraintLayout.setX(tX);
            constraintLayout.setY(tY);

            block.setVisibility(View.VISIBLE);
            blockBottom.setVisibility(View.GONE);
            constraintLayout.invalidate();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // DialogFragment.setStyle has to run before the dialog is created, which is why it sits in
        // onCreate.
        this.setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        applyDialogStyle();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.dialog_highlight_image, container);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }

        return view;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        super.onDismiss(dialog);
        // Only clears instance when it still points here, so a newer dialog registered by show
        // stays reachable.
        if (CollectAnimationFragment.instance == this) {
            CollectAnimationFragment.instance = null;
        }
        if (pendingDismiss == null) {
            // Default action: report an empty item click to the listener
            final class DismissAction extends Lambda implements Function0 {
                DismissAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    TaskActionListener listener = CollectAnimationFragment.this.taskListener;
                    if (listener != null) {
                        // With no custom pendingDismiss, the listener gets an item click for a
                        // brief built from null and zero values, passed with false.
                        listener.onItemClick(new PaintingTaskBrief(null, null, null, null, null, null, null, null, null, null, 0, null,
                                0, 0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0,
                                null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, 0L, -1, 2097151, null), false);
                    }
                    return Unit.INSTANCE;
                }
            }
            pendingDismiss = new DismissAction();
        }
        Lambda callback = pendingDismiss;
        if (callback != null) {
            ((Function0) callback).invoke();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        Activity parentActivity = getActivity();
        if (parentActivity == null) return;

        boolean isHint = false;
        // With no arguments, as with direct construction, hint mode stays off.
        if (getArguments() != null)
            isHint = getArguments().getBoolean("is_hint");

        minTopOffset = 200;
        clContainer = view.findViewById(R.id.cl_container);
        collectView = view.findViewById(R.id.collect_view);
        clLongPressHint = view.findViewById(R.id.cl_long_press_hint);
        loading = view.findViewById(R.id.loading);
        tvGet = view.findViewById(R.id.tv_get);
        block = view.findViewById(R.id.block);
        blockBottom = view.findViewById(R.id.block_bottom);

        tvGet.setOnClickListener(new GreetingCardClickListener(this, 28));

        clOutside = view.findViewById(R.id.outside);

        // In hint mode both panels start invisible and a runnable is posted. Otherwise the hint is
        // GONE so it takes no space, and the container is made INVISIBLE (4) so it still has a
        // measured size.
        if (isHint) {
            clLongPressHint.setVisibility(View.INVISIBLE);
            clContainer.setVisibility(View.INVISIBLE);
            view.post(new DispatchRunnable2(this, 17));
        } else {
            clLongPressHint.setVisibility(View.GONE);
            clContainer.setVisibility(4);
        }
        ivCollect = view.findViewById(R.id.iv_collect);
        ivLine = view.findViewById(R.id.line);
        tvTitle = view.findViewById(R.id.title);
        rvFinishWithRecommendTaskList = view.findViewById(R.id.rv_finish_with_recommend_list);

        // The screen size is read here and only here, and positionContainer's quadrant and
        // clamping rely on it. It stays 0 until this runs.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        parentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // The recommendation list is set up only when an item with a non-null id was given.
        // create(...) dialogs skip it.
        if (item != null) {
            String id = item.getId();
            if (id != null) {
                FragmentActivity fragmentActivity = this.getActivity();
                if (fragmentActivity != null) {
                    Application application = fragmentActivity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
                    TaskViewModelFactory factory = new TaskViewModelFactory(application, "", "recommend", false);

                    PaintingTaskViewModel paintingTaskViewModel =
                            new ViewModelProvider(this, factory).get(PaintingTaskViewModel.class);

                    Context applicationContext = fragmentActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "parentActivity.applicationContext");
                    PaintingTaskListAdapter adapter = PaintingTaskAdapters.createCompactAdapter(applicationContext, 0, null, false);

                    adapter.taskListener = taskActionListener;
                    RecyclerView taskList = rvFinishWithRecommendTaskList;
                    // findViewById returns null when the layout lacks the id. This guard turns
                    // that into an immediate uninitialized-property error instead of a later null
                    // dereference.
                    if (taskList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvFinishWithRecommendTaskList");
                        throw null;
                    }

                    // Two spans with orientation 1, which is vertical, so items fill rows of two
                    // top to bottom.
                    LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                    layoutManager.setOrientation(1);
                    taskList.setLayoutManager(layoutManager);

                    taskList.addItemDecoration(new GridSpacingItemDecoration(2, -14, -6));
                    taskList.setAdapter(adapter);
                    // Observing with this fragment as lifecycle owner stops updates once the
                    // fragment is destroyed.
                    EasterViewModel.getLiveDataForKey(id).observe(this, new SwitchObserver(2, adapter, this));
                }
            }
        }
        // The dialog is not cancelable, so this handler is how a tap outside the panels closes it.
        clOutside.setOnClickListener(v -> dismiss());

        // An empty listener makes the container clickable. Android passes an unconsumed touch up
        // to the parent, so this stops taps on the container there.
        clContainer.setOnClickListener(v -> {
        });

        // Posted to the view's queue, so it runs after the current pass, when measured panel sizes
        // are normally available.
        ActionRunnable5 postLayoutRunnable = new ActionRunnable5(2, this, isHint);
        view.post(postLayoutRunnable);


        if (item != null) {
            if (isCollect != null) {
                boolean bool;
                bool = isCollect;

                int position = this.position;
                FragmentActivity parentActivity2 = getActivity();
                if (parentActivity2 != null) {
                    // The collect controls appear only when TRUE_5 is set, the task is not Done,
                    // and either there is no network or the collected flag is true. Example:
                    // online, not collected, Pending hides them and makes the line invisible.
                    if (BooleanConstants.TRUE_5 && (!NetworkUtils.isNetworkAvailable() || bool) && item.getExecuteStatus() != ExecuteStatus.Done) {
                        ivCollect.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                        ivLine.setVisibility(View.VISIBLE);
                        // isCollect() of 0 means not collected. Any other value shows the
                        // activated icon.
                        if (item.isCollect() == 0) {
                            ivCollect.setImageResource(R.drawable.ic_collect_inactivated);
                        } else {
                            ivCollect.setImageResource(R.drawable.ic_collect_activated);
                        }
                        ivCollect.setOnTouchListener(new CollectTouchListener(this, item, position, parentActivity2));
                    } else {
                        ivCollect.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.GONE);
                        ivLine.setVisibility(View.INVISIBLE);
                    }
                }
            }
            Bundle itemBundle = new Bundle();
            itemBundle.putString("cardName", item.getId());
            EventLogger.logEvent(itemBundle, "ListLongPress_Dialog_onCreate");
        }
        EventLogger.logEvent(BundleFactory.bundleOf("from", "longpress"), "RecommendList_onCreate");
    }

    /**
     * Static entry points for showing the dialog and attaching the highlight overlay.
     */
    public static final class TaskHighlighter {


        /**
         * On the new-dialog path, location, item, bitmap size and listener are set before show, so
         * onViewCreated and the positioning methods see them. On the reuse path the views already
         * exist and the panels are repositioned at once. In both cases the observer is added to
         * the fragment's lifecycle. setCancelable(false) stops back presses and outside touches
         * from cancelling the dialog.
         */
        public static void show(@NotNull int[] location,
                                @NotNull PaintingTaskBrief paintingTaskBrief,
                                int position,
                                boolean collected,
                                @NotNull Bitmap bitmap,
                                boolean isHint,
                                @NotNull TaskActionListener listener,
                                @NotNull LifecycleObserver lifecycle,
                                @NotNull FragmentManager fragmentManager,
                                boolean isCollect
        ) {

            Intrinsics.checkNotNullParameter(listener, "listener");

            CollectAnimationFragment fragment = CollectAnimationFragment.instance;
            if (fragment == null) {
                fragment = new CollectAnimationFragment();
                fragment.setCancelable(false);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_hint", isHint);
                bundle.putBoolean("is_collect", isCollect);
                fragment.setArguments(bundle);
                fragment.location = location;
                fragment.setItem(paintingTaskBrief, position, collected);
                fragment.setBitmapSize(bitmap);
                fragment.taskListener = listener;
                fragment.getLifecycle().addObserver(lifecycle);
                fragment.show(fragmentManager, "");
            } else {
                fragment.location = location;
                fragment.setItem(paintingTaskBrief, position, collected);
                fragment.setBitmapSize(bitmap);
                fragment.taskListener = listener;
                fragment.getLifecycle().addObserver(lifecycle);
                ConstraintLayout clLongPressHint = fragment.clLongPressHint;
                if (clLongPressHint != null) {
                    // The location ints widen to float, and positionHint shifts them into the
                    // visible display frame.
                    fragment.positionHint(location[0], location[1], clLongPressHint);
                }

                ConstraintLayout clContainer = fragment.clContainer;
                if (clContainer != null) {
                    fragment.positionContainer(location[0], location[1], clContainer);
                }
            }
            // Set after both paths, so instance points at the live dialog until it is dismissed,
            // which clears it.
            instance = fragment;
        }

        /**
         * Builds an unshown dialog with no item, so onViewCreated skips the list and collect setup
         * and logs only the list creation event.
         */
        public static CollectAnimationFragment create(boolean isHint) {
            CollectAnimationFragment collectAnimationFragment = new CollectAnimationFragment();
            collectAnimationFragment.setCancelable(false);
            Bundle arguments = new Bundle();
            arguments.putBoolean("is_hint", isHint);
            arguments.putBoolean("is_collect", false);
            collectAnimationFragment.setArguments(arguments);
            return collectAnimationFragment;
        }

        /**
         * When attach is true, it blocks touches on listLight, shows backgroundLight, adds
         * longLightedView to group, sizes it like highlightedView, and offsets group by that
         * view's position through margins, if its params support margins. When attach is false, it
         * undoes the listener and background and empties group. A null highlightedView gives size
         * 0 at 0,0.
         */
        public static void attachToGroup(boolean attach, @Nullable View highlightedView, @Nullable View longLightedView, @Nullable RecyclerView listLight,
                                         @Nullable View backgroundLight,
                                         @NotNull ViewGroup group) {
            float mX = 0f;
            float mY = 0f;
            int mW = 0, mH = 0;
            if (highlightedView != null) {
                mX = highlightedView.getX();
                mY = highlightedView.getY();
                mW = highlightedView.getWidth();
                mH = highlightedView.getHeight();
            }

            if (attach) {
                if (listLight != null)
                listLight.addOnItemTouchListener(touchListener);
                if (backgroundLight != null)
                backgroundLight.setVisibility(View.VISIBLE);
                if (longLightedView != null) {
                    // addView throws if longLightedView already has a parent, so callers must
                    // detach it first, for example through a previous call with attach set to
                    // false.
                    group.addView(longLightedView);
                    ViewGroup.LayoutParams viewGroupLayoutParams = longLightedView.getLayoutParams();

                    if (viewGroupLayoutParams != null) {
                        viewGroupLayoutParams.width = mW;
                        viewGroupLayoutParams.height = mH;
                    }

                    viewGroupLayoutParams = group.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams = null;
                    if (viewGroupLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) viewGroupLayoutParams;
                    }
                    if (marginLayoutParams != null) {
                        // Casting to int truncates. A view at (48.7,120.9) gives margins of 48 and
                        // 120.
                        marginLayoutParams.leftMargin = (int) (mX + 0);
                        marginLayoutParams.topMargin = (int) mY;
                    }

                    group.requestLayout();
                    group.invalidate();
                    longLightedView.requestLayout();
                    longLightedView.invalidate();
                }
            } else {
                if (listLight != null)
                listLight.removeOnItemTouchListener(touchListener);
                if (backgroundLight != null)
                backgroundLight.setVisibility(View.GONE);
                // Removes every child of group, not only longLightedView.
                group.removeAllViews();
                group.requestLayout();
                group.invalidate();
            }

        }
    }
}
