package colorpicker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.screen.removebg.editbackground.OpenColorPickerDialogUseCase
import ixvelio.app.remove.screen.removebg.editbackground.PickedColor

/**
 * A colour picker: a grid of hues in light, full and dark shades. A tap sets the "color_picker"
 * result (the PickedColor) for the fragment that showed it and closes the dialog.
 */
class ColorPickerDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val size = (40 * resources.displayMetrics.density).toInt()
        return GridLayout(requireContext()).apply {
            columnCount = HUES
            for (value in listOf(1f, 0.75f, 0.45f)) for (i in 0 until HUES) {
                val hex = String.format("#%06X", 0xFFFFFF and Color.HSVToColor(floatArrayOf(i * 360f / HUES, 0.8f, value)))
                addView(View(context).apply {
                    setBackgroundColor(Color.parseColor(hex))
                    setOnClickListener {
                        parentFragmentManager.setFragmentResult("color_picker", bundleOf(OpenColorPickerDialogUseCase.PICKED_COLOR to PickedColor(hex)))
                        dismiss()
                    }
                }, GridLayout.LayoutParams().apply { width = size; height = size })
            }
        }
    }

    private companion object {
        const val HUES = 8
    }
}
