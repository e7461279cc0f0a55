// Stand-in for media3's R8-renamed MediaSession.ControllerInfo (androidx.media3.session): the controller a
// session command comes from, handed on with the command.
package app.common

class PlaybackRequest @JvmOverloads constructor(@JvmField val packageName: String = "", @JvmField val uid: Int = 0)
