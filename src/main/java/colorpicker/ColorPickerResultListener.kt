package colorpicker

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import ixvelio.app.remove.screen.removebg.editbackground.OpenColorPickerDialogUseCase
import ixvelio.app.remove.screen.removebg.editbackground.PickedColor

/**
 * The "color_picker" result of ColorPickerDialog: [kind] 0 hands the picked colour to [onColor] as its hex digits
 * without the leading '#' ("RRGGBB"), the form its handlers take (CollageViewInitializer kind 1, ColorPickedHandler).
 */
class ColorPickerResultListener(private val kind: Int, private val onColor: (String) -> Any?) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val picked = result.getSerializable(OpenColorPickerDialogUseCase.PICKED_COLOR) as? PickedColor ?: return
        onColor(picked.color.removePrefix("#"))
    }
}
