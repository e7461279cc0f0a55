/*
 * Runs one of eleven numbered actions, or a fallback, picked by an integer code given at
 * construction, on a target object also given at construction and an optional argument passed at
 * invocation. As a (Any?) -> Unit function type, an instance can be passed wherever a one-value
 * callback is expected. Each branch casts the target and the argument to the types it expects, so
 * a code paired with the wrong objects throws ClassCastException.
 */
package ixvelio.app.remove.screen.picker

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.compose.runtime.MutableFloatState

import coil.load

import insertlayer.InsertLayerCollectionView

import kotlin.jvm.internal.Ref

import navigation.NavigationExtensions
import p1.d
import w.d
import ixvelio.app.remove.screen.picker.PhotoSelectionGuideSheet as PickerBottomSheet

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.GenerateMoreItemView as GenerationStyleItemView
import ixvelio.app.remove.melvovan.screen.home.list.HomeSectionView
import ixvelio.app.remove.melvovan.screen.home.list.RecentImageView
import ixvelio.app.remove.melvovan.screen.home.view.HomeBannerView
import ixvelio.app.remove.melvovan.screen.home.view.HomeRecentView
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemView2 as HomeToolItemView

class ClickActionHandler(
    private val target: Any,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (action) {
            0 -> {
                val context = (target as StoreLinkOpener).context
                // Tries the market: scheme first; if no installed activity handles it, the catch
                // retries with the https store page, which a browser can open.
                try {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.photoeditor"))
                    )
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoeditor")
                        )
                    )
                }
            }
            1 -> (target as PickerBottomSheet).dismissAllowingStateLoss()
            // Codes 2, 5 and 6 pass the clicked View to the target's listener; when the listener
            // is null the click does nothing.
            2 -> (target as GenerationStyleItemView).clickListener?.onClick(arg as View)
            3 -> {
                val sectionView = target as HomeSectionView
                NavigationExtensions.navigatorOf(sectionView.host).navigate()
                sectionView.onActionHandled()
            }
            4 -> {
                val imageView = (target as RecentImageView).binding.thumbnail as ImageView
                // Loads the picked image asynchronously and shows the placeholder drawable until
                // the load finishes; code 7 does the same for a different item view.
                imageView.load(arg as Uri) {
                    placeholder(R.drawable.ic_image_place_holder)
                }
            }
            5 -> (target as HomeToolItemView).clickListener?.onClick(arg as View)
            6 -> (target as HomeBannerView).clickListener?.onClick(arg as View)
            7 -> {
                val imageView = (target as HomeRecentView).binding.thumbnail as ImageView
                imageView.load(arg as Uri) {
                    placeholder(R.drawable.ic_image_place_holder)
                }
            }
            8 -> (target as MutableFloatState).floatValue = arg as Float
            9 -> (arg as p1.r0).d(((target as w.c_2).d() as Number).toFloat())
            10 -> (target as InsertLayerCollectionView).controller.setItems(arg as List<Nothing>)
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = null
            }
        }
    }
}
