/*
 * Parcelable result of a save: the passport template plus five optional image results, four
 * variants and a print layout, any of which may be null.
 */
package ixvelio.app.remove.norvitra.screen.save

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.PassportTemplate

@Parcelize
data class SaveResult(
    val variant1: SaveImageResult?,
    val template: PassportTemplate,
    val variant2: SaveImageResult?,
    val variant3: SaveImageResult?,
    val variant4: SaveImageResult?,
    val printTemplate: SaveImageResult?,
) : Parcelable
