/*
 * Shows the option menu for one image layer and reports option taps and color picks to whoever
 * sets the two callbacks. The init block inflates the layout, binds it, and attaches the
 * listeners. The overridden properties give binding views to the base class. setItem stores the
 * item and redraws the preview, title, color list, auto light style and section visibility, so it
 * must run before any tap: every handler reads the lateinit item through menuItem.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import coil.load
import editormenu.EditorMenuBaseView
import uw.EditorMenuItem
import extensions.setDebouncedClickListener
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.EditorMenuImageBinding
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

/**
 * Menu for a single image layer. Every option button forwards to callback with the current item
 * and the tapped view, so the receiver tells options apart by the view. Lock and unlock flip the
 * item's lock first, so the receiver gets the new state.
 */
class EditorMenuImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?

) : EditorMenuBaseView(context, attrs) {

    val binding: EditorMenuImageBinding
    /**
     * Reading this before the first setItem throws, so a tap on any option before then crashes.
     */
    private lateinit var item: EditorMenuImageItem

    /**
     * Each callback gets the item from the latest setItem, including the copy made by the lock
     * toggles.
     */
    override val menuItem: EditorMenuItem
        get() {
            return item
        }
    override val shadowView: LayerActionItemView
        get() {
            return binding.btnShadow
        }
    override val outlineView: LayerActionItemView
        get() {
            return binding.btnOutline
        }
    override val adjustView: LayerActionItemView
        get() {
            return binding.optionAdjust
        }
    override val optionLockView: LayerActionItemView
        get() {
            return binding.optionLock
        }
    override val scrollView: NestedScrollView
        get() {
            return binding.scroller
        }

    /**
     * The controller is created on first use, which happens during init when the color list is set
     * up.
     */
    private val colorEpoxyController by lazy {
        ColorEpoxyController()
    }

    // Receives the current menu item and the clicked option view
    var callback: ((EditorMenuItem, View) -> Unit)? = null
    /**
     * Receives the current item and the color the color controller reports; the controller's other
     * two callback arguments are dropped.
     */
    var colorCallback: ((EditorMenuItem, Any?) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_menu_image, this)
        // bind only works because the inflate above has already attached the layout's children to
        // this view.
        binding = EditorMenuImageBinding.bind(this)

        binding.apply {
            btnAutoLight.setDebouncedClickListener {
                callback?.invoke(
                    menuItem, it
                )
            }

            optionDuplicate.setDebouncedClickListener {
                callback?.invoke(

                    menuItem, it
                )
            }

            optionDelete.setDebouncedClickListener {
                callback?.invoke(
                    menuItem, it
                )
            }

            optionTransform.setDebouncedClickListener {
                callback?.invoke(

                    menuItem, it
                )
            }

            optionLock.setDebouncedClickListener {
                // Storing the toggled copy first redraws the sections at once; for example,
                // locking an unlocked item shows the unlock row and hides both the sample row and
                // the scroller.
                setItem(item.copy(isLocked = !item.isLocked))
                callback?.invoke(
                    menuItem, it
                )
            }

            btnShadow.setDebouncedClickListener {
                callback?.invoke(menuItem, it)
            }

            btnOutline.setDebouncedClickListener {
                callback?.invoke(menuItem, it)
            }

            optionAdjust.setDebouncedClickListener {
                callback?.invoke(menuItem, it)
            }

            btnReplace.setDebouncedClickListener {
                callback?.invoke(menuItem, it)
            }

            btnReset.setDebouncedClickListener {
                callback?.invoke(menuItem, it)
            }

            btnSampleReplace.setDebouncedClickListener {
                callback?.invoke(menuItem, it)
            }

            optionSampleDelete.setDebouncedClickListener {
                callback?.invoke(menuItem, it)
            }

            llUnlock.secondary.setDebouncedClickListener {
                // This is the same toggle as optionLock, reached from the locked layout, where the
                // scroller holding optionLock is hidden.
                setItem(item.copy(isLocked = !item.isLocked))
                callback?.invoke(menuItem, it)
            }

            rvColor.apply {
                setItemSpacingDp(8)
                setController(colorEpoxyController)
                colorEpoxyController.setCallbacks { color, _, _ ->
                    colorCallback?.invoke(
                        menuItem, color
                    )
                }
            }
        }
    }

    fun setDoneClickListener(listener: OnClickListener) {
        // btnDone is not wired in init, so done taps do nothing until this is called.
        binding.btnDone.setDebouncedClickListener { listener.onClick(it) }
    }


    fun setItem(item: EditorMenuImageItem) {
        this.item = item

        // The preview image is loaded by coil from the item's uri.
        binding.preview.load(item.uri)
        binding.title.text = item.title

        // The color list shows only for graphic items, and the current color is marked as
        // selected.
        binding.rvColor.isVisible = item.isGraphic
        colorEpoxyController.selectedItem = item.color

        refreshOptionVisibility()
        refreshSampleState()

        // One section shows at a time: a locked item gets only the unlock row, an unlocked sample
        // gets llSample, and any other item gets the scroller with the normal options.
        binding.llUnlock.primary.isVisible = item.isLocked

        binding.llSample.isVisible = item.isSample && !item.isLocked
        binding.scroller.isVisible = !item.isSample && !item.isLocked

        // Update auto light button state
        val highlightColor = if (item.isAutoLightOn) {
            ContextCompat.getColor(context, R.color.blue)
        } else ContextCompat.getColor(context, R.color.brand)

        // The auto light button is tinted blue with the activated ripple when the feature is on,
        // and brand colored with the plain ripple when it is off.
        binding.btnAutoLight.apply {
            imageView.setColorFilter(highlightColor)
            textView.setTextColor(highlightColor)

            setBackgroundResource(
                if (item.isAutoLightOn) R.drawable.ripple_layer_action_view_highlight_actived
                else R.drawable.ripple_layer_action_view_highlight
            )
        }
    }
}
