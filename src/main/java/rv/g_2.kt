package rv

/** A tool's try-now popup (SharedHelpers.TryNowDialog): [d] is the raw resource of its looping preview clip. */
data class g_2(@JvmField val d: Int)
