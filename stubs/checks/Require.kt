// Stand-in for Guava's R8-outlined Preconditions.checkArgument(condition, template, arg) (checks.Require, the
// argument first): throws IllegalArgumentException with the formatted message when the condition is false.
package checks

object Require {
    @JvmStatic
    fun argument(arg: Any?, template: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(com.google.common.base.Strings.lenientFormat(template, arg))
    }
}
