/*
 * A dialog that shows the finished picture of one painting task on a dated greeting card and can
 * export that card as a PNG. newInstance stores the task id and type as arguments and attaches the
 * save callback. onViewCreated reads them back and stops early if either is unset. Otherwise it
 * fills the date, weekday and greeting text and binds the preview through a LiveData observer.
 * saveGreetingCard renders the on-screen card into a bitmap, writes it to the cache on the IO
 * dispatcher, and then reports the file to the listener and dismisses the dialog on the main
 * thread.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.ixvonix.lib.WindowUtils
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.GreetingCardViewModel
import com.ixvonix.lib.ItemClickListener
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.Resource
import com.ixvonix.lib.SaveCallback
import com.ixvonix.lib.SwitchClickListener
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTask

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareGreetTaskDialogFragment: BaseDialogFragment() {
    private var previewImage: AppCompatImageView? = null
    private var closeButton: AppCompatImageView? = null
    private var dateText: AppCompatTextView? = null
    private var weekText: AppCompatTextView? = null
    private var tipsText: AppCompatTextView? = null
    /**
     * "" and -1 are the unset markers that onViewCreated checks before binding anything.
     */
    private var taskId: String = ""
    private var taskType: Int = -1
    /**
     * Assigned only after the argument check passes; saveGreetingCard reads it, so it must not run
     * before that point.
     */
    lateinit var cardView: View
    /**
     * Set by Factory.newInstance and called with the saved file after each export.
     */
    private var listener: SaveCallback? = null
    /** Hears the "share pictures only" button; set when the callback given to newInstance takes it. */
    @JvmField
    var shareListener: com.ixvonix.lib.ShareCardListener? = null
    private lateinit var viewModel: GreetingCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransparentTheme)
        applyDialogStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_share_greet_tips, container)
        dialog?.window?.let {
            WindowUtils.setupDialogWindow(0, it, 1)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity nothing is bound, because the greeting text, task lookup and
        // listeners all need it.
        val parentActivity = activity ?: return
        arguments?.let { it.getString("taskId", "").let { id ->
            taskId = id
            taskType = it.getInt("taskType", -1)
        } }
        // Leaves the inflated layout shown but unbound, with no click handlers, not even the close
        // button.
        if (taskId.isEmpty() || taskType == -1) {
            return
        }
        // init views
        previewImage = view.findViewById(R.id.iv_preview)
        cardView = view.findViewById(R.id.view_share_card)
        closeButton = view.findViewById(R.id.iv_close)
        dateText = view.findViewById(R.id.tv_date)
        weekText = view.findViewById(R.id.tv_week)
        tipsText = view.findViewById(R.id.tv_tips)
        viewModel = ViewModelProvider(this).get(GreetingCardViewModel::class.java)
        // init date
        val dateString = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        val month = SimpleDateFormat("MMM", Locale.ENGLISH).format(Date())
        val weekDay = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date())
        var dateComma = "$month $dateString"
        dateText?.text = dateComma
        weekText?.text = weekDay
        tipsText?.text = viewModel.getGreetingText(parentActivity, true)
        // The observer is tied to viewLifecycleOwner, so preview updates stop once the view is
        // destroyed; each emission runs PreviewBinder.onChanged.
        PaintingTaskManager.PaintingTaskStore.getPaintingTask(PaintingTaskManager.STORE, parentActivity.application, taskId).observe(viewLifecycleOwner, PreviewBinder(this, parentActivity))

        // wallpaper tasks use their own card background
        if (taskType == 1) {
            cardView.setBackgroundResource(R.drawable.bg_share_greet_card_wallpaper)
        }

        view.findViewById<View>(R.id.tv_share_greet).setOnClickListener(ItemClickListener(10, this, parentActivity))
        view.findViewById<View>(R.id.tv_share_task).setOnClickListener(SwitchClickListener(this, 13))
        closeButton?.setOnClickListener { dismissAllowingStateLoss() }
        EventLogger.logEvent("ShareCard_Page_onCreate")
    }

    /**
     * Draws the greeting card as it is on screen into the share cache and hands the file to the
     * listener (see saveGreetingTask). Runs after layout, so the card has its size.
     */
    fun saveGreetingCard(activity: FragmentActivity) {
        // Bitmap.createBitmap throws for a zero width or height, so an unmeasured card just
        // exports nothing.
        if (cardView.width <= 0 || cardView.height <= 0) return
        // ARGB_8888 uses 4 bytes per pixel; for example, a 1000 by 1500 px card takes 6,000,000
        // bytes until it is recycled.
        val bitmap = Bitmap.createBitmap(cardView.width, cardView.height, Bitmap.Config.ARGB_8888)
        cardView.draw(Canvas(bitmap))
        // The fixed name means each export overwrites the previous one.
        val file = File(activity.cacheDir, "greeting_card.png")
        lifecycleScope.launch(Dispatchers.IO) {
            // use closes the stream only after saveGreetingTask returns, which includes the
            // main-thread callback.
            FileOutputStream(file).use { output -> saveGreetingTask(bitmap, output, this@ShareGreetTaskDialogFragment, file) }
        }
    }

    // Writes the bitmap to the stream, then notifies the listener and closes the dialog on the main thread.
    private suspend fun saveGreetingTask(bitmap: Bitmap, output: FileOutputStream, data: ShareGreetTaskDialogFragment, file: File) {
        // PNG is lossless, so Android ignores the quality value 90 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, output)
        // The bitmap is recycled right after compression and must not be drawn again.
        bitmap.recycle()
        output.flush()
        withContext(Dispatchers.Main) {
            data.apply {
                listener?.onSaved(file)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Applies each task emission to the preview: wallpaper tasks (type 1) first get a 180 by 310
     * dp frame, then the task's finished image is shown.
     */
    private class PreviewBinder(private val greetDialog: ShareGreetTaskDialogFragment, private val activity: FragmentActivity): Observer<Resource<PaintingTask>> {
        override fun onChanged(data : Resource<PaintingTask>) {
            if (greetDialog.taskType == 1) {
                greetDialog.previewImage?.let {
                    val wHContainer = floatArrayOf(180.0f, 310.0f)
                    it.layoutParams = it.layoutParams?.apply {
                        width = DensityUtils.dpToPx(wHContainer[0]).toInt()
                        height = DensityUtils.dpToPx(wHContainer[1]).toInt()
                    }
                    it.invalidate()
                }
            }
            greetDialog.previewImage?.let {
                // A Resource without data sets a null bitmap, which clears the preview.
                it.setImageBitmap(data.data?.getFinishImage(activity))
            }
        }
    }

    companion object {
        const val UNSET = 0
    }
    object Factory {
        /**
         * Builds the dialog with the arguments that onViewCreated validates.
         */
        fun newInstance(taskId: String, type: Int, callback: SaveCallback): ShareGreetTaskDialogFragment = ShareGreetTaskDialogFragment().apply {
            arguments = Bundle().also {
                it.putString("taskId", taskId)
                it.putInt("taskType", type)
            }
            listener = callback
            // Remains null unless the same callback also implements ShareCardListener.
            shareListener = callback as? com.ixvonix.lib.ShareCardListener
        }
    }
}
