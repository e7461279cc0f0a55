// Stand-in for Compose ui's R8-renamed PopupLayout as DispatchLambda kind 27 (canCalculatePosition) reads it:
// the parent's layout coordinates (whether they are attached) and the popup content's measured size.
package app.popup

class PopupHost {
    @JvmField var parentCoordinates: ParentCoordinates? = null
    @JvmField var popupContentSize: Any? = null

    fun interface ParentCoordinates {
        fun isAttached(): Boolean
    }

    companion object {
        @JvmStatic
        fun coordinatesOf(host: PopupHost): ParentCoordinates? = host.parentCoordinates
    }
}
