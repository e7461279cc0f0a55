// Stand-in for an R8-merged lambda class of Compose foundation (a2.b_2): kind 19, the only kind the tree
// makes, is the restored pager's page count, the third saved value.
package a2

class b_2(@JvmField val list: List<*>, @JvmField val kind: Int) : () -> Int {
    override fun invoke(): Int = list[2] as Int
}
