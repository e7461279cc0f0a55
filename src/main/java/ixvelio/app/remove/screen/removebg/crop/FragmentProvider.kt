/*
 * Supplies one object chosen by index. Index 0 gives the fragment's activity, and 1 gives its
 * arguments, throwing if they are null. Any other index gives the fragment itself.
 */
package ixvelio.app.remove.screen.removebg.crop

class FragmentProvider(
  private val fragment: CropImageFragment,
  private val index: Int
) : () -> Any {
  // The fragment whose own store LambdaDispatch kind 23 (CropOwnerProducer) reads.
  val owner: CropImageFragment get() = fragment

  override fun invoke(): Any {
    return when(index) {
      0 -> fragment.requireActivity()
      1 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
      else -> fragment
    }
  }
}
