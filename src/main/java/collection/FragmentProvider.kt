/*
 * Picks a view-model owner: kind 0 gives the hosting activity, and any other kind gives the
 * fragment itself.
 */
package collection

class FragmentProvider(
    val fragment: InsertCollectionFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.requireActivity()
            }
            else -> {
                fragment
            }
        }
    }
}
