// Stand-in for media3's R8-renamed player members as the app calls them on its ExoPlayer (app.media.internal.c0_2):
// f1() = prepare(), m1(mode) = setRepeatMode(mode). The ExoPlayer stand-in implements it.
package app.media.internal

interface c0_2 {
    fun f1()
    fun m1(mode: Int)
}
