package colorpicker

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import ixvelio.app.remove.screen.removebg.editbackground.OpenColorPickerDialogUseCase
import ixvelio.app.remove.screen.removebg.editbackground.PickedColor

/** The "color_picker" result of ColorPickerDialog: [kind] 0 hands the picked "#RRGGBB" colour to [onColor]. */
class ColorPickerResultListener(private val kind: Int, private val onColor: (String) -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val picked = result.getSerializable(OpenColorPickerDialogUseCase.PICKED_COLOR) as? PickedColor ?: return
        onColor(picked.color)
    }
}
