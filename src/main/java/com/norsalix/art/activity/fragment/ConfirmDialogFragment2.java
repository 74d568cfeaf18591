/*
 * Shows a guide dialog that turns the user's stored diamonds into ad tickets as soon as its view
 * is created. onCreateView inflates the layout and configures the dialog window. onViewCreated
 * then does the rest: it fills the description with a themed color and reads the diamond count
 * from default preferences. When the count is positive, it adds ceil(count / 10) tickets through
 * AdTicketViewModel, zeroes the stored count and asks CloudSyncManager to upload diamond data. The
 * conversion runs on every view creation, so a recreated dialog reads zero diamonds and shows a
 * ticket count of zero.
 */
package com.norsalix.art.activity.fragment;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AppConfig;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.PreferenceUtils;
import kotlin.text.StringsKt;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogFragment2 extends BaseDialogFragment {

  public final static int DEFAULT_DIAMOND_COUNT = 0;

  @Nullable
  public AppCompatTextView diamondCountView;

  @Nullable
  public AppCompatTextView adTicketCountView;

  @Nullable
  public View buttonView;

  @Nullable
  public AppCompatTextView descriptionView;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyDialogStyle();
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated with the container passed in; the window setup below runs only if the dialog and
    // its window already exist at this point.
    View view = inflater.inflate(R.layout.dialog_ad_ticket_guide, container);

    Dialog dialog = getDialog();
    if (null != dialog) {
      Window window = dialog.getWindow();
      if (null != window) {
        WindowUtils.setupDialogWindow(0, window, 1);
      }
    }
    return view;
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    diamondCountView = view.findViewById(R.id.tv_diamond_count);
    adTicketCountView = view.findViewById(R.id.tv_ad_ticket_count);
    buttonView = view.findViewById(R.id.tv_button);
    descriptionView = view.findViewById(R.id.tv_description_1);

    if (null != buttonView) {
      buttonView.setOnClickListener(new GreetingCardClickListener(this, 16));
    }

    // The description is HTML: a fixed color literal inside it is swapped for the color resource,
    // then the result is parsed in legacy mode so its markup is rendered rather than shown as
    // text.
    String text = getResources().getString(R.string.ad_ticket_guide_description_1);
    Intrinsics.checkNotNullExpressionValue(text,
        "resources.getString(R.st\u2026cket_guide_description_1)");

    String color = null;
    Context context = getActivity();
    if (null != context) {
      color = context.getString(R.string.ad_ticket_reward_text_color);
    }
    // Without an attached activity, or if the lookup gives null, the literal itself is kept, which
    // makes the replacement below a no-op.
    if (null == color) {
      color = "#DD37ED";
    }

    String replace = "#DD37ED";
    // Case-sensitive match, so only the exact spelling of the literal is replaced.
    boolean ignoreCase = false;
    String html = StringsKt.replace(text, replace, color, ignoreCase);
    AppCompatTextView appCompatTextView = descriptionView;
    if (null != appCompatTextView) {
      appCompatTextView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    FragmentActivity parentActivity = getActivity();
    // A detached fragment skips the whole conversion: no tickets are added, the stored count is
    // untouched and the count views keep their layout text.
    if (null == parentActivity) {
      return;
    }

    // 获取ViewModel
    Application application = parentActivity.getApplication();
    Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
    AdTicketViewModelFactory viewModelAppFactory = new AdTicketViewModelFactory(application);
    AdTicketViewModel adTicketViewModel = new ViewModelProvider(this, viewModelAppFactory).get(
        AdTicketViewModel.class);

    // 获取钻石数量pref
    String key = "prefDiamondCount";
    // A missing key counts as 10 diamonds, so a user with no stored value gets 1 ticket.
    int diamondCount = PreferenceUtils.getDefaultPrefs().getInt(key, 10);

    AppCompatTextView diamondCountText = diamondCountView;
    if (null != diamondCountText) {
      diamondCountText.setText(getString(R.string.multiply_n, Integer.valueOf(diamondCount)));
    }
    // Zero or negative counts convert nothing; the ticket view shows 0 through the same format
    // string, and preferences and cloud data are left alone.
    if (diamondCount <= 0) {
      AppCompatTextView adTicketCountText = adTicketCountView;
      if (null != adTicketCountText) {
        adTicketCountText.setText(getString(R.string.multiply_n, Integer.valueOf(0)));
      }
      return;
    }

    // 计算增加门票数量，向上取整
    int adTicketAddCount = (diamondCount + 9) / 10;
    AppCompatTextView adTicketCountText = adTicketCountView;
    if (null != adTicketCountText) {
      adTicketCountText.setText(getString(R.string.multiply_n, Integer.valueOf(adTicketAddCount)));
    }
    // 清除钻石，更新门票
    String key2 = "prefDiamondCount";
    // The stored count is reset only after the tickets are granted, and the 0 written here is what
    // any later showing of this dialog reads back.
    adTicketViewModel.addTickets(adTicketAddCount);
    int value = 0;
    PreferenceUtils.putInt(value, key2);

    // 上传钻石数据
    CloudSyncManager cloudSyncManager = CloudSyncManager.INSTANCE;
    Context applicationContext = parentActivity.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext,
        "parentActivity.applicationContext");
    cloudSyncManager.uploadDataOrPromptLogin(applicationContext, "type_diamond");
  }
}
