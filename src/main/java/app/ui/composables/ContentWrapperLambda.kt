/*
 * Restart block that replays one of two composable calls. Variant 0 calls handleIcon again with a
 * modifier and a visibility check; any other variant calls textSelectionHandle again with a text
 * direction and a SelectionController. Both paths rebuild their flags from the stored changed
 * flags ORed with 1 and ignore the incoming changed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.ui.handle.handleIcon
import app.ui.selection.textSelectionHandle
import kotlin.jvm.internal.Lambda

/**
 * first and second are untyped, and their types depend on variant; only the two public
 * constructors set them, which keeps the casts in invoke matched.
 */
class ContentWrapperLambda private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val isStartHandle: Boolean,
    private val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    constructor(modifier: Modifier, isVisible: () -> Boolean, isStartHandle: Boolean, changedFlags: Int) :
        this(0, modifier, isVisible, isStartHandle, changedFlags)

    /**
     * The direction is stored as first and the controller as second, the order in which the else
     * branch casts them back.
     */
    constructor(isStartHandle: Boolean, direction: ResolvedTextDirection, controller: SelectionController, changedFlags: Int) :
        this(1, direction, controller, isStartHandle, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                handleIcon(first as Modifier, second as () -> Boolean, isStartHandle, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(changedFlags or 1)
                textSelectionHandle(isStartHandle, first as ResolvedTextDirection, second as SelectionController, composer, flags)
            }
        }
    }
}
