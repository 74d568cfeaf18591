/*
 * Collects card-list emissions into the fragment's card navigation view. A non-empty list is
 * handed to the view. Then, for each card whose layout code maps to a known layout, it inflates
 * that layout, loads the card image, wires a click listener and adds the view with a fresh id.
 * After that it applies the cloned constraint set and requests layout. Finally the view's listener
 * is told about each card. An empty list, or a view left with no cards, hides the view.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.ixvonix.lib.CardClickListener
import com.ixvonix.lib.CardLayoutType
import com.ixvonix.lib.CardListView
import com.ixvonix.lib.ContextUtils
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.CardList
import kotlinx.coroutines.flow.FlowCollector

class CardListCollector(
    private val fragment: PaintingTaskListContainerFragment
) : FlowCollector<CardList> {
    override suspend fun emit(value: CardList) {
        fragment.cardNavView?.apply {
            if (value.cardList.isNotEmpty()) {
                visibility = View.VISIBLE
                setCardList(value.cardList)
                setListener(fragment.scrollListener)
                // cards is the view's own list after setCardList; if it is empty the view is
                // hidden and nothing is inflated.
                if (cards.isEmpty()) {
                    visibility = View.GONE
                } else {
                    val constraintSet = ConstraintSet()
                    // The constraints are cloned before the card views are added and applied after
                    // all of them are in place.
                    constraintSet.clone(this)
                    cards.forEach { card ->
                        val layoutType = CardLayoutType.values()
                            .firstOrNull { it.code == card.oriLayout }
                        // A card whose oriLayout matches no CardLayoutType code, or whose type has
                        // no entry in layoutMap, gets no view and no creation event.
                        val layoutRes = layoutType?.let { CardListView.layoutMap[it] }
                        if (layoutRes != null) {
                            val view = LayoutInflater.from(context).inflate(layoutRes, null)
                            if (view != null) {
                                val referenceKey = card.referenceKey ?: ""
                                val referenceName = card.referenceName ?: ""
                                val moduleKey = card.moduleKey ?: ""
                                view.setOnClickListener(CardClickListener(card, this, referenceKey, moduleKey, referenceName))
                                val imageView: ImageView = view.findViewById(R.id.iv_card)
                                // card.card is the source handed to Glide; when it is null, or the
                                // context is not alive, the layout's own image stays.
                                card.card?.apply {

                                    if (ContextUtils.isAlive(context)) {
                                        Glide.with(context).load(this).into(imageView)
                                    }
                                }
                                // Every added card view gets a unique generated id.
                                view.id = View.generateViewId()
                                addView(view)
                            }
                            // Each card whose layout is known is reported as created
                            EventLogger.logEvent(card.reportBundle, "Gallery_Card_onCreate")
                        }
                    }
                    constraintSet.applyTo(this)
                    requestLayout()
                    invalidate()
                }
                // Notify the listener for every card once the views are built
                cards.forEach { card ->
                    val referenceKey = card.referenceKey ?: ""
                    // Null keys are passed as empty strings, so each card is still reported.
                    val moduleKey = card.moduleKey ?: ""
                    listener?.onCardShown(referenceKey, moduleKey)
                }
                invalidate()
            } else  {
                visibility = View.GONE
            }
        }
    }
}
