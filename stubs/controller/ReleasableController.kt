// Stand-in for an R8-renamed library interface (controller.ReleasableController): a controller a composable holds
// while it is in the composition; release() frees what it holds when the composable leaves.
package controller

fun interface ReleasableController {
    fun release()
}
