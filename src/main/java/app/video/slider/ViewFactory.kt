/*
 * Builds one object per call, chosen by the index fixed at construction: paints, a media player,
 * the cache directory, editor menus and bars, overlay and guide views, loaders, or a premium-offer
 * screen launch. The result's type varies with the index, so a caller must cast it to what its
 * index produces. Every call creates a fresh instance for the indices that construct one.
 */
package app.video.slider

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import functions.Action
import androidx.media3.exoplayer.ExoPlayer.Builder as PlayerBuilder
import app.overlay.OverlayView
import app.overlay.PlaceholderView
import app.premium.DealType
import app.premium.PremiumPlanIntents
import app.texture.TextureLoader
import app.view.DisplayUtils
import norvitra.home.MappingFlow
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.crop.CropMenuEpoxyController
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView

class ViewFactory(val context: Context, val index: Int) :
  Action {

  override fun invoke() = when (index) {
    0 -> {
      Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.ink100)
        // An alpha of 177 out of 255 leaves the ink color about 69 percent opaque.
        alpha = 177
      }
    }

    1 -> {
      Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.blue_500)
      }
    }

    2 -> {
      // Each call returns a new player that the caller owns and must release.
      PlayerBuilder(context).build()
    }

    3 -> {
      // Throws IllegalStateException if the context has no cache directory; mkdirs creates it when
      // absent, and apply returns the directory itself.
      val cacheDir = context.cacheDir ?: error("cacheDir == null")
      cacheDir.apply { mkdirs() }
    }

    4 -> {
      // The menu is 130 dp tall, converted to pixels, and fills the width of a LinearLayout
      // parent.
      AdjustMenuView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          DisplayUtils.dpToPx(130f)
        ).apply {
          gravity = Gravity.CENTER
        }
      }
    }

    5 -> {
      // A 38 dp bar that shows only the apply button and carries the adjust title; index 8 is the
      // same apart from the filters title.
      EditorBottomBar(context, null).apply {
        layoutParams = LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          DisplayUtils.dpToPx(38f)
        )
        setDoneButtonVisible(false)
        setApplyButtonVisible(true)
        setTitle(context.getString(R.string.common_adjust))
      }
    }

    6 -> {
      val data = DisplayUtils.dataStore(context).data
      MappingFlow(data, 0)
    }

    7 -> {
      LutFilterMenuView(context, null).apply {
        layoutParams = LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          DisplayUtils.dpToPx(130f)
        ).apply {
          gravity = Gravity.CENTER
        }
      }
    }

    8 -> {
      EditorBottomBar(context, null).apply {
        layoutParams = LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          DisplayUtils.dpToPx(38f)
        )
        setDoneButtonVisible(false)
        setApplyButtonVisible(true)
        setTitle(context.getString(R.string.common_filters))
      }
    }

    9 -> {
      OverlayView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
      }
    }

    10 -> {
      // A 2 dp vertical line centered horizontally and hidden until a caller shows it; index 11 is
      // its horizontal counterpart.
      View(context).apply {
        layoutParams = FrameLayout.LayoutParams(
          DisplayUtils.dpToPx(2f),
          ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
          gravity = Gravity.CENTER_HORIZONTAL
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.cyan))
        visibility = View.GONE
      }
    }

    11 -> {
      View(context).apply {
        layoutParams = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          DisplayUtils.dpToPx(2f)
        ).apply {
          gravity = Gravity.CENTER_VERTICAL
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.cyan))
        visibility = View.GONE
      }
    }

    12 -> {
      // The placeholder fills its frame parent but starts GONE.
      PlaceholderView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
        visibility = View.GONE
      }
    }

    13 -> {
      TextureLoader(context)
    }

    14 -> {
      CropMenuEpoxyController(context)
    }

    15 -> {
      LayerBackgroundView(context).apply {
        // A generated id gives this view a unique identity in its hierarchy; index 16 does the
        // same for a plain image view.
        id = View.generateViewId()
        layoutParams = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
          gravity = Gravity.CENTER
        }
      }
    }

    16 -> {
      AppCompatImageView(context).apply {
        id = View.generateViewId()
        layoutParams = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
          gravity = Gravity.CENTER
        }
      }
    }

    17 -> {
      // Index 17 and every other unmatched index start the same premium plan screen for a limited
      // deal and return no view.
      context.startActivity(
        PremiumPlanIntents.createIntent(
          context,
          "limited_deal_popup",
          DealType.LIMITED_DEAL
        )
      )
    }


    else -> {
      context.startActivity(
        PremiumPlanIntents.createIntent(
          context,
          "limited_deal_popup",
          DealType.LIMITED_DEAL
        )
      )
    }

  }
}
