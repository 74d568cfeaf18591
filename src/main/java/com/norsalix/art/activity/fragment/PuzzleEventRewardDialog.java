/*
 * Dialog for the puzzle event named by the "id" argument, showing a reward popup when all event
 * tasks are finished and an unlock popup otherwise. onCreate resolves eventInfo, and onCreateView
 * decides finishedAll and inflates the matching layout. onViewCreated loads the event's remote
 * images into that layout's views and attaches the button listener. Only the reward branch also
 * observes the event's LiveData to update the preview. Factory.newInstance builds a non-cancelable
 * instance with both arguments set.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.EventListViewModel;
import com.ixvonix.lib.EventListViewModelFactory;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PuzzlePreviewUpdater;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PuzzleEventInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PuzzleEventRewardDialog extends BaseDialogFragment {

	@Nullable
	public PuzzleEventInfo eventInfo;

	/**
	 * Decided in onCreateView and read in onViewCreated to choose the images and the listener.
	 */
	public boolean finishedAll;

	public AppCompatImageView ivImage;

	/**
	 * Border and preview may be missing from the layout and are checked before use, while ivImage
	 * and ivButton are used as if present.
	 */
	@Nullable public AppCompatImageView ivBorder;

	@Nullable public AppCompatImageView ivPreview;

	public AppCompatImageView ivButton;

	public interface PuzzleEventListener {
		void onAction();
	}

	@Nullable
	public PuzzleEventListener listener;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyDialogStyle();
		String eventKey = null;
		Bundle args = getArguments();
		if (args != null) {
			eventKey = args.getString("id");
		}

		// Without arguments, getEvent receives a null key; when no event is found, the dialog
		// dismisses itself.
		eventInfo = PuzzleEventInfo.Companion.getEvent(eventKey);
		if ((eventInfo) == null) {
			dismissAllowingStateLoss();
		}

	}

	@Nullable
	@Override
	public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		boolean hasFinishedFlag = false;
		Bundle args;
		// An explicit "isFinishedAll" argument wins, and only when it is absent does the event's
		// isFinishedAllTasks decide; a null event gives false.
		if ((args = getArguments()) != null && args.containsKey("isFinishedAll")) {
			hasFinishedFlag = true;
		}

		if (hasFinishedFlag) {
			args = getArguments();
			finishedAll = args != null ? args.getBoolean("isFinishedAll") : false;
		} else {
			PuzzleEventInfo event = eventInfo;
			finishedAll = event != null ? event.isFinishedAllTasks() : false;
		}

		int layoutId = finishedAll ? R.layout.dialog_puzzle_event_finish_all : R.layout.dialog_puzzle_event_finish;
		View root = inflater.inflate(layoutId, container);
		Dialog dialog;
		if ((dialog = getDialog()) != null) {
			Window window;
			if ((window = dialog.getWindow()) != null) {
				WindowUtils.setupDialogWindow(Color.TRANSPARENT, window, 1);
			}
		}

		return root;
	}

	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ivImage = (AppCompatImageView)view.findViewById(R.id.iv_image);
		ivBorder = (AppCompatImageView)view.findViewById(R.id.iv_border);
		ivPreview = (AppCompatImageView)view.findViewById(R.id.iv_preview);
		ivButton = (AppCompatImageView)view.findViewById(R.id.iv_button);
		String eventKey;
		if (finishedAll) {
			PuzzleEventInfo event;
			if ((event = eventInfo) != null) {
				// The reward branch runs only when the event and its id are present, and each
				// image URL is loaded only when it is non-null.
				if ((eventKey = event.getId()) != null) {
					String url;
					if ((url = event.getPuzzleBgRewardPopups()) != null) {
						ImageLoader.load(ivImage, url, null);
					}

					AppCompatImageView border = ivBorder;
					if (border != null) {
						if ((url = event.getPuzzleBorderRewardPopups()) != null) {
							ImageLoader.load(border, url, null);
						}
					}

					if ((url = event.getPuzzleButtonRewardPopups()) != null) {
						ImageLoader.load(ivButton, url, null);
					}

					Activity activity;
					// The observer, the button listener and the show event all depend on an
					// attached activity.
					if ((activity = getActivity()) != null) {
						Application application = activity.getApplication();
						EventListViewModelFactory factory = new EventListViewModelFactory(application);
						EventListViewModel viewModel = new ViewModelProvider(this, factory).get(EventListViewModel.class);

						LiveData liveData = PaintingTaskManager.STORE.getPuzzleEventLiveData(eventKey);
						PuzzlePreviewUpdater handler = new PuzzlePreviewUpdater(this);
						// This dialog is the lifecycle owner, so the subscription follows the
						// fragment's lifecycle.
						liveData.observe(this, new ObserverWrapper(handler));

						ivButton.setOnClickListener(new ClickDispatcher2(15, this, eventKey));
						Bundle params = BundleFactory.bundleOf("eventKey", eventKey);

						EventLogger.logEvent(params, "PuzzleEvent_GiftDialog_show");
					}
				}
			}
		} else {
			PuzzleEventInfo event;
			// The unlock branch needs no activity and runs whenever the event and its id exist.
			if ((event = eventInfo) != null && (eventKey = event.getId()) != null) {
				String url;
				if ((url = event.getPuzzleBgShatterPopupsUnlock()) != null) {
					ImageLoader.load(ivImage, url, null);
				}

				if ((url = event.getPuzzleImgShatterPopupsUnlock()) != null) {
					ImageLoader.load(ivButton, url, null);
				}

				ivButton.setOnClickListener(new ActionClickListener(9, this, eventKey));
				Bundle params = BundleFactory.bundleOf("eventKey", eventKey);

				EventLogger.logEvent(params, "PuzzleEvent_UnlockDialog_show");
			}
		}

	}

	public static final class Factory {
		@NotNull
		public static PuzzleEventRewardDialog newInstance(@NotNull String eventKey, boolean isFinishedAll) {
			PuzzleEventRewardDialog dialog;
			(dialog = new PuzzleEventRewardDialog()).setCancelable(false);
			Bundle args;
			(args = new Bundle()).putString("id", eventKey);
			// onCreateView then uses this value instead of the event's own finished state.
			args.putBoolean("isFinishedAll", isFinishedAll);
			dialog.setArguments(args);
			return dialog;
		}
	}
}
