package com.ixvonix.lib

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.norsalix.art.activity.fragment.TaskDetailDialog

/**
 * Touches on the task detail dialog outside the message field close the soft keyboard and take the
 * focus off the field; the touch itself goes on to the views as usual.
 */
class DialogTouchListener(
    private val activity: Activity,
    private val dialog: TaskDetailDialog
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Until the message field exists, there is nothing to hide. Returning false, here and
        // below, always lets the touch go on to the views.
        val edit = dialog.leaveMessageEdit ?: return false
        // Only the first touch of a gesture acts, and only while the field holds the focus.
        if (event.action == MotionEvent.ACTION_DOWN && edit.hasFocus()) {
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            manager?.hideSoftInputFromWindow(edit.windowToken, 0)
            edit.clearFocus()
        }
        return false
    }
}
