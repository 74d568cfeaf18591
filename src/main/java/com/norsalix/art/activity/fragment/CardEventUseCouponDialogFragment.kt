/*
 * Shows a dialog offering to spend one card-event coupon, with the price text filled in from the
 * fragment's arguments. The "use" button reads the stored coupon count, writes back one less and
 * calls onUseCoupon only if at least one coupon was available. The continue and close buttons call
 * onClose instead. Every button closes the dialog with dismissAllowingStateLoss.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.WindowUtils
import com.ixvonix.lib.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.DataFile
import com.ixvonix.lib.TemplateDataStore
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.coloring.color.number.paint.princess.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CardEventUseCouponDialogFragment : BaseDialogFragment() {

    companion object {

        suspend fun hasAvailableCoupon(activity: CardEventActivity): Boolean {
            // Takes the first value emitted by the flow, so a stored count of 1 or more returns
            // true and 0 or less returns false.
            return TemplateDataStore.readValueFlow(activity, null).first() > 0
        }
    }

    interface CouponDialogListener {
        fun onClose()
        fun onUseCoupon()
    }

    var listener: CouponDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
        applyDialogStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_card_event_use_coupon_guide, container)
        // The window is only set up if the dialog already has one at this point; otherwise this
        // step is skipped.
        dialog?.window?.let { window ->
            WindowUtils.setupDialogWindow(0, window, 1)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return

        // Falls back to "$1.99" when there are no arguments or no "price" entry.
        val price = arguments?.getString("price") ?: "$1.99"
        view.findViewById<AppCompatTextView>(R.id.tv_description)!!.text = HtmlCompat.fromHtml(
            activity.resources.getString(
                R.string.card_event_use_coupon_description,
                price
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        view.findViewById<AppCompatTextView>(R.id.tv_use_button)!!.setOnClickListener {
            lifecycleScope.launch {
                val event = DataFile.CARD_TEMPLATE_EVENTS
                val couponCount = TemplateDataStore.readValueFlow(activity, null).first()
                // With a count of 1 this writes 0 and calls onUseCoupon. With 0 the result is -1,
                // so nothing is written and the listener is not called, but the dialog is still
                // dismissed and the click is still logged.
                val newCouponCount = couponCount - 1
                if (newCouponCount >= 0) {
                    TemplateDataStore.writeValue(activity, event, "prefCardEventUnlockCoupon", newCouponCount)
                    listener?.onUseCoupon()
                }
                dismissAllowingStateLoss()
                EventLogger.logEvent(BundleFactory.bundleOf("button", "use"), "CardEvent_UnlockDialog_show")
            }
        }
        view.findViewById<AppCompatTextView>(R.id.tv_continue_button)!!.setOnClickListener {
            listener?.onClose()
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            listener?.onClose()
            dismissAllowingStateLoss()
        }
        EventLogger.logEvent("CardEvent_UnlockDialog_show")
    }
}
