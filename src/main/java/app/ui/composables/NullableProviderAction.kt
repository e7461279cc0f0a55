/*
 * Zero-argument provider that returns null for variant 0 and DefaultHandleColors for any other
 * variant; the two companion instances are the shared ready-made providers for those two results.
 */
package app.ui.composables

import kotlin.jvm.internal.Lambda

class NullableProviderAction(
    arity: Int,
    private val variant: Int,
) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> null
            else -> DefaultHandleColors
        }
    }

    companion object {
        @JvmField
        val NULL_VALUE = NullableProviderAction(0, 0)

        @JvmField
        val DEFAULT_COLORS = NullableProviderAction(0, 1)
    }
}
