/*
 * Inflates a fixed layout into itself and takes the back icon, the title and the spinner include
 * from it. By default, back calls the host activity's onBackPressed; setOnBackClickListener
 * replaces that listener so a screen can intercept the click. In translation mode the two spinners
 * share language state through CameraConfig. setSpinnerItems sets the tmp indexes, each pick
 * writes its spinner's tmp index, and CameraConfig.confirmSelection decides whether the letter and
 * name are kept or the spinner returns to its old item.
 */
package com.ralnodor.common.ui.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.ralnodor.common.R
import com.ralnodor.common.databinding.IncludeSpinnerViewBinding
import com.skydoves.powerspinner.IconSpinnerAdapter
import com.skydoves.powerspinner.IconSpinnerItem
import com.skydoves.powerspinner.PowerSpinnerView
import config.CameraConfig

/**
 * Title bar of the real pages: back button, title, and in translation mode the two language
 * spinners in place of the title. Back closes the screen unless a back handler says it handled it.
 */
class RealTopTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val ivBack: ImageView
    /**
     * Nullable in type, but requireViewById throws instead of returning null, so it is set once
     * init has run.
     */
    val tvTitle: TextView?
    private val spinnerBinding: IncludeSpinnerViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_real_top_bar, this, true)
        ivBack = requireViewById(R.id.iv_back)
        tvTitle = requireViewById(R.id.tv_title)
        // The include is bound through its root id, so the layout's include must carry the id
        // spinner_view.
        spinnerBinding = IncludeSpinnerViewBinding.bind(requireViewById(R.id.spinner_view))
        // In a context that is not an Activity, the safe cast yields null and the default back
        // does nothing.
        ivBack.setOnClickListener {
            (context as? Activity)?.onBackPressed()
        }
    }

    /**
     * Pads the bar by the status bar height, for screens drawn under a transparent status bar.
     */
    fun setStatusBarHeight(fitStatusBar: Boolean) {
        // false sets the top padding back to 0, undoing an earlier true.
        val top = if (fitStatusBar) BarUtils.getStatusBarHeight() else 0
        setPadding(paddingLeft, top, paddingRight, paddingBottom)
    }

    fun setTitle(title: String) {
        tvTitle?.text = title
    }

    /**
     * 0 is the white back icon and title for dark screens; any other mode is black.
     */
    fun setBackModel(mode: Int) {
        // Only 0 gives white; setBackModel(1) and setBackModel(2) both give black.
        val color = if (mode == 0) Color.WHITE else Color.BLACK
        ivBack.setColorFilter(color)
        tvTitle?.setTextColor(color)
    }

    /**
     * 0 is a transparent bar; any other mode is white.
     */
    fun setHeadBackgroundMode(mode: Int) {
        setBackgroundColor(if (mode == 0) Color.TRANSPARENT else Color.WHITE)
    }

    /**
     * onBack returns true when it handled the click; otherwise the activity goes back.
     */
    fun setOnBackClickListener(activity: Activity, onBack: () -> Boolean) {
        // Replaces the default listener set in init, so the two never both run for one click.
        ivBack.setOnClickListener {
            if (!onBack()) {
                activity.onBackPressed()
            }
        }
    }

    fun setBackClick(activity: Activity, onBack: () -> Boolean) {
        setOnBackClickListener(activity, onBack)
    }

    /**
     * Shows the from / to language spinners in place of the title, starting at the given indexes,
     * which become the pair in use; a choice is kept in CameraConfig as the scan camera keeps it.
     * configure gets each spinner.
     */
    fun setSpinnerItems(fromIndex: Int, toIndex: Int, configure: (PowerSpinnerView) -> Unit) {
        // Runs before the spinners are built, because they start at CameraConfig.tmpFromIndex and
        // tmpToIndex rather than at fromIndex and toIndex directly.
        CameraConfig.initTmpIndex(fromIndex, toIndex)
        tvTitle?.visibility = View.GONE
        spinnerBinding.root.visibility = View.VISIBLE
        spinnerBinding.leftSpinner.showLanguages(CameraConfig.tmpFromIndex, configure,
            { CameraConfig.tmpFromIndex = it }) { letter, name ->
            CameraConfig.fromLetter = letter
            CameraConfig.fromName = name
        }
        spinnerBinding.rightSpinner.showLanguages(CameraConfig.tmpToIndex, configure,
            { CameraConfig.tmpToIndex = it }) { letter, name ->
            CameraConfig.toLetter = letter
            CameraConfig.toName = name
        }
    }

    /**
     * One language spinner starting at index, whose language is kept: a pick sets the tentative
     * index, then keeps its letter and name if CameraConfig accepts the pair, or goes back to the
     * old item.
     */
    private fun PowerSpinnerView.showLanguages(
        index: Int,
        configure: (PowerSpinnerView) -> Unit,
        setTmpIndex: (Int) -> Unit,
        keep: (letter: String, name: String) -> Unit
    ) {
        setSpinnerAdapter(IconSpinnerAdapter(this))
        setItems(CameraConfig.spinnerItems)
        selectItemByIndex(index)
        // Keeps the starting language at once, so CameraConfig has a letter and name even if the
        // user never picks one; an index outside letterArray or spinnerItems throws here.
        keep(CameraConfig.letterArray[index], CameraConfig.spinnerItems[index].text.toString())
        // configure runs after the items and selection are set, so it sees the finished spinner.
        configure(this)
        setOnSpinnerItemSelectedListener<IconSpinnerItem> { oldIndex, _, newIndex, newItem ->
            setTmpIndex(newIndex)
            // The tmp index is written before confirmSelection, so the check sees the new pair.
            // The first lambda keeps the pick, and the second returns the spinner to oldIndex.
            CameraConfig.confirmSelection({
                keep(CameraConfig.letterArray[newIndex], newItem.text.toString())
            }, {
                selectItemByIndex(oldIndex)
            })
        }
    }

    /**
     * Closes an open language list.
     */
    fun reset() {
        // Both lists are closed, whichever of them is open.
        spinnerBinding.leftSpinner.dismiss()
        spinnerBinding.rightSpinner.dismiss()
    }
}
