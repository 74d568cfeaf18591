/*
 * Saves a painting task's progress when run as an RxJava Single. It records the execute state
 * through PaintingTaskHelper and logs first-back and finished events. Unless keepPreview is set or
 * the picture is fully executed, it also writes the executed bitmap and a rendered preview as PNG
 * files, each written to its temp path and then renamed onto the target. The file work blocks
 * inside subscribe, so the caller picks the thread through where it subscribes. The Single emits
 * true when the insert result is zero or more.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.jetbrains.annotations.NotNull;

public final class SaveResourceTask implements SingleOnSubscribe<Boolean> {
   public final PaintingTaskRepository context;
   public final boolean keepPreview;
   public final PaintingRenderer previewHolder;

   @Override
   public final void subscribe(@NotNull SingleEmitter<Boolean> emitter) {
      long startTime = System.currentTimeMillis();
      String executedSectionsInfo = this.context.paintingTask.getExecutedSectionsInfo();
      ExecuteStatus executeStatus = this.context.paintingTask.getExecuteStatus();
      int elapsedTime = this.context.paintingTask.getUseTimeSecondsAndClean();
      TaskRunner runner = TaskRunner.instance;
      ExecuteState executeState = TaskRunner.getExecuteState(this.context.getTaskId());
      // A stored state adds its seconds to this session's: for example, 30 now plus 120 stored
      // gives 150. A stored value of zero or less turns the total into -1, which then skips the
      // finished event below.
      if (executeState != null) {
         int seconds = executeState.seconds;
         if (seconds > 0) {
            elapsedTime += seconds;
         } else {
            elapsedTime = -1;
         }
      } else {
         // With no stored state yet, this save is logged as the first back, using this session's
         // seconds.
         Bundle firstBack = new Bundle();
         firstBack.putString("cardName", this.context.getTaskId());
         firstBack.putInt("time", elapsedTime);
         EventLogger.logEvent(firstBack, "PaintingTaskActivity_FirstBack");
      }

      // The finished event needs a Done status and a positive total, so a total of -1 from above
      // is never logged.
      if (ExecuteStatus.Done == executeStatus && elapsedTime > 0) {
         Bundle finished = new Bundle();
         finished.putString("cardName", this.context.getTaskId());
         finished.putInt("time", elapsedTime);
         EventLogger.logEvent(finished, "TaskFinishedActivity_PaintingFinished");
      }

      // The emitted value depends on this result: any negative result gives false.
      long insertResult = PaintingTaskHelper.insertExecuteState(this.context.getTaskId(), executedSectionsInfo, executeStatus, this.context.paintingTask.getSectionCount(), elapsedTime, this.context.paintingTask.getNeedLockColor());
      this.context.paintingTask.setStartColorTime(0L);
      boolean keepPreview = this.keepPreview;
      PaintingRenderer previewHolder = this.previewHolder;
      PaintingTaskRepository context = this.context;
      // Images are rewritten only when keepPreview is false, a renderer exists and not every
      // section is executed. A fully executed picture leaves the existing files untouched.
      if (!keepPreview && previewHolder != null && previewHolder.task.getExecutedSectionCount() != previewHolder.task.getSectionCount()) {
         try {
            Bitmap executedBitmap;
            // The cached bitmap is reused when present; otherwise the renderer exports one. If
            // that is null, the executed file is not rewritten, but the preview still is.
            if (previewHolder.hasCachedBitmap) {
               executedBitmap = previewHolder.cachedBitmap;
            } else {
               executedBitmap = previewHolder.exportBitmap(context.getAppContext());
            }

            if (executedBitmap != null) {
               // The target depends on the bitmap config: RGB_565 bitmaps go to the 565 path and
               // all others to the regular executed path.
               String executedPath = executedBitmap.getConfig() == Bitmap.Config.RGB_565 ? context.paintingTask.getExecuted565Path(context.getAppContext()) : context.paintingTask.getExecutedPath(context.getAppContext());
               File executed = new File(executedPath);
               // The old file is removed first, so the rename below does not meet an existing
               // file.
               executed.delete();
               // Written to a temp file first, then moved over the target.
               String executedTmpPath = context.paintingTask.getExecutedTmpPath(context.getAppContext());
               FileOutputStream executedOutputStream = new FileOutputStream(executedTmpPath);
               // PNG is lossless, so Bitmap.compress ignores the quality argument of 100.
               executedBitmap.compress(Bitmap.CompressFormat.PNG, 100, executedOutputStream);
               try {
                  executedOutputStream.flush();
               } catch (IOException ignored) {
               } finally {
                  try {
                     executedOutputStream.close();
                  } catch (IOException ignored) {
                  }
               }

               File executedTmp = new File(executedTmpPath);
               // After a successful rename the temp path is gone and the delete does nothing; if
               // the rename fails, the delete removes the temp file.
               executedTmp.renameTo(executed);
               executedTmp.delete();
            }

            PaintingTaskBrief taskBrief = context.getTaskBrief();
            // Task type 0 is used when no brief is available.
            Bitmap previewBitmap = previewHolder.renderFinishImage(taskBrief != null ? taskBrief.getTaskType() : 0, context.getAppContext());
            String previewPath = context.paintingTask.getPreviewPath(context.getAppContext());
            String previewTmpPath = context.paintingTask.getPreviewTmpPath(context.getAppContext());
            FileOutputStream previewOutputStream = new FileOutputStream(previewTmpPath);
            previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, previewOutputStream);
            // The preview bitmap is recycled as soon as it is compressed and is not used again.
            // The executed bitmap, which may be the renderer's cached one, is not recycled.
            previewBitmap.recycle();
            try {
               previewOutputStream.flush();
            } catch (IOException e) {
               ErrorReporter.report(e);
            } finally {
               try {
                  previewOutputStream.close();
               } catch (IOException e) {
                  ErrorReporter.report(e);
               }
            }

            File newFile = new File(previewPath);
            File tmpFile = new File(previewTmpPath);
            tmpFile.renameTo(newFile);
            tmpFile.delete();
         } catch (FileNotFoundException e) {
            ErrorReporter.report(e);
         }
      }

      AppLog.debug("PaintingTaskResource", "Save executed data tasks " + (System.currentTimeMillis() - startTime) + " ms");
      // Emitted on the subscribing thread after all writes: for example, an insert result of 5
      // emits true and -1 emits false.
      emitter.onSuccess(insertResult >= 0L);
   }

   public SaveResourceTask(PaintingTaskRepository context, boolean keepPreview, PaintingRenderer previewHolder) {
      this.context = context;
      this.keepPreview = keepPreview;
      this.previewHolder = previewHolder;
   }
}
