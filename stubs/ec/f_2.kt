// Stand-in for kotlin-reflect's R8-renamed FindClassInModule: C(module, classId, notFoundClasses) the
// module's class of that id.
package ec

object f_2 {
    @JvmStatic
    fun C(module: bo.w_2, classId: ap.b_2, notFoundClasses: androidx.core.app.a1_2): bo.e_2 =
        module.a(classId) ?: bo.e_2(0, rp.v_2.ERROR_NAME, emptyList())
}
