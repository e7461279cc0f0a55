// Stand-in for Coil 2's coil.size.ViewSizeResolver (Coil is Android-only, served as AARs): a request
// sized to a view. The stand-in loader decodes at the image's own size, so the size is only kept.
package coil.size

import android.view.View

class ViewSizeResolver<T : View>(val view: T)
