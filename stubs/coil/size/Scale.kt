// Stand-in for Coil's Scale (coil.size.Scale): how a decoded image fits its target size (FILL covers it, FIT
// fits inside it).
package coil.size

enum class Scale {
    FILL,
    FIT,
}
