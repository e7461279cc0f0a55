// Stand-in for kotlin-reflect's R8-renamed FindClassInModule: C(module, classId, notFoundClasses) the
// module's class of that id. M is the app's own helper that R8 merged into the same class (SharedHelpers' removed-image
// concepts): the largest size of the image's aspect ratio that fits the template's frame.
package ec

object f_2 {
    @JvmStatic
    fun C(module: bo.w_2, classId: ap.b_2, notFoundClasses: androidx.core.app.a1_2): bo.e_2 =
        module.a(classId) ?: bo.e_2(0, rp.v_2.ERROR_NAME, emptyList())

    /** The size of aspect ratio [ratio]:1 (width over height) that fits in [frameWidth] x [frameHeight] (a ratio of 0: no width). */
    @JvmStatic
    fun M(ratio: Float, frameWidth: Int, frameHeight: Int): ixvelio.app.remove.melvovan.data.template.AspectRatio = when {
        ratio <= 0f -> ixvelio.app.remove.melvovan.data.template.AspectRatio(0, frameHeight)
        frameWidth / ratio <= frameHeight -> ixvelio.app.remove.melvovan.data.template.AspectRatio(frameWidth, (frameWidth / ratio).toInt())
        else -> ixvelio.app.remove.melvovan.data.template.AspectRatio((frameHeight * ratio).toInt(), frameHeight)
    }
}
