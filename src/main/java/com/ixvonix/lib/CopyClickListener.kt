package com.ixvonix.lib

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView

/**
 * Dialog button that copies [text] to the clipboard; [holder]'s view gives the context.
 */
class CopyClickListener(
    private val type: Int,
    private val holder: RecyclerView.ViewHolder,
    private val text: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The holder only supplies a context.
        val context = holder.itemView.context
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "json" is only the clip's label; the text is copied unchanged.
        clipboard.setPrimaryClip(ClipData.newPlainText("json", text))
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
    }
}
