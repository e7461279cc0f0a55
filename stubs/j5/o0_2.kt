// Stand-in for an R8-renamed media3 type that BottomInsetListener's event form hands its bottom
// padding to through t(dp); only that member is called, and nothing in the build sends such an event.
package j5

interface o0_2 {
    fun t(value: Float)
}
