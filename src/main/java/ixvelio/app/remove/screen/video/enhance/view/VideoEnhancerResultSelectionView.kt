/*
 * Inflates the result selector's layout into this LinearLayout and keeps its three option texts
 * and quality icon in a Binding. Each option text gets a debounced click listener built with this
 * view and the option's index. setSelection marks exactly one of the three texts as selected by
 * comparing the option with ORIGIN, COMPARE and RESULT. It then passes this view and the option to
 * the listener, if one is set.
 */
package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.video.slider.SelectionClickListener
import app.video.slider.SliderOption
import extensions.setDebouncedClickListener
import ixvelio.app.remove.R

/**
 * The result screen's mode selector: Original (left panel), Compare, and the result (right panel, with the
 * quality icon). A pick marks its option and tells the listener (the host, the option as second value).
 */
class VideoEnhancerResultSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class Binding(val leftPanel: TextView, val compare: TextView, val rightPanel: TextView, val qualityIcon: ImageView)

    val binding: Binding
    /**
     * Called with this view and the chosen option on every setSelection, even when the option is
     * unchanged. It is null until setOnOptionChangeListener, so selections made before then reach
     * no one.
     */
    private var listener: ((Any?, Any?) -> Any?)? = null

    init {
        // With attachToRoot true, the layout's views are added under this view and the returned
        // root is this view, so the ids below are looked up inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.video_enhancer_result_selection, this, true)
        binding = Binding(view.findViewById(R.id.option_origin), view.findViewById(R.id.option_compare),
            view.findViewById(R.id.option_result), view.findViewById(R.id.option_quality_icon))
        // Indexes 0, 1 and 2 follow the left, compare and right order of the texts.
        binding.leftPanel.setDebouncedClickListener(SelectionClickListener(this, 0))
        binding.compare.setDebouncedClickListener(SelectionClickListener(this, 1))
        binding.rightPanel.setDebouncedClickListener(SelectionClickListener(this, 2))
    }

    fun setQualityIcon(icon: Int) = binding.qualityIcon.setImageResource(icon)

    fun setOnOptionChangeListener(listener: (Any?, Any?) -> Any?) {
        // A later call replaces the earlier listener, since only one is kept.
        this.listener = listener
    }

    fun setSelection(option: SliderOption) {
        binding.leftPanel.isSelected = option == SliderOption.ORIGIN
        binding.compare.isSelected = option == SliderOption.COMPARE
        binding.rightPanel.isSelected = option == SliderOption.RESULT
        listener?.invoke(this, option)
    }
}
