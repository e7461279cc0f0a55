package app.home2

/**
 * A class to represent a generation of work.
 *
 * @property workSpecId The [WorkSpec] id.
 * @property generation The generation of the `WorkSpec`.
 */
data class WorkGenerationalId(val workSpecId: String, val generation: Int)
