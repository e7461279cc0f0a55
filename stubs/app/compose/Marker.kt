// Stand-in for an R8-merged marker class of unknown library origin (ScreenHelpers.createMarker makes one
// only while markers are enabled; nothing enables them here).
package app.compose

class Marker {
    companion object {
        @JvmField var isEnabled: Boolean = false
    }
}
