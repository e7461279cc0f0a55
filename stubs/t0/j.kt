// Stand-in for Compose foundation's R8-renamed restart lambda of Image (t0.j): reruns Image (merged by R8 into
// font.DrawableUtils.drawIcon) with the arguments it was given, the changed flags marked as forced.
package t0

import androidx.compose.runtime.Composer

class j(
    private val painter: u1.b_2,
    private val contentDescription: String?,
    private val modifier: i1.o_2?,
    private val alignment: i1.g_2?,
    private val contentScale: f2.i_2?,
    private val alpha: Float,
    private val colorFilter: p1.n_2?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        font.DrawableUtils.drawIcon(
            painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter,
            composer, uq.k_2.D(changed or 1), defaults,
        )
    }
}
