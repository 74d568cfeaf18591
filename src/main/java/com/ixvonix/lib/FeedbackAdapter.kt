package com.ixvonix.lib

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.coloring.color.number.paint.princess.R

/**
 * The feedback reasons as a list of check boxes; every tick or untick hands the set of ticked
 * reasons to [selectionListener].
 */
class FeedbackAdapter(private val context: Context) : RecyclerView.Adapter<FeedbackAdapter.ItemHolder>() {

    /** Told the ticked reasons whenever they change. */
    fun interface OnCheckedChangedListener {
        fun onCheckedChanged(checkedSet: HashSet<FeedbackItem>)
    }

    @JvmField
    var items: List<FeedbackItem> = emptyList()

    /**
     * Kept across rebinds; a recycled row reads it to restore its tick. FeedbackItem has no
     * equals, so items match by identity.
     */
    @JvmField
    val selectedItems = HashSet<FeedbackItem>()

    @JvmField
    var selectionListener: OnCheckedChangedListener? = null

    /** Whether the user ticked [item]. */
    fun isChecked(item: FeedbackItem): Boolean = selectedItems.contains(item)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_feedback_option, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        // The listener is cleared before isChecked is set. Otherwise a recycled row would fire the
        // previous item's listener and change the selection.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.setText(item.stringResId)
        holder.checkBox.isChecked = isChecked(item)
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectedItems.add(item) else selectedItems.remove(item)
            // A copy is handed over, so the listener may keep it while the selection keeps
            // changing.
            selectionListener?.onCheckedChanged(HashSet(selectedItems))
        }
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: AppCompatCheckBox = view.findViewById(R.id.cb_feedback_option)
    }
}
