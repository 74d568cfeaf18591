package com.ixvonix.lib;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalix.art.view.GalleryRecyclerView;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RobotoBlackTextView;

/**
 * Binding for the discover page layout: the exhibition gallery, the lucky-flop cards, the flop
 * count header and the loading view.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;
   @NonNull
   public final ImageView ivClaim;
   @NonNull
   public final LottieAnimationView ivGift;
   @NonNull
   public final ImageView ivWatchAd;
   @NonNull
   public final LoadingView loading;
   /**
    * The exhibition gallery, filled by ExhibitionAdapter.
    */
   @NonNull
   public final GalleryRecyclerView rvExhibition;
   /**
    * The lucky-flop cards.
    */
   @NonNull
   public final RecyclerView rvLuckyFlop;
   @NonNull
   public final NestedScrollView scrollView;
   @NonNull
   public final RobotoBlackTextView tvCount;
   @NonNull
   public final AppCompatTextView tvCountTips;
   /**
    * Shows the task store's count, set by ExhibitionCountObserver once the view exists.
    */
   @NonNull
   public final TextView tvPumpkinCount;

   /**
    * Every view is non-null, so the layout must contain all eleven views for the binding to be
    * built.
    */
   public FragmentDiscoverBinding(
      @NonNull FrameLayout root,
      @NonNull ImageView ivClaim,
      @NonNull LottieAnimationView ivGift,
      @NonNull ImageView ivWatchAd,
      @NonNull LoadingView loading,
      @NonNull GalleryRecyclerView rvExhibition,
      @NonNull RecyclerView rvLuckyFlop,
      @NonNull NestedScrollView scrollView,
      @NonNull RobotoBlackTextView tvCount,
      @NonNull AppCompatTextView tvCountTips,
      @NonNull TextView tvPumpkinCount
   ) {
      this.root = root;
      this.ivClaim = ivClaim;
      this.ivGift = ivGift;
      this.ivWatchAd = ivWatchAd;
      this.loading = loading;
      this.rvExhibition = rvExhibition;
      this.rvLuckyFlop = rvLuckyFlop;
      this.scrollView = scrollView;
      this.tvCount = tvCount;
      this.tvCountTips = tvCountTips;
      this.tvPumpkinCount = tvPumpkinCount;
   }

   @Override
   @NonNull
   public final View getRoot() {
      // The FrameLayout that holds the whole page, scroll view and loading view included.
      return this.root;
   }
}
