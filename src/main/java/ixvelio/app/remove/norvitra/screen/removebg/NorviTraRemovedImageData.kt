/*
 * Parcelable wrapper around one Uri, so it can be passed in a Bundle.
 */
package ixvelio.app.remove.norvitra.screen.removebg

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NorviTraRemovedImageData(val objectUri: Uri) : Parcelable
