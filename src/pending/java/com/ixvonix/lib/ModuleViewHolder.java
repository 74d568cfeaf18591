/*
 * RecyclerView holder that looks up the tag and preview image views once, when constructed, so
 * later binding reuses them.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;

public final class ModuleViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   public final AppCompatImageView tagImage;
   @NotNull
   public final AppCompatImageView previewImage;

   public ModuleViewHolder(@NotNull View view) {
      super(view);
      // The results are cast to AppCompatImageView, so another view type under iv_tag or
      // iv_preview throws ClassCastException at construction.
      View found = view.findViewById(R.id.iv_tag);
      kz1.e(found, "view.findViewById(R.id.iv_tag)");
      this.tagImage = (AppCompatImageView) found;
      found = view.findViewById(R.id.iv_preview);
      kz1.e(found, "view.findViewById(R.id.iv_preview)");
      this.previewImage = (AppCompatImageView) found;
   }
}
