// Stand-in for an R8-renamed SDK callback interface (cn.i_2) that the merged class
// app.facebook.util.FacebookHelper implements: stop() ends what it tracks.
package cn

interface i_2 {
    fun stop()
}
