package com.norsalix.art.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvonix.lib.ScratchClickAction
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.ScratchcardInfo
import com.norsalix.art.model.ScratchcardReward

/**
 * The grid of cards earned in the scratchcard event: a scratched card shows its reward's picture,
 * an unscratched one its number. A tap selects the card and tells the listener.
 */
class ScratchcardRewardAdapter(val context: Context) : RecyclerView.Adapter<ScratchcardRewardAdapter.CardHolder>() {

    interface Listener {
        fun onItemClick(reward: ScratchcardReward)
        fun onItemSelected(reward: ScratchcardReward)
    }

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.iv_card_reward)
        val number: AppCompatTextView = view.findViewById(R.id.tv_card_number)
    }

    var listener: Listener? = null
    var rewardList: List<ScratchcardReward> = emptyList()
    /** Position of the selected card in rewardList; -1 before the first data. */
    var selectedIndex = -1

    /**
     * Shows list. A given reward becomes the selected card; with none, a selection outside the list
     * moves to the first unscratched card (else the first card) and the listener is told.
     */
    fun refreshData(list: List<ScratchcardReward>, reward: ScratchcardReward?) {
        rewardList = list
        if (reward != null) {
            // indexOfFirst gives -1 when the reward is not in the new list, so then no card shows
            // as selected.
            selectedIndex = list.indexOfFirst { it.index == reward.index }
        } else if (selectedIndex !in list.indices && list.isNotEmpty()) {
            // indexOfFirst gives -1 when every card is scratched, and coerceAtLeast(0) turns that
            // into the first card. The list is not empty here, so index 0 always exists.
            selectedIndex = list.indexOfFirst { !ScratchcardInfo.isScratched(it.index) }.coerceAtLeast(0)
            listener?.onItemSelected(list[selectedIndex])
        }
        // A full rebind, because both the selection and the scratched state can change anywhere in
        // the list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rewardList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(context).inflate(R.layout.item_scratchcard_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val reward = rewardList[position]
        val scratched = ScratchcardInfo.isScratched(reward.index)
        // Resource 0 clears the image, so a recycled holder never keeps a previous card's picture.
        holder.image.setImageResource(if (scratched) ScratchClickAction.rewardImageOf(reward.rewardType) else 0)
        // Numbers are shown from one: the card with index 0 reads "1".
        holder.number.text = if (scratched) "" else (reward.index + 1).toString()
        holder.itemView.isActivated = position == selectedIndex
        holder.itemView.setOnClickListener {
            val old = selectedIndex
            // The position is read at tap time rather than taken from the bind, so it stays right
            // if cards moved since.
            selectedIndex = holder.bindingAdapterPosition
            // The old card is rebound to drop its activated state, and the new one to gain it.
            notifyItemChanged(old)
            notifyItemChanged(selectedIndex)
            listener?.onItemClick(reward)
        }
    }
}
