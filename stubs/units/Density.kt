// Stand-ins for Compose UI's Density and LayoutDirection under R8's names (units).
package units

interface Density {
    val density: Float
    val fontScale: Float
}

enum class LayoutDirection { Ltr, Rtl }
