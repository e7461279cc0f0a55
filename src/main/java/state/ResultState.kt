package state

/**
 * Where the picker's image preparation for a tool stands (PremiumResult.getState(): what
 * PickerViewModel.submit reports): nothing asked yet, or being prepared.
 */
abstract class ResultState

/** Nothing submitted, or the last result consumed (PremiumResult.reset). */
object Idle : ResultState()

/** An image is being prepared; further submits are dropped until it's done. */
object Loading : ResultState()
