/*
 * Describes one home service use-case tile: its title, image and GIF URLs, grid column, and
 * optional pro icon, deep link and ratio. Parcelize generates its Parcelable code so it can be put
 * in bundles and intents.
 */
package ixvelio.app.remove.screen.home.service.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeServiceUseCaseItem(
    val id: String,
    val title: String,
    val showTitle: Boolean,
    val imageUrl: String,
    val gifUrl: String,
    val showProIcon: Boolean = false,
    val deepLink: String = "",
    val gridCol: String,
    val ratio: String? = null
) : Parcelable
