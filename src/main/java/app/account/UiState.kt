/*
 * Immutable account screen state whose defaults are null, false and 0. Its companion copy lets
 * Java code build a changed copy, choosing with a bit mask which fields keep their old value.
 */
package app.account

data class AccountUiState(
    val username: String? = null,
    val email: String? = null,
    val photoUrl: String? = null,
    val hasSubscription: Boolean = false,
    val isAppsumoSubscription: Boolean = false,
    val isLoading: Boolean = false,
    val updatePaymentUrl: String? = null,
    val usedCredit: Int = 0,
    val availableCredit: Int = 0,
    val appSumoTier: String? = null,
    val isPricingPlanV2: Boolean = false
) {
    companion object {
        /** copy for the Java collectors: each field whose bit is set in [mask] keeps its value. */
        @JvmStatic
        fun copy(state: AccountUiState, username: String?, email: String?, photoUrl: String?, hasSubscription: Boolean, isAppsumoSubscription: Boolean, isLoading: Boolean, updatePaymentUrl: String?, usedCredit: Int, availableCredit: Int, appSumoTier: String?, isPricingPlanV2: Boolean, mask: Int): AccountUiState {
            // Bit i matches the i-th constructor parameter. For example, mask 5 (binary 101) keeps
            // username and photoUrl from state and takes every other field from the arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // Arguments are positional, so the bit order must follow the constructor's parameter
            // order. A new field needs both a parameter and the next bit.
            return AccountUiState(
                if (keep(0)) state.username else username, if (keep(1)) state.email else email,
                if (keep(2)) state.photoUrl else photoUrl, if (keep(3)) state.hasSubscription else hasSubscription,
                if (keep(4)) state.isAppsumoSubscription else isAppsumoSubscription, if (keep(5)) state.isLoading else isLoading,
                if (keep(6)) state.updatePaymentUrl else updatePaymentUrl, if (keep(7)) state.usedCredit else usedCredit,
                if (keep(8)) state.availableCredit else availableCredit, if (keep(9)) state.appSumoTier else appSumoTier,
                if (keep(10)) state.isPricingPlanV2 else isPricingPlanV2,
            )
        }
    }
}
