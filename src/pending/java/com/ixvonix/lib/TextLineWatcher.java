/*
 * Keeps the activity's signInput to three lines and adjusts extraOffset in steps of 2 as the text
 * wraps and unwraps, using a stack of earlier text lengths to know when to step back.
 * Independently, the first text change logs one sign-button analytics event.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

import java.util.ArrayDeque;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TextLineWatcher implements TextWatcher {
    public final TaskFinishedWithRecommendListActivity activity;
    /**
     * Changed here only together with lastModify, so it stays twice the stack size: 0, 2 or 4.
     */
    public float extraOffset;
    /**
     * Text length seen at the previous afterTextChanged, 0 before the first.
     */
    public int lastLength;
    @NotNull
    public ArrayDeque<Integer> lastModify = new ArrayDeque<>();

    public TextLineWatcher(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity) {
        this.activity = taskFinishedWithRecommendListActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(@NotNull Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        AppCompatEditText etInput = this.activity.signInput;
        if (etInput != null) {
            Layout layout = etInput.getLayout();
            if (layout != null) {
                int lineCount = layout.getLineCount();
                int previousLength = this.lastLength;
                Editable text = etInput.getText();
                this.lastLength = text != null ? text.length() : 0;
                // Grow the offset when the text wraps past two lines and undo it once the text is short enough again
                float offset;
                // Every edit that leaves more than two lines, not just the first wrap, pushes the
                // previous length while the offset is below 4; e.g. edits to lengths 41 and 42 on
                // three lines push 40 and 41, giving 4.
                if (lineCount > 2 && (offset = this.extraOffset) < 4.0f) {
                    this.extraOffset = offset + 2.0f;
                    this.lastModify.push(Integer.valueOf(previousLength));
                } else if (lineCount < 3) {
                    Editable text2 = etInput.getText();
                    if (text2 != null) {
                        int length = text2.length();
                        if (this.lastModify.size() > 0) {
                            ArrayDeque<Integer> arrayDeque = this.lastModify;
                            Object peek = arrayDeque.peek();
                            Intrinsics.checkNotNullExpressionValue(peek, "lastModify.peek()");
                            // At most one step is undone per edit, and only once the text is under
                            // three lines and back to the pushed length; in the example, shrinking
                            // to 41 pops 41 (offset 2), then to 40 pops 40 (offset 0).
                            if (((Number) peek).intValue() >= length) {
                                this.extraOffset -= 2.0f;
                                this.lastModify.pop();
                            }
                        }
                    }
                }
                // Deletes the final character wherever the edit was made; changing the Editable
                // here calls this watcher again.
                if (lineCount > 3) {
                    Editable text3 = etInput.getText();
                    if (text3 != null) {
                        text3.delete(text3.length() - 1, text3.length());
                    }
                }
            }
        }
        TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = this.activity;
        // The flag lives on the activity, so only the first change per activity logs, even if
        // signInput was null.
        if (!taskFinishedWithRecommendListActivity.signEventLogged) {
            taskFinishedWithRecommendListActivity.signEventLogged = true;
            String q = this.activity.getEventPrefix() + "_onClick";
            Bundle bundle = new Bundle();
            TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity2 = this.activity;
            bundle.putString("button", "sign");
            if (taskFinishedWithRecommendListActivity2.isThanksgiving) {
                bundle.putString("type", "thanksgiving");
            }
            Unit unit = Unit.INSTANCE;
            EventLogger.logEvent(bundle, q);
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
