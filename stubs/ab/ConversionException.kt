// Stand-in for an R8-merged exception class (ab.ConversionException): kind 19 is thrown for a layer menu item of none of
// the three known kinds (uw.EditorMenuUtilsKt's copyMenuItem and typeName), as Kotlin's NoWhenBranchMatchedException.
package ab

class ConversionException(val flag: Boolean, val kind: Int) : RuntimeException("unexpected value (kind $kind)")
