// Stand-in for Coil 2's ImageRequest.Builder under the R8-renamed name ClothItemModel builds its image
// request by (Coil is Android-only, served as AARs): the image's data and listener as fields, its target
// view and placeholder; build() makes the coil.request.ImageRequest the loader (a9.q_2) runs.
package app.passport

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

class PassportSelection(private val context: Context) {
    @JvmField var data: Any? = null
    @JvmField var listener: ImageRequest.Listener? = null
    private var target: ImageView? = null
    private var placeholder = 0

    fun target(imageView: ImageView) = apply { target = imageView }

    fun placeholder(drawableRes: Int) = apply { placeholder = drawableRes }

    fun build(): ImageRequest = ImageRequest.Builder(context).data(data).listener(listener).placeholder(placeholder)
        .apply { target?.let { target(it) } }.build()
}
