package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import brush.BrushMode
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R

/** The manual tools: brush size, and brush / lasso / erase-mark tabs. */
class ManualToolsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var onBrushSizeChanged: ((Int) -> Unit)? = null
    private var onBrushTypeChanged: ((BrushMode) -> Unit)? = null
    private var onModeChanged: ((BrushMode) -> Unit)? = null

    /** Told the index of a tab the tab listener (Wrapper's tab case) selected, after refresh(). */
    @set:JvmName("setOnTabIndexChanged")
    var onTabChanged: ((Int) -> Unit)? = null
    /** Told a brush size picked on a slider (SliderChangeListener's manual-tool case: always true, the size). */
    var onValueChange: ((Boolean, Int) -> Unit)? = null

    /** The views the tab listener (Wrapper's tab case) shows and hides: the brush and lasso controls, the slider. */
    class DialogBinding(
        val brushGroup: Group,
        val lassoGroup: Group,
        val brushPlus: ImageView,
        val brushMinus: ImageView,
        val slider: Slider,
    )

    val dialogBinding = DialogBinding(Group(context), Group(context), ImageView(context), ImageView(context),
        Slider(context).apply { visibility = GONE })
    val sizeBar = SeekBar(context).apply { id = R.id.brush_size; max = 100; progress = 35 }
    val tabs = listOf(
        tab(R.id.tab_brush, R.string.tool_brush, BrushMode.BRUSH_PLUS),
        tab(R.id.tab_lasso, R.string.tool_lasso, BrushMode.LASSO_PLUS),
        tab(R.id.tab_erase, R.string.tool_erase_mark, BrushMode.BRUSH_MINUS),
    )

    init {
        orientation = VERTICAL
        addView(sizeBar)
        val row = LinearLayout(context)
        tabs.forEach { row.addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        addView(row)
        dialogBinding.run { listOf(brushGroup, lassoGroup, brushPlus, brushMinus, slider).forEach(::addView) }
        select(BrushMode.BRUSH_PLUS)
        sizeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                onBrushSizeChanged?.invoke(progress.coerceAtLeast(1))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun tab(viewId: Int, text: Int, mode: BrushMode) = TextView(context).apply {
        id = viewId
        setText(text)
        setPadding(16, 24, 16, 24)
        setOnClickListener {
            select(mode)
            onBrushTypeChanged?.invoke(mode)
            onModeChanged?.invoke(mode)
        }
    }

    private fun select(mode: BrushMode) {
        val index = listOf(BrushMode.BRUSH_PLUS, BrushMode.LASSO_PLUS, BrushMode.BRUSH_MINUS).indexOf(mode)
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index; tab.alpha = if (i == index) 1f else 0.6f }
    }

    fun setOnBrushSizeChanged(listener: (Int) -> Unit) {
        onBrushSizeChanged = listener
    }

    fun setOnBrushTypeChanged(listener: (BrushMode) -> Unit) {
        onBrushTypeChanged = listener
    }

    fun setOnTabChanged(listener: (BrushMode) -> Unit) {
        onModeChanged = listener
    }

    /** Lays the tools out again after the tab listener changed which controls show. */
    fun refresh() {
        requestLayout()
        invalidate()
    }
}
