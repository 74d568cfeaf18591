/*
 * Holds the views of one painting task card in a list, extending NewsViewHolder. The constructor
 * finds the preview, border, task and wallpaper views once; bind shows the card, sizes the preview
 * and picks the border drawable for wallpaper or normal tasks, then loads a preview image. The
 * first wallpaper bind records the preview's earlier size so a later normal bind on the same
 * recycled holder can restore it. Image requests start only while the view's activity is alive,
 * and attach a listener that is given this holder.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TaskViewHolder extends NewsViewHolder {
   @NotNull
   public final View border;
   @NotNull
   public final AppCompatImageView previewImage;
   @NotNull
   public final View taskView;
   @NotNull
   public final View wallpaperView;
   /**
    * Becomes true on the first wallpaper bind; previewWidth and previewHeight then keep the size
    * from before any wallpaper resize.
    */
   private boolean previewSizeSaved;
   private int previewWidth;
   private int previewHeight;

   public TaskViewHolder(@NotNull View itemView) {
      super(itemView);
      // Each check throws at construction if the item layout lacks that id, so all four views are
      // non-null afterwards.
      View view = itemView.findViewById(R.id.iv_task);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_task)");
      this.previewImage = (AppCompatImageView)view;
      view = itemView.findViewById(R.id.v_border);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.v_border)");
      this.border = view;
      view = itemView.findViewById(R.id.view_task);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.view_task)");
      this.taskView = view;
      view = itemView.findViewById(R.id.iv_wallpaper);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_wallpaper)");
      this.wallpaperView = view;
   }

   public final void loadPreview(AppCompatImageView view, String url) {
      // With a dead activity no request is made and the view keeps whatever it showed.
      if (ContextUtils.isActivityAlive(view.getContext())) {
         ImageLoader.load(view, url).addListener(new PreviewLoadListener(this)).into(view);
      }

   }

   @Override
   public void bind(@NotNull NewsInfo newsInfo) {
      boolean defaultFlag = false;
      super.bind(newsInfo);
      this.taskView.setVisibility(0);
      this.border.setVisibility(0);
      View wallpaperView = this.wallpaperView;
      PaintingTaskBrief brief = newsInfo.getPaintingTaskBrief();
      boolean flag = defaultFlag;
      // A null brief counts as not a wallpaper, so wallpaperView is hidden.
      if (brief != null) {
         flag = defaultFlag;
         if (brief.isWallPaper()) {
            flag = true;
         }
      }

      byte visibility;
      if (flag) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      wallpaperView.setVisibility(visibility);
      Context context = this.itemView.getContext();
      // When the activity is gone, sizing, border and image loading are all skipped; only the
      // visibility changes above apply.
      if (ContextUtils.isActivityAlive(context)) {
         PaintingTaskBrief taskBrief = newsInfo.getPaintingTaskBrief();
         if (taskBrief != null && taskBrief.isWallPaper()) {
            flag = true;
         } else {
            flag = false;
         }

         String localPath = null;
         int borderRes;
         if (flag) {
            View preview = (View)this.previewImage;
            ViewGroup.LayoutParams layoutParams = preview.getLayoutParams();
            if (layoutParams != null) {
               // Saving only once stops a second wallpaper bind from recording the enlarged size
               // as the original.
               if (!this.previewSizeSaved) {
                  this.previewWidth = layoutParams.width;
                  this.previewHeight = layoutParams.height;
                  this.previewSizeSaved = true;
               }
               // Wallpaper previews are set to 154 by 274 dp, each converted to pixels by
               // DensityUtils.
               float[] size = new float[]{154.0F, 274.0F};
               preview.getLayoutParams().width = (int)DensityUtils.dpToPx(size[0]);
               preview.getLayoutParams().height = (int)DensityUtils.dpToPx(size[1]);
            } else {
               layoutParams = null;
            }

            preview.setLayoutParams(layoutParams);
            preview.invalidate();
            borderRes = R.drawable.task_list_item_border_wallpaper;
         } else {
            ViewGroup.LayoutParams previewParams = this.previewImage.getLayoutParams();
            // Restores only if a wallpaper bind saved a size earlier on this holder; otherwise the
            // layout's own size stays.
            if (this.previewSizeSaved && previewParams != null) {
               previewParams.width = this.previewWidth;
               previewParams.height = this.previewHeight;
               this.previewImage.setLayoutParams(previewParams);
            }
            borderRes = R.drawable.task_list_item_border;
         }

         this.border.setBackgroundResource(borderRes);
         PaintingTaskBrief paintingBrief = newsInfo.getPaintingTaskBrief();
         // A null brief leaves the image untouched.
         if (paintingBrief != null) {
            Context previewContext = this.previewImage.getContext();
            Intrinsics.checkNotNullExpressionValue(previewContext, "preViewIV.context");
            PaintingTask.Companion companion = PaintingTask.Companion;
            // The saved preview file wins over the contour image; localPath stays null unless one
            // path is non-empty and exists on disk.
            String previewPath = companion.getPreviewPath(previewContext, paintingBrief.getId());
            String contourImagePath = companion.getContourImagePath(previewContext, paintingBrief.getId());
            if (!TextUtils.isEmpty((CharSequence)previewPath) && FileUtils.exists(previewPath)) {
               localPath = previewPath;
            } else if (!TextUtils.isEmpty((CharSequence)contourImagePath) && FileUtils.exists(contourImagePath)) {
               localPath = contourImagePath;
            }

            // A finished task ignores local files and loads getPreviewFinish, or getPreview(true,
            // false) when that is null.
            if (paintingBrief.getExecuteStatus() == ExecuteStatus.Done) {
               AppCompatImageView imageView = this.previewImage;
               String previewFinish = paintingBrief.getPreviewFinish();
               String previewUrl = previewFinish;
               if (previewFinish == null) {
                  previewUrl = paintingBrief.getPreview(true, false);
               }

               this.loadPreview(imageView, previewUrl);
            } else if (localPath != null) {
               // A processing task skips the memory cache and disk caching so each bind decodes
               // the current file rather than a cached copy; other states use automatic disk
               // caching.
               if (paintingBrief.getExecuteStatus() == ExecuteStatus.Processing) {
                  flag = true;
               } else {
                  flag = false;
               }

               // This request adds TaskPreviewTransformation and its own listener, so it repeats
               // the activity check loadPreview would do.
               AppCompatImageView imageView = this.previewImage;
               if (ContextUtils.isActivityAlive(imageView.getContext())) {
                  ((RequestBuilder)((RequestBuilder)((RequestBuilder)ImageLoader.load(imageView, localPath).transform(new TaskPreviewTransformation())).addListener(new GlideRequestListener(this)).skipMemoryCache(flag)).diskCacheStrategy(flag ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)).into(imageView);
               }
            } else {
               // With no local file and an unfinished task, the URL from getPreview(true, false)
               // is loaded.
               this.loadPreview(this.previewImage, paintingBrief.getPreview(true, false));
            }
         }

      }
   }
}
