package app.editor.layer

import app.restore.RestorationResultFragment
import app.restore.RestorationUiModel
import app.restore.SetPathCoroutine
import ixvelio.app.remove.customview.BeforeAfterImageSlider

/**
 * An R8-merged adapter of a screen's `updateUi` function reference (its arity, receiver, owner, name, signature and
 * flags as the compiler passes them; a suspend function of the state, as collectLatest takes it), handed to a ui-state
 * flow's collectLatest; [kind]
 * picks whose updateUi it is. Written from its callers: kind 1 is the restoration result's
 * (app.restore.RestorationResultFragment): the photo before and its restored copy after on the fragment's
 * before/after slider, and, once the copy is shown, the watermark laid over it (SetPathCoroutine).
 */
@Suppress("UNUSED_PARAMETER")
class UiCallbackAdapter(
    arity: Int,
    private val receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : suspend (Any?) -> Unit {

    private var shownBefore: String? = null
    private var shownAfter: String? = null

    override suspend fun invoke(state: Any?) {
        when (kind) {
            else -> {
                val s = state as RestorationUiModel
                val fragment = receiver as RestorationResultFragment
                // Gone with the view (onDestroyView clears it): nothing to show on.
                val slider = fragment.binding?.target as BeforeAfterImageSlider? ?: return
                val before = s.editBitmapFilePath
                if (!before.isNullOrEmpty() && before != shownBefore) {
                    shownBefore = before
                    shownAfter = null
                    slider.setBeforeImage(before)
                }
                val after = s.outputFilePath
                if (!after.isNullOrEmpty() && after != shownAfter) {
                    shownAfter = after
                    slider.setAfterImage(after)
                    // Laid out by then: the watermark goes over the shown copy.
                    slider.post { if (fragment.binding != null) SetPathCoroutine(fragment, after).invoke() }
                }
            }
        }
    }
}
