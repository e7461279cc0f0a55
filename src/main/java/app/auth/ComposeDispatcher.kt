package app.auth

import app.billing.BillingPlan
import app.compose.BillingPlanCard
import androidx.compose.runtime.Composer as UiComposer
import app.popup.LimitedDealUi
import androidx.compose.ui.Modifier as ModifierState

/**
 * Invoking this re-runs one of two composables with the captured arguments. The public
 * constructors fix kind 0 with a String subject and kind 1 with a BillingPlan, so the casts below
 * match.
 */
class ComposeDispatcher private constructor(
    @JvmField val kind: Int,
    @JvmField val subject: Any?,
    @JvmField val onAction: (Any?) -> Any?,
    @JvmField val onDismiss: () -> Any?,
    @JvmField val flagOne: Boolean,
    @JvmField val flagTwo: Boolean,
    @JvmField val modifierState: ModifierState,
    @JvmField val changedFlags: Int
) : (Any?, Any?) -> Any? {

    constructor(
        subject: String,
        onAction: (Any?) -> Any?,
        onDismiss: () -> Any?,
        flagOne: Boolean,
        flagTwo: Boolean,
        modifierState: ModifierState,
        changedFlags: Int
    ) : this(0, subject, onAction, onDismiss, flagOne, flagTwo, modifierState, changedFlags)

    constructor(
        flagOne: Boolean,
        flagTwo: Boolean,
        subject: BillingPlan,
        onDismiss: () -> Any?,
        onAction: (Any?) -> Any?,
        modifierState: ModifierState,
        changedFlags: Int
    ) : this(1, subject, onAction, onDismiss, flagOne, flagTwo, modifierState, changedFlags)

    override fun invoke(composerValue: Any?, changed: Any?): Any? {
        when (kind) {
            // m_2.d (the email sign-in field; kotlin/jvm/internal/m_2.java is still excluded, and its d
            // is the only maker of kind 0):
            // 0 -> {
            //     val composer = composerValue as UiComposer
            //     // Bit 0 is always set in the flags passed down, whatever changedFlags holds.
            //     val processed = LimitedDealUi.spreadBits(changedFlags or 1)
            //     val isLoading = flagTwo
            //     kotlin.jvm.internal.m_2.d(
            //         subject as String,
            //         onAction,
            //         onDismiss,
            //         flagOne,
            //         isLoading,
            //         modifierState,
            //         composer,
            //         processed
            //     )
            // }
            0 -> throw UnsupportedOperationException("ComposeDispatcher kind 0 waits on m_2.d (kotlin/jvm/internal/m_2.java is still excluded)")
            else -> {
                val composer = composerValue as UiComposer
                val processed = LimitedDealUi.spreadBits(changedFlags or 1)
                BillingPlanCard(
                    flagOne,
                    flagTwo,
                    subject as BillingPlan,
                    onDismiss,
                    onAction,
                    modifierState,
                    composer,
                    processed
                )
            }
        }

        return Unit
    }
}
