/*
 * Maps the integer kind to one construction routine and runs it when invoke is called, with owner
 * as the only input. Most kinds treat owner as a specific activity, inflate one layout from its
 * inflater with no parent, and then look up a fixed list of child ids in order through q0.K,
 * casting each result and stopping at the first null. When every lookup succeeds, the found views
 * go into that screen's binding class; otherwise the id that failed is turned into its resource
 * name and a NullPointerException is thrown. Kinds 2, 3 and 4 build a scope, gather members into a
 * set, or return owner as a list, while kind 15 and kinds 20 to 22 hand off to
 * VideoPickerBinding.inflate or to the three private builders at the end. Nothing is cached, so
 * two calls with the same kind produce two separate view trees.
 */
package app.binding

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.canhub.cropper.CropImageView
import com.facebook.internal.q0
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.otaliastudios.zoom.ZoomImageView

import functions.Action

import app.remove.support.AiArtBinding
import app.remove.support.AiHairBinding
import app.remove.support.BackgroundGenerationBinding
import app.remove.support.CropBinding
import app.remove.support.DetectRemoveBackgroundBinding
import app.remove.support.EnhanceImageBinding
import app.remove.support.EnhanceVideoBinding
import app.remove.support.VideoEnhancerEditorBinding
import app.remove.support.VideoPickerBinding
import app.remove.support.LayerEditorBinding
import app.remove.support.ResizeBinding
import app.remove.support.MainEditorBinding
import app.remove.support.NorviTraEditorBinding
import app.remove.support.NorviTraEditorPreviewBinding
import app.remove.support.NorviTraRemoveBackgroundBinding
import app.remove.support.ProfilePhotoBinding
import app.remove.support.RemoveObjectBinding
import app.remove.support.RestorationBinding
import app.remove.support.RestyleBinding
import app.remove.support.MelvoVanRemoveBackgroundBinding
import app.remove.support.SkyWizardBinding
import app.track.Wrapper

import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.customview.SliderAlertView
import ixvelio.app.remove.customview.SnapZoomLayout
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.crop.CropActivity
import ixvelio.app.remove.screen.crop.CropMenuView
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.customview.EditorCanvasView
import ixvelio.app.remove.screen.editor.customview.EditorMenuView
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.removeobj.RemoveObjectButton
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardEditorView
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.screen.video.enhance.view.VideoQualityView as QualitySelectionView
import ixvelio.app.remove.screen.video.enhance.view.VideoEnhancerResultSelectionView
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView
import ixvelio.app.remove.screen.video.picker.VideoPickerActivity
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationActivity
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewLayout
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizePreviewView
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.R as InmobiR
import descriptors.LazyMemberScope
import descriptors.TypeParameterHolder
import descriptors.TypeParameterInfo
import names.Identifier
import scopes.ImageLoader

/**
 * Lazily produces the value selected by [kind] for [owner]; most kinds inflate the
 * owner activity's layout and bind its views, failing if a required view is missing.
 */
class ViewBindingFactory(
    val owner: Any?,
    val kind: Int,
) : Action {
    /**
     * Dispatches on kind with a single when, and every branch either returns or throws, so no path
     * reaches the end of the method without a result. Each branch first casts owner to the type
     * that branch expects. A kind paired with the wrong owner, or a null owner in any branch
     * except 4, therefore fails at that cast before anything is inflated. Any kind outside 0 to
     * 22, negative values included, falls to the else branch and is handled as the video enhancer
     * editor screen.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 binds the NorviTraEditorActivity screen to activity_passport_maker_editor.
            // Fourteen ids are required, but only eleven of the found views plus the root are
            // passed into NorviTraEditorBinding.
            0 -> {
                val layoutInflater = (owner as NorviTraEditorActivity).layoutInflater
                // Inflating with a null parent and attachToRoot false returns the layout's root
                // view detached from any hierarchy. Nothing is attached to the activity here, and
                // the root's XML layout parameters have no parent to be resolved against.
                val view = layoutInflater.inflate(R.layout.activity_passport_maker_editor, null, false)
                // id is reassigned before every lookup, so when a check fails it still holds the
                // id that failed, and the throw after the nested ifs reads it to name that view.
                // For example, if every view down to image_view is present but iv_close is absent,
                // id equals R.id.iv_close when control drops to the throw.
                var id = R.id.backdrop_view
                // Each lookup passes the current id and the inflated root to q0.K and applies a
                // nullable cast. A null result becomes a failed check rather than an exception,
                // but a non-null view of an unexpected class still throws ClassCastException at
                // this cast.
                val backdropView = q0.K(id, view) as ImageView?
                if (backdropView != null) {
                    id = R.id.bottom_layout
                    // bottom_layout must be present and must be a LinearLayout, but the result is
                    // not kept because the binding has no slot for it. Only its existence and type
                    // are enforced, so removing it from the layout makes this kind throw.
                    if ((q0.K(id, view) as LinearLayout?) != null) {
                        id = R.id.btn_save
                        val btnSave = q0.K(id, view) as LinearLayout?
                        if (btnSave != null) {
                            id = R.id.guide
                            val guide = q0.K(id, view) as TextView?
                            if (guide != null) {
                                id = R.id.im_cloth
                                val imCloth = q0.K(id, view) as ImageView?
                                if (imCloth != null) {
                                    id = R.id.image_view
                                    val imageView = q0.K(id, view) as ImageView?
                                    if (imageView != null) {
                                        id = R.id.iv_close
                                        val ivClose = q0.K(id, view) as ImageView?
                                        if (ivClose != null) {
                                            id = R.id.layout_top
                                            // layout_top, like bottom_layout above and toolbar
                                            // below, is required as a ConstraintLayout yet is not
                                            // handed to the binding.
                                            if ((q0.K(id, view) as ConstraintLayout?) != null) {
                                                id = R.id.preview_container
                                                val previewContainer = q0.K(id, view) as CardView?
                                                if (previewContainer != null) {
                                                    id = R.id.rcv_menu
                                                    val rcvMenu = q0.K(id, view) as EpoxyRecyclerView?
                                                    if (rcvMenu != null) {
                                                        id = R.id.tab_layout
                                                        // tab_layout is cast to the Material TabLayout here.
                                                        // Kind 17 uses the same id name for a LinearLayout,
                                                        // so the class is set by each branch's cast, not by
                                                        // the id.
                                                        val tabLayout = q0.K(id, view) as TabLayout?
                                                        if (tabLayout != null) {
                                                            id = R.id.toolbar
                                                            if ((q0.K(id, view) as Toolbar?) != null) {
                                                                id = R.id.tv_info
                                                                val tvInfo = q0.K(id, view) as TextView?
                                                                if (tvInfo != null) {
                                                                    id = R.id.tv_title
                                                                    val tvTitle = q0.K(id, view) as TextView?
                                                                    if (tvTitle != null) {
                                                                        // The root is cast to ConstraintLayout only after
                                                                        // every child check has passed, so a layout whose
                                                                        // root is another class fails here with
                                                                        // ClassCastException rather than with the
                                                                        // missing-view message. The arguments are
                                                                        // positional, and their order has to line up with
                                                                        // NorviTraEditorBinding's constructor parameters.
                                                                        return NorviTraEditorBinding(
                                                                            view as ConstraintLayout,
                                                                            backdropView,
                                                                            btnSave,
                                                                            guide,
                                                                            imCloth,
                                                                            imageView,
                                                                            ivClose,
                                                                            previewContainer,
                                                                            rcvMenu,
                                                                            tabLayout,
                                                                            tvInfo,
                                                                            tvTitle
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup in the chain returned null. getResourceName turns
                // the integer id into its full package:type/entry name, so the message ends with
                // that readable name rather than a raw number.
                val resourceName = view.resources.getResourceName(id)
                // Throwing instead of returning null means a caller of invoke never receives a
                // partially filled binding. Every inflating branch in this file ends with this
                // same pair of lines.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 1 binds NorviTraEditorPreviewActivity to
            // activity_passport_maker_editor_preview. Twelve ids are required, and nine views plus
            // the root are passed on.
            1 -> {
                val layoutInflater = (owner as NorviTraEditorPreviewActivity).layoutInflater
                val view =
                    layoutInflater.inflate(
                        R.layout.activity_passport_maker_editor_preview,
                        null,
                        false
                    )
                // The chain starts at bottom_layout, which is checked only for presence and
                // LinearLayout type. The lookup order decides which id a layout with several
                // absent views reports, because only the first null is named.
                var id = R.id.bottom_layout
                if ((q0.K(id, view) as LinearLayout?) != null) {
                    id = R.id.btn_next
                    val btnNext = q0.K(id, view) as LinearLayout?
                    if (btnNext != null) {
                        id = R.id.guideline
                        // guideline is looked up as an ImageView, so the layout must supply an
                        // ImageView or a subclass under this id; any other class raises
                        // ClassCastException here instead of the missing-view error.
                        val guideline = q0.K(id, view) as ImageView?
                        if (guideline != null) {
                            id = R.id.image_view
                            val imageView = q0.K(id, view) as ImageView?
                            if (imageView != null) {
                                id = R.id.iv_close
                                val ivClose = q0.K(id, view) as ImageView?
                                if (ivClose != null) {
                                    id = R.id.layout_tooltip
                                    val layoutTooltip = q0.K(id, view) as ConstraintLayout?
                                    if (layoutTooltip != null) {
                                        id = R.id.preview_container
                                        val previewContainer = q0.K(id, view) as CardView?
                                        if (previewContainer != null) {
                                            id = R.id.rcv_menu
                                            val rcvMenu = q0.K(id, view) as EpoxyRecyclerView?
                                            if (rcvMenu != null) {
                                                id = R.id.sc_flip_face
                                                // sc_flip_face must be an AppCompat SwitchCompat,
                                                // and it is kept in the binding as scFlipFace.
                                                val scFlipFace = q0.K(id, view) as SwitchCompat?
                                                if (scFlipFace != null) {
                                                    id = R.id.slider
                                                    // slider must be the custom SnapSlider class, not
                                                    // the Material Slider that kinds 8, 9 and 14 expect
                                                    // for their slider ids.
                                                    val slider = q0.K(id, view) as SnapSlider?
                                                    if (slider != null) {
                                                        id = R.id.toolbar
                                                        // toolbar and tv_title are the last two required
                                                        // ids, and NorviTraEditorPreviewBinding stores
                                                        // neither. A layout without tv_title still fails
                                                        // with that name.
                                                        if ((q0.K(id, view) as Toolbar?) != null) {
                                                            id = R.id.tv_title
                                                            if ((q0.K(id, view) as TextView?) != null) {
                                                                // The root cast happens only here, after all twelve
                                                                // checks. The ten arguments map by position onto
                                                                // NorviTraEditorPreviewBinding's constructor.
                                                                return NorviTraEditorPreviewBinding(
                                                                    view as ConstraintLayout,
                                                                    btnNext,
                                                                    guideline,
                                                                    imageView,
                                                                    ivClose,
                                                                    layoutTooltip,
                                                                    previewContainer,
                                                                    rcvMenu,
                                                                    scFlipFace,
                                                                    slider
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as kind 0. For example, if btn_next and slider were both
                // absent, only btn_next is reported, because the chain stops at the first null and
                // never reaches slider.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 2 inflates nothing. owner must be a TypeParameterHolder, and the branch returns
            // whatever ImageLoader.createScope builds from the type parameter's upper bounds
            // together with a descriptive text.
            2 -> {
                val holder = owner as TypeParameterHolder
                // The text is the fixed prefix followed by the holder's name rendered through
                // asText. The cast to Identifier throws if name holds any other type.
                val message = "Scope for type parameter " + (holder.name as Identifier).asText()
                // typeParameter is cast to TypeParameterInfo before upperBounds is read, so a
                // holder whose typeParameter has another type fails with ClassCastException before
                // createScope is called.
                return ImageLoader.createScope((holder.typeParameter as TypeParameterInfo).upperBounds, message)
            }

            // Kind 3 merges everything that membersByName and otherMembersByName return, for every
            // name the scope's container lists, into one set and returns it.
            3 -> {
                val scope = owner as LazyMemberScope
                // A HashSet drops duplicates by equals and hashCode and keeps no order. If name a
                // yields [x] from membersByName and [x, y] from otherMembersByName, the result is
                // {x, y}, and the set's iteration order is not tied to the order of the names.
                val destination = HashSet<Any?>()
                // memberNames is invoked once per call and cast without a check to
                // Set<Identifier>. An empty set skips the loop, and the branch then returns an
                // empty HashSet.
                for (name in scope.container.memberNames.invoke() as Set<Identifier>) {
                    // membersByName and otherMembersByName are invoked as functions of one name,
                    // and each result must be a Collection or the cast throws. Both are queried
                    // for every name, even when the first already supplied the same members.
                    destination.addAll(scope.membersByName.invoke(name) as Collection<*>)
                    destination.addAll(scope.otherMembersByName.invoke(name) as Collection<*>)
                }
                return destination
            }

            // Kind 4 returns owner itself, cast to a nullable List. A null owner yields null, and
            // a non-list owner throws ClassCastException. No new list is built, so the caller gets
            // the very object passed in as owner.
            4 -> return owner as List<*>?
            5 -> {
                val layoutInflater = (owner as DetectAndRemoveBackgroundActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.melvovan_activity_remove_background, null, false)
                var id = R.id.lottie_scan
                // lottie_scan must be a LottieAnimationView but is not passed on.
                // lottie_scan_preview is looked up as an ImageView, whatever its name suggests.
                if ((q0.K(id, view) as LottieAnimationView?) != null) {
                    id = R.id.lottie_scan_preview
                    val lottieScanPreview = q0.K(id, view) as ImageView?
                    if (lottieScanPreview != null) {
                        id = R.id.tv_cancel
                        val tvCancel = q0.K(id, view) as TextView?
                        if (tvCancel != null) {
                            id = R.id.tv_message
                            val tvMessage = q0.K(id, view) as TextView?
                            if (tvMessage != null) {
                                // After all four checks pass, the root is cast to ConstraintLayout
                                // and the three kept views follow it in constructor order.
                                return DetectRemoveBackgroundBinding(
                                    view as ConstraintLayout,
                                    lottieScanPreview,
                                    tvCancel,
                                    tvMessage
                                )
                            }
                        }
                    }
                }
                // If the layout has lottie_scan and lottie_scan_preview but lacks tv_cancel, the
                // chain stops at that lookup and the message names tv_cancel; tv_message is never
                // examined in that case.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 6 binds NorviTraRemoveBackgroundActivity to
            // activity_passport_maker_remove_background. Thirteen ids are required, and nine views
            // plus the root are kept.
            6 -> {
                val layoutInflater = (owner as NorviTraRemoveBackgroundActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.activity_passport_maker_remove_background, null, false)
                var id = R.id.bottom_layout
                if ((q0.K(id, view) as LinearLayout?) != null) {
                    id = R.id.choose_other_image
                    val chooseOtherImage = q0.K(id, view) as TextView?
                    if (chooseOtherImage != null) {
                        id = R.id.error_layout
                        // error_layout is required as a ConstraintLayout but is not kept; the same
                        // holds for bottom_layout above and for ic_error and tv_error further
                        // down.
                        if ((q0.K(id, view) as ConstraintLayout?) != null) {
                            id = R.id.group_error
                            // group_error is a ConstraintLayout Group, a helper that toggles the
                            // visibility of the views it references rather than a container. It
                            // still has to exist under this id and is kept in the binding.
                            val groupError = q0.K(id, view) as Group?
                            if (groupError != null) {
                                id = R.id.ic_error
                                if ((q0.K(id, view) as ImageView?) != null) {
                                    id = R.id.layout_loading
                                    val layoutLoading = q0.K(id, view) as LinearLayout?
                                    if (layoutLoading != null) {
                                        id = R.id.lottie_scan
                                        // Here lottie_scan is kept as a LottieAnimationView,
                                        // whereas kind 5 requires the same id but does not store
                                        // it.
                                        val lottieScan = q0.K(id, view) as LottieAnimationView?
                                        if (lottieScan != null) {
                                            id = R.id.lottie_scan_preview
                                            val lottieScanPreview = q0.K(id, view) as ImageView?
                                            if (lottieScanPreview != null) {
                                                id = R.id.read_guide_line
                                                val readGuideLine = q0.K(id, view) as TextView?
                                                if (readGuideLine != null) {
                                                    id = R.id.try_again
                                                    val tryAgain = q0.K(id, view) as TextView?
                                                    if (tryAgain != null) {
                                                        id = R.id.tv_cancel
                                                        // tv_cancel is cast to ImageView here, while kind 5
                                                        // casts the same id to TextView. Each layout must
                                                        // supply the class that its own branch expects.
                                                        val tvCancel = q0.K(id, view) as ImageView?
                                                        if (tvCancel != null) {
                                                            id = R.id.tv_error
                                                            if ((q0.K(id, view) as TextView?) != null) {
                                                                id = R.id.tv_message
                                                                val tvMessage = q0.K(id, view) as TextView?
                                                                if (tvMessage != null) {
                                                                    // The root is cast only after all thirteen checks,
                                                                    // and the nine kept views follow in constructor
                                                                    // order.
                                                                    return NorviTraRemoveBackgroundBinding(
                                                                        view as ConstraintLayout,
                                                                        chooseOtherImage,
                                                                        groupError,
                                                                        layoutLoading,
                                                                        lottieScan,
                                                                        lottieScanPreview,
                                                                        readGuideLine,
                                                                        tryAgain,
                                                                        tvCancel,
                                                                        tvMessage
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The reported id is the earliest absent one in the order written. For example, if
                // both error_layout and tv_error are absent, the message names error_layout, and
                // tv_error is never reached.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 7 binds RemoveObjectActivity to activity_remove_object. All seventeen looked-up
            // views are kept, together with the root.
            7 -> {
                val layoutInflater = (owner as RemoveObjectActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.activity_remove_object, null, false)
                var id = R.id.auto_ai_tool_view
                val autoAiToolView = q0.K(id, view) as AutoAiToolView?
                if (autoAiToolView != null) {
                    id = R.id.bottom_bar
                    val bottomBar = q0.K(id, view) as EditorBottomBar?
                    if (bottomBar != null) {
                        id = R.id.bottom_tools_view
                        val bottomToolsView = q0.K(id, view) as BottomToolsView?
                        if (bottomToolsView != null) {
                            id = R.id.btnPreview
                            val btnPreview = q0.K(id, view) as ImageButton?
                            if (btnPreview != null) {
                                // The root is cast to ConstraintLayout midway, after btnPreview
                                // and before minimap. A layout with a different root class
                                // therefore throws ClassCastException here even if later views are
                                // absent, while an absent earlier view is reported before the root
                                // type is checked at all.
                                val rootLayout = view as ConstraintLayout
                                id = R.id.minimap
                                val minimap = q0.K(id, view) as MiniMapImageView?
                                if (minimap != null) {
                                    id = R.id.removalToolTipAnchor
                                    // removalToolTipAnchor is taken as a plain View with no cast,
                                    // so any view class satisfies it and only its presence is
                                    // checked.
                                    val removalToolTipAnchor: View? = q0.K(id, view)
                                    if (removalToolTipAnchor != null) {
                                        id = R.id.stubTutorial
                                        // Four ids in this chain are ViewStubs, and they are bound
                                        // unexpanded. Once inflated, a ViewStub removes itself
                                        // from its parent, so these fields keep pointing at the
                                        // stubs, not at the views those stubs later produce.
                                        val stubTutorial = q0.K(id, view) as ViewStub?
                                        if (stubTutorial != null) {
                                            id = R.id.suggestion_message_view_stub
                                            val suggestionMessageViewStub = q0.K(id, view) as ViewStub?
                                            if (suggestionMessageViewStub != null) {
                                                id = R.id.super_erase_switch_view
                                                // super_erase_switch_view must be a
                                                // VelvaVelSwitchView and is carried in the binding
                                                // under the name velvaVelSwitchView. The two
                                                // neighbouring stubs are renamed the same way.
                                                val velvaVelSwitchView = q0.K(id, view) as VelvaVelSwitchView?
                                                if (velvaVelSwitchView != null) {
                                                    id = R.id.super_erase_tooltip_view_stub
                                                    val velvaVelTooltipViewStub = q0.K(id, view) as ViewStub?
                                                    if (velvaVelTooltipViewStub != null) {
                                                        id = R.id.tool_setup
                                                        // tool_setup is kept as a FrameLayout, the same
                                                        // class kind 12 expects for its menu_layout id.
                                                        val toolSetup = q0.K(id, view) as FrameLayout?
                                                        if (toolSetup != null) {
                                                            id = R.id.topAppBar
                                                            val topAppBar = q0.K(id, view) as EditorTopAppBar?
                                                            if (topAppBar != null) {
                                                                id = R.id.turn_on_super_erase_view_stub
                                                                val turnOnVelvaVelViewStub = q0.K(id, view) as ViewStub?
                                                                if (turnOnVelvaVelViewStub != null) {
                                                                    id = R.id.vEditor
                                                                    val vEditor = q0.K(id, view) as ManualToolsView?
                                                                    if (vEditor != null) {
                                                                        id = R.id.vRemove
                                                                        val vRemove = q0.K(id, view) as RemoveObjectButton?
                                                                        if (vRemove != null) {
                                                                            id = R.id.vSliderSize
                                                                            // vSliderSize, like removalToolTipAnchor, is
                                                                            // accepted as a plain View of any class.
                                                                            val vSliderSize: View? = q0.K(id, view)
                                                                            if (vSliderSize != null) {
                                                                                id = R.id.vSnapPad
                                                                                // The id vSnapPad is expected to hold a different
                                                                                // class in each kind: IxveLioPadView here,
                                                                                // RemoveBackgroundEditorView in kind 9,
                                                                                // ZoomImageView in kinds 10 and 11, ImageView in
                                                                                // kind 19, and BeforeAfterImageSlider in the enhance
                                                                                // image builder.
                                                                                val vSnapPad = q0.K(id, view) as IxveLioPadView?
                                                                                if (vSnapPad != null) {
                                                                                    // rootLayout was already cast above, so it is reused
                                                                                    // here, and the seventeen views follow in the order
                                                                                    // they were looked up.
                                                                                    return RemoveObjectBinding(
                                                                                        rootLayout,
                                                                                        autoAiToolView,
                                                                                        bottomBar,
                                                                                        bottomToolsView,
                                                                                        btnPreview,
                                                                                        minimap,
                                                                                        removalToolTipAnchor,
                                                                                        stubTutorial,
                                                                                        suggestionMessageViewStub,
                                                                                        velvaVelSwitchView,
                                                                                        velvaVelTooltipViewStub,
                                                                                        toolSetup,
                                                                                        topAppBar,
                                                                                        turnOnVelvaVelViewStub,
                                                                                        vEditor,
                                                                                        vRemove,
                                                                                        vSliderSize,
                                                                                        vSnapPad
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path. With seventeen checks, a layout without tool_setup reports
                // tool_setup, and topAppBar and everything after it go unchecked.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 8 binds MainEditorActivity to activity_main_editor. Fourteen ids are required:
            // canvas_bottom_overlay is only checked and watermark_container is only type-checked,
            // so twelve views plus the root reach MainEditorBinding.
            8 -> {
                val layoutInflater = (owner as MainEditorActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.activity_main_editor, null, false)
                var id = R.id.blockView
                // blockView is accepted as a plain View here and in kind 14, while kinds 10, 11,
                // 18, 19 and the enhance image builder require a LinearLayout under the same id.
                val blockView: View? = q0.K(id, view)
                if (blockView != null) {
                    id = R.id.btnPreview
                    val btnPreview = q0.K(id, view) as ImageButton?
                    if (btnPreview != null) {
                        id = R.id.canvas
                        val canvas = q0.K(id, view) as EditorCanvasView?
                        if (canvas != null) {
                            id = R.id.canvas_bottom_overlay
                            if ((q0.K(id, view) as ConstraintLayout?) != null) {
                                id = R.id.editor_menu
                                val editorMenu = q0.K(id, view) as EditorMenuView?
                                if (editorMenu != null) {
                                    id = R.id.editor_tabs
                                    val editorTabs = q0.K(id, view) as EditorTabLayout?
                                    if (editorTabs != null) {
                                        id = R.id.pro_preset_banner
                                        val proPresetBanner = q0.K(id, view) as ProPresetBannerView?
                                        if (proPresetBanner != null) {
                                            id = R.id.remove_button
                                            // remove_button must be a RemoveObjectButton, the same
                                            // class kind 7 expects for vRemove.
                                            val removeButton = q0.K(id, view) as RemoveObjectButton?
                                            if (removeButton != null) {
                                                id = R.id.slider_filter
                                                // slider_filter is the Material Slider class. Kind
                                                // 14 expects the same class for both of its sliders.
                                                val sliderFilter = q0.K(id, view) as Slider?
                                                if (sliderFilter != null) {
                                                    id = R.id.suggestion_message_view_stub
                                                    val suggestionMessageViewStub = q0.K(id, view) as ViewStub?
                                                    if (suggestionMessageViewStub != null) {
                                                        id = R.id.tab_divider
                                                        val tabDivider: View? = q0.K(id, view)
                                                        if (tabDivider != null) {
                                                            id = R.id.topAppBar
                                                            val topAppBar = q0.K(id, view) as EditorTopAppBar?
                                                            if (topAppBar != null) {
                                                                id = R.id.view_slider_blur
                                                                val viewSliderBlur: View? = q0.K(id, view)
                                                                if (viewSliderBlur != null) {
                                                                    id = R.id.watermark_container
                                                                    val watermarkContainer: View? = q0.K(id, view)
                                                                    if (watermarkContainer != null) {
                                                                        // This bare cast throws ClassCastException unless
                                                                        // watermark_container is a ConstraintLayout. Its
                                                                        // result is discarded, so the view is enforced but
                                                                        // is not part of MainEditorBinding.
                                                                        watermarkContainer as ConstraintLayout
                                                                        // The root cast comes only now, and the twelve kept
                                                                        // views follow in lookup order;
                                                                        // canvas_bottom_overlay and watermark_container have
                                                                        // no place in the list.
                                                                        return MainEditorBinding(
                                                                            view as ConstraintLayout,
                                                                            blockView,
                                                                            btnPreview,
                                                                            canvas,
                                                                            editorMenu,
                                                                            editorTabs,
                                                                            proPresetBanner,
                                                                            removeButton,
                                                                            sliderFilter,
                                                                            suggestionMessageViewStub,
                                                                            tabDivider,
                                                                            topAppBar,
                                                                            viewSliderBlur
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if only view_slider_blur is absent, id equals R.id.view_slider_blur
                // when the throw runs, and watermark_container is never looked up or type-checked.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 9 binds MelvoVanRemoveBackgroundMainEditorActivity to
            // fragment_melvovan_remove_background_main_editor, inflated through the activity's own
            // inflater. Fourteen ids are required, and ten views plus the root are kept.
            9 -> {
                val layoutInflater =
                    (owner as MelvoVanRemoveBackgroundMainEditorActivity).layoutInflater
                val view =
                    layoutInflater.inflate(
                        R.layout.fragment_melvovan_remove_background_main_editor,
                        null,
                        false
                    )
                var id = R.id.back
                val back = q0.K(id, view) as ImageButton?
                if (back != null) {
                    id = R.id.bottom_layout
                    // bottom_layout is a ConstraintLayout in this layout, as in kind 14, whereas
                    // kinds 0, 1 and 6 require a LinearLayout under that id.
                    if ((q0.K(id, view) as ConstraintLayout?) != null) {
                        id = R.id.brush_size
                        // brush_size must be the custom SliderAlertView. Its title,
                        // brush_size_title, is required as a TextView but is not stored.
                        val brushSize = q0.K(id, view) as SliderAlertView?
                        if (brushSize != null) {
                            id = R.id.brush_size_title
                            if ((q0.K(id, view) as TextView?) != null) {
                                id = R.id.minimap
                                val minimap = q0.K(id, view) as MiniMapImageView?
                                if (minimap != null) {
                                    id = R.id.preview
                                    val preview = q0.K(id, view) as ImageButton?
                                    if (preview != null) {
                                        id = R.id.redo
                                        val redo = q0.K(id, view) as ImageButton?
                                        if (redo != null) {
                                            id = R.id.save
                                            // save is a MaterialButton here, while the enhance
                                            // video builder expects the custom SaveButton under
                                            // the same id.
                                            val save = q0.K(id, view) as MaterialButton?
                                            if (save != null) {
                                                id = R.id.slider
                                                val slider = q0.K(id, view) as Slider?
                                                if (slider != null) {
                                                    id = R.id.tab_layout
                                                    val tabLayout = q0.K(id, view) as TabLayout?
                                                    if (tabLayout != null) {
                                                        id = R.id.tab_layout_des
                                                        // tab_layout_des and toolbar are enforced but not
                                                        // kept, so MelvoVanRemoveBackgroundBinding has no
                                                        // toolbar field.
                                                        if ((q0.K(id, view) as TextView?) != null) {
                                                            id = R.id.toolbar
                                                            if ((q0.K(id, view) as Toolbar?) != null) {
                                                                id = R.id.undo
                                                                val undo = q0.K(id, view) as ImageButton?
                                                                if (undo != null) {
                                                                    id = R.id.vSnapPad
                                                                    val vSnapPad = q0.K(id, view) as RemoveBackgroundEditorView?
                                                                    if (vSnapPad != null) {
                                                                        // The root is cast to ConstraintLayout after all
                                                                        // fourteen checks, and the ten kept views follow in
                                                                        // lookup order.
                                                                        return MelvoVanRemoveBackgroundBinding(
                                                                            view as ConstraintLayout,
                                                                            back,
                                                                            brushSize,
                                                                            minimap,
                                                                            preview,
                                                                            redo,
                                                                            save,
                                                                            slider,
                                                                            tabLayout,
                                                                            undo,
                                                                            vSnapPad
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path. For example, if redo and undo are both absent, redo is
                // reported because it is looked up earlier.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 10 binds AiArtActivity to activity_ai_art. Seventeen ids are required;
            // bottom_view is only checked, and the other sixteen reach AiArtBinding, with the
            // watermark container arriving wrapped.
            10 -> {
                val layoutInflater = (owner as AiArtActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.activity_ai_art, null, false)
                var id = R.id.ai_art_watermark_container
                val watermarkContainer: View? = q0.K(id, view)
                if (watermarkContainer != null) {
                    // Unlike kinds 8, 13, 14 and 19 and the layer editor, where the watermark
                    // container is only type-checked, here it is cast to ConstraintLayout and
                    // wrapped in a Wrapper with the argument 20, and that wrapper is the binding's
                    // second argument. The Wrapper is built before any other lookup, so its
                    // constructor runs even on a call that later throws for an absent view.
                    val wrapper = Wrapper(watermarkContainer as ConstraintLayout, 20)
                    id = R.id.anchor
                    // anchor is accepted as a plain View of any class and only has to be present.
                    val anchor: View? = q0.K(id, view)
                    if (anchor != null) {
                        id = R.id.blockView
                        val blockView = q0.K(id, view) as LinearLayout?
                        if (blockView != null) {
                            id = R.id.bottom_bar
                            val bottomBar = q0.K(id, view) as EditorBottomBar?
                            if (bottomBar != null) {
                                id = R.id.bottom_view
                                // bottom_view is required as a ConstraintLayout here and in kind
                                // 11, but not kept; kind 18 expects a LinearLayout under the same
                                // id.
                                if ((q0.K(id, view) as ConstraintLayout?) != null) {
                                    id = R.id.btnCompare
                                    val btnCompare = q0.K(id, view) as ImageButton?
                                    if (btnCompare != null) {
                                        id = R.id.btnRetry
                                        val btnRetry = q0.K(id, view) as TextView?
                                        if (btnRetry != null) {
                                            id = R.id.category_tab
                                            // category_tab is kept in AiArtBinding, whereas kind
                                            // 11 checks the same id but drops it.
                                            val categoryTab = q0.K(id, view) as TabLayout?
                                            if (categoryTab != null) {
                                                id = R.id.loading
                                                val loading = q0.K(id, view) as TemplateMenuLoadingView?
                                                if (loading != null) {
                                                    id = R.id.media_container
                                                    val mediaContainer = q0.K(id, view) as FrameLayout?
                                                    if (mediaContainer != null) {
                                                        id = R.id.none_button
                                                        val noneButton = q0.K(id, view) as LinearLayout?
                                                        if (noneButton != null) {
                                                            id = R.id.none_button_divider
                                                            val noneButtonDivider: View? = q0.K(id, view)
                                                            if (noneButtonDivider != null) {
                                                                id = R.id.preset_preview
                                                                // preset_preview must be a BeforeAfterImageSlider,
                                                                // the class the enhance image builder expects under
                                                                // vSnapPad.
                                                                val presetPreview = q0.K(id, view) as BeforeAfterImageSlider?
                                                                if (presetPreview != null) {
                                                                    id = R.id.pro_preset_banner
                                                                    val proPresetBanner = q0.K(id, view) as ProPresetBannerView?
                                                                    if (proPresetBanner != null) {
                                                                        id = R.id.rv_styles
                                                                        val rvStyles = q0.K(id, view) as EpoxyRecyclerView?
                                                                        if (rvStyles != null) {
                                                                            id = R.id.top_app_bar
                                                                            val topAppBar = q0.K(id, view) as EditorTopAppBar?
                                                                            if (topAppBar != null) {
                                                                                id = R.id.vSnapPad
                                                                                val vSnapPad = q0.K(id, view) as ZoomImageView?
                                                                                if (vSnapPad != null) {
                                                                                    // The root cast comes last, after all seventeen
                                                                                    // checks. The argument list starts with the wrapper,
                                                                                    // not the raw watermark view.
                                                                                    return AiArtBinding(
                                                                                        view as ConstraintLayout,
                                                                                        wrapper,
                                                                                        anchor,
                                                                                        blockView,
                                                                                        bottomBar,
                                                                                        btnCompare,
                                                                                        btnRetry,
                                                                                        categoryTab,
                                                                                        loading,
                                                                                        mediaContainer,
                                                                                        noneButton,
                                                                                        noneButtonDivider,
                                                                                        presetPreview,
                                                                                        proPresetBanner,
                                                                                        rvStyles,
                                                                                        topAppBar,
                                                                                        vSnapPad
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path. Because the watermark container is checked first, a layout
                // without ai_art_watermark_container always reports that id, whatever else it
                // lacks.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 11 binds AiHairActivity to activity_ai_hair with the same order of ids as kind
            // 10, except that the watermark id is ai_hair_watermark_container. Seventeen ids are
            // required, and fifteen reach AiHairBinding because both bottom_view and category_tab
            // are dropped.
            11 -> {
                val layoutInflater = (owner as AiHairActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.activity_ai_hair, null, false)
                var id = R.id.ai_hair_watermark_container
                val watermarkContainer: View? = q0.K(id, view)
                if (watermarkContainer != null) {
                    // As in kind 10, the watermark container is cast and wrapped, with the
                    // argument 20, before any other lookup, and the wrapper is passed as the
                    // binding's second argument.
                    val wrapper = Wrapper(watermarkContainer as ConstraintLayout, 20)
                    id = R.id.anchor
                    val anchor: View? = q0.K(id, view)
                    if (anchor != null) {
                        id = R.id.blockView
                        val blockView = q0.K(id, view) as LinearLayout?
                        if (blockView != null) {
                            id = R.id.bottom_bar
                            val bottomBar = q0.K(id, view) as EditorBottomBar?
                            if (bottomBar != null) {
                                id = R.id.bottom_view
                                if ((q0.K(id, view) as ConstraintLayout?) != null) {
                                    id = R.id.btnCompare
                                    val btnCompare = q0.K(id, view) as ImageButton?
                                    if (btnCompare != null) {
                                        id = R.id.btnRetry
                                        val btnRetry = q0.K(id, view) as TextView?
                                        if (btnRetry != null) {
                                            id = R.id.category_tab
                                            // category_tab must exist as a TabLayout, but
                                            // AiHairBinding receives no tab, so its argument list
                                            // is one shorter than AiArtBinding's.
                                            if ((q0.K(id, view) as TabLayout?) != null) {
                                                id = R.id.loading
                                                val loading = q0.K(id, view) as TemplateMenuLoadingView?
                                                if (loading != null) {
                                                    id = R.id.media_container
                                                    val mediaContainer = q0.K(id, view) as FrameLayout?
                                                    if (mediaContainer != null) {
                                                        id = R.id.none_button
                                                        val noneButton = q0.K(id, view) as LinearLayout?
                                                        if (noneButton != null) {
                                                            id = R.id.none_button_divider
                                                            val noneButtonDivider: View? = q0.K(id, view)
                                                            if (noneButtonDivider != null) {
                                                                id = R.id.preset_preview
                                                                val presetPreview = q0.K(id, view) as BeforeAfterImageSlider?
                                                                if (presetPreview != null) {
                                                                    id = R.id.pro_preset_banner
                                                                    val proPresetBanner = q0.K(id, view) as ProPresetBannerView?
                                                                    if (proPresetBanner != null) {
                                                                        id = R.id.rv_styles
                                                                        val rvStyles = q0.K(id, view) as EpoxyRecyclerView?
                                                                        if (rvStyles != null) {
                                                                            id = R.id.top_app_bar
                                                                            val topAppBar = q0.K(id, view) as EditorTopAppBar?
                                                                            if (topAppBar != null) {
                                                                                id = R.id.vSnapPad
                                                                                // vSnapPad is a ZoomImageView here, as in kind 10.
                                                                                val vSnapPad = q0.K(id, view) as ZoomImageView?
                                                                                if (vSnapPad != null) {
                                                                                    // The root is cast after all seventeen checks, and
                                                                                    // the fifteen kept values follow, starting with the
                                                                                    // wrapper.
                                                                                    return AiHairBinding(
                                                                                        view as ConstraintLayout,
                                                                                        wrapper,
                                                                                        anchor,
                                                                                        blockView,
                                                                                        bottomBar,
                                                                                        btnCompare,
                                                                                        btnRetry,
                                                                                        loading,
                                                                                        mediaContainer,
                                                                                        noneButton,
                                                                                        noneButtonDivider,
                                                                                        presetPreview,
                                                                                        proPresetBanner,
                                                                                        rvStyles,
                                                                                        topAppBar,
                                                                                        vSnapPad
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path. A layout that has every id except category_tab still throws
                // and names category_tab, even though the binding would not have stored it.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 12 binds CropActivity to activity_crop. Five ids are required and all five are
            // kept.
            12 -> {
                val layoutInflater = (owner as CropActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.activity_crop, null, false)
                var id = R.id.bottom_bar
                val bottomBar = q0.K(id, view) as EditorBottomBar?
                if (bottomBar != null) {
                    id = R.id.crop_image_view
                    // crop_image_view must be the cropper library's CropImageView; any other class
                    // throws ClassCastException here.
                    val cropImageView = q0.K(id, view) as CropImageView?
                    if (cropImageView != null) {
                        id = R.id.menu_crop
                        val menuCrop = q0.K(id, view) as CropMenuView?
                        if (menuCrop != null) {
                            id = R.id.menu_layout
                            // menu_layout is a FrameLayout here, while the layer editor expects an
                            // EditorMenuLayout under the same id.
                            val menuLayout = q0.K(id, view) as FrameLayout?
                            if (menuLayout != null) {
                                id = R.id.topAppBar
                                val topAppBar = q0.K(id, view) as EditorTopAppBar?
                                if (topAppBar != null) {
                                    // The root is cast only after all five checks, and the five
                                    // views follow in lookup order.
                                    return CropBinding(
                                        view as ConstraintLayout,
                                        bottomBar,
                                        cropImageView,
                                        menuCrop,
                                        menuLayout,
                                        topAppBar
                                    )
                                }
                            }
                        }
                    }
                }
                // With only five checks, a layout lacking menu_crop reports menu_crop, and neither
                // menu_layout nor topAppBar is examined.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 13 binds ProfilePhotoActivity to activity_profile_photo. Fourteen ids are
            // required, and nine views plus the root are kept.
            13 -> {
                val layoutInflater = (owner as ProfilePhotoActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.activity_profile_photo, null, false)
                var id = R.id.back
                // back is an ImageView here and in the layer editor, while kinds 9 and 14 require
                // an ImageButton under the same id.
                val back = q0.K(id, view) as ImageView?
                if (back != null) {
                    id = R.id.bottom_bar
                    val bottomBar = q0.K(id, view) as EditorBottomBar?
                    if (bottomBar != null) {
                        id = R.id.bottomLayout
                        if ((q0.K(id, view) as LinearLayout?) != null) {
                            id = R.id.btnRetry
                            val btnRetry = q0.K(id, view) as TextView?
                            if (btnRetry != null) {
                                id = R.id.im_background
                                // im_background is looked up as a CardView, and im_profile as an
                                // ImageView.
                                val imBackground = q0.K(id, view) as CardView?
                                if (imBackground != null) {
                                    id = R.id.im_profile
                                    val imProfile = q0.K(id, view) as ImageView?
                                    if (imProfile != null) {
                                        id = R.id.imgReload
                                        // imgReload must be a TextView and is only checked, not
                                        // kept.
                                        if ((q0.K(id, view) as TextView?) != null) {
                                            id = R.id.retryLayout
                                            val retryLayout = q0.K(id, view) as FrameLayout?
                                            if (retryLayout != null) {
                                                id = R.id.rv_color
                                                val rvColor = q0.K(id, view) as EpoxyRecyclerView?
                                                if (rvColor != null) {
                                                    id = R.id.rv_size
                                                    val rvSize = q0.K(id, view) as EpoxyRecyclerView?
                                                    if (rvSize != null) {
                                                        id = R.id.toolbar
                                                        // toolbar is kept here, as in kind 14 and the layer
                                                        // editor, whereas kinds 0, 1 and 9 only check that
                                                        // it exists.
                                                        val toolbar = q0.K(id, view) as Toolbar?
                                                        if (toolbar != null) {
                                                            id = R.id.tvGuide
                                                            if ((q0.K(id, view) as TextView?) != null) {
                                                                id = R.id.vHeader
                                                                // tvGuide and vHeader are required but not kept,
                                                                // while kinds 18 and 19 and the enhance image
                                                                // builder do keep vHeader.
                                                                if ((q0.K(id, view) as ConstraintLayout?) != null) {
                                                                    id = R.id.watermark_container
                                                                    val watermarkContainer: View? = q0.K(id, view)
                                                                    if (watermarkContainer != null) {
                                                                        // This cast only enforces the ConstraintLayout type
                                                                        // of watermark_container; its result is not part of
                                                                        // ProfilePhotoBinding.
                                                                        watermarkContainer as ConstraintLayout
                                                                        // The root is cast only after all fourteen checks,
                                                                        // and the nine kept views follow in lookup order.
                                                                        return ProfilePhotoBinding(
                                                                            view as ConstraintLayout,
                                                                            back,
                                                                            bottomBar,
                                                                            btnRetry,
                                                                            imBackground,
                                                                            imProfile,
                                                                            retryLayout,
                                                                            rvColor,
                                                                            rvSize,
                                                                            toolbar
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path. For example, a layout without rv_size reports rv_size, and
                // toolbar, tvGuide, vHeader and watermark_container go unchecked.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 14 binds SkyWizardActivity to activity_sky_wizard. Twenty-two ids are required,
            // and seventeen views plus the root are kept.
            14 -> {
                val layoutInflater = (owner as SkyWizardActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.activity_sky_wizard, null, false)
                var id = R.id.back
                // back must be an ImageButton here, as in kind 9.
                val back = q0.K(id, view) as ImageButton?
                if (back != null) {
                    id = R.id.blockView
                    val blockView: View? = q0.K(id, view)
                    if (blockView != null) {
                        id = R.id.bottom_bar
                        val bottomBar = q0.K(id, view) as EditorBottomBar?
                        if (bottomBar != null) {
                            id = R.id.bottom_layout
                            if ((q0.K(id, view) as ConstraintLayout?) != null) {
                                id = R.id.btnRetry
                                val btnRetry = q0.K(id, view) as TextView?
                                if (btnRetry != null) {
                                    id = R.id.canvas_bottom_overlay
                                    if ((q0.K(id, view) as ConstraintLayout?) != null) {
                                        id = R.id.editor_view
                                        // editor_view must be the custom SkyWizardEditorView.
                                        val editorView = q0.K(id, view) as SkyWizardEditorView?
                                        if (editorView != null) {
                                            id = R.id.filter_layout
                                            val filterLayout = q0.K(id, view) as ConstraintLayout?
                                            if (filterLayout != null) {
                                                id = R.id.filter_value
                                                val filterValue = q0.K(id, view) as TextView?
                                                if (filterValue != null) {
                                                    id = R.id.preview
                                                    val preview = q0.K(id, view) as ImageButton?
                                                    if (preview != null) {
                                                        id = R.id.pro_preset_banner
                                                        val proPresetBanner = q0.K(id, view) as ProPresetBannerView?
                                                        if (proPresetBanner != null) {
                                                            id = R.id.redo
                                                            val redo = q0.K(id, view) as ImageButton?
                                                            if (redo != null) {
                                                                id = R.id.rv_background
                                                                val rvBackground = q0.K(id, view) as EpoxyRecyclerView?
                                                                if (rvBackground != null) {
                                                                    id = R.id.sky_value
                                                                    val skyValue = q0.K(id, view) as TextView?
                                                                    if (skyValue != null) {
                                                                        id = R.id.slider_filter
                                                                        // slider_filter and slider_sky are two separate
                                                                        // Material Sliders, each with its own value
                                                                        // TextView, filter_value and sky_value, which are
                                                                        // kept as well.
                                                                        val sliderFilter = q0.K(id, view) as Slider?
                                                                        if (sliderFilter != null) {
                                                                            id = R.id.slider_sky
                                                                            val sliderSky = q0.K(id, view) as Slider?
                                                                            if (sliderSky != null) {
                                                                                id = R.id.tab_layout
                                                                                val tabLayout = q0.K(id, view) as TabLayout?
                                                                                if (tabLayout != null) {
                                                                                    id = R.id.title_filter
                                                                                    // title_filter and title_sky are required TextViews
                                                                                    // but are not kept.
                                                                                    if ((q0.K(id, view) as TextView?) != null) {
                                                                                        id = R.id.title_sky
                                                                                        if ((q0.K(id, view) as TextView?) != null) {
                                                                                            id = R.id.toolbar
                                                                                            val toolbar = q0.K(id, view) as Toolbar?
                                                                                            if (toolbar != null) {
                                                                                                id = R.id.undo
                                                                                                val undo = q0.K(id, view) as ImageButton?
                                                                                                if (undo != null) {
                                                                                                    id = R.id.watermark_container
                                                                                                    val watermarkContainer: View? = q0.K(id, view)
                                                                                                    if (watermarkContainer != null) {
                                                                                                        // This cast only enforces the ConstraintLayout type
                                                                                                        // of watermark_container, and it runs after every
                                                                                                        // other lookup in this chain.
                                                                                                        watermarkContainer as ConstraintLayout
                                                                                                        // The root is cast only after all twenty-two checks,
                                                                                                        // and the seventeen kept views follow in lookup
                                                                                                        // order.
                                                                                                        return SkyWizardBinding(
                                                                                                            view as ConstraintLayout,
                                                                                                            back,
                                                                                                            blockView,
                                                                                                            bottomBar,
                                                                                                            btnRetry,
                                                                                                            editorView,
                                                                                                            filterLayout,
                                                                                                            filterValue,
                                                                                                            preview,
                                                                                                            proPresetBanner,
                                                                                                            redo,
                                                                                                            rvBackground,
                                                                                                            skyValue,
                                                                                                            sliderFilter,
                                                                                                            sliderSky,
                                                                                                            tabLayout,
                                                                                                            toolbar,
                                                                                                            undo
                                                                                                        )
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The reported id is the first absent one in the order written. For example, if
                // both title_filter and title_sky are absent, the message names title_filter.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 15 looks up no views itself. It passes the VideoPickerActivity's inflater to
            // VideoPickerBinding.inflate and returns that result directly, so what happens when a
            // view is absent is decided inside that call, not by the chain used elsewhere here.
            15 -> {
                val layoutInflater = (owner as VideoPickerActivity).layoutInflater
                return VideoPickerBinding.inflate(layoutInflater)
            }

            // Kind 16 binds BackgroundGenerationActivity to activity_background_generation. Nine
            // ids are required, and six views plus the root are kept.
            16 -> {
                val layoutInflater = (owner as BackgroundGenerationActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.activity_background_generation, null, false)
                var id = R.id.ibBack
                val ibBack = q0.K(id, view) as ImageButton?
                if (ibBack != null) {
                    id = R.id.layout_progress
                    val layoutProgress = q0.K(id, view) as ConstraintLayout?
                    if (layoutProgress != null) {
                        id = R.id.progress_bg
                        // progress_bg must be a Material LinearProgressIndicator.
                        val progressBg = q0.K(id, view) as LinearProgressIndicator?
                        if (progressBg != null) {
                            id = R.id.rcvList
                            val rcvList = q0.K(id, view) as EpoxyRecyclerView?
                            if (rcvList != null) {
                                id = R.id.toolbar
                                // toolbar and tv_bg_progress are enforced but not kept, and
                                // tvTitle, the last check, is dropped too.
                                if ((q0.K(id, view) as Toolbar?) != null) {
                                    id = R.id.tv_bg_progress
                                    if ((q0.K(id, view) as TextView?) != null) {
                                        id = R.id.tv_progress_loading
                                        val tvProgressLoading = q0.K(id, view) as TextView?
                                        if (tvProgressLoading != null) {
                                            id = R.id.tvResize
                                            val tvResize = q0.K(id, view) as TextView?
                                            if (tvResize != null) {
                                                id = R.id.tvTitle
                                                if ((q0.K(id, view) as TextView?) != null) {
                                                    // The root is cast after all nine checks, and the
                                                    // six kept views follow in lookup order.
                                                    return BackgroundGenerationBinding(
                                                        view as ConstraintLayout,
                                                        ibBack,
                                                        layoutProgress,
                                                        progressBg,
                                                        rcvList,
                                                        tvProgressLoading,
                                                        tvResize
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path. For example, if tv_progress_loading is absent, tvResize and
                // tvTitle are never looked up.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 17 binds ResizeActivity to activity_layer_resize. Fifteen ids are required, and
            // ten views plus the root are kept.
            17 -> {
                val layoutInflater = (owner as ResizeActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.activity_layer_resize, null, false)
                var id = R.id.image_transparent
                // image_transparent is the first check, and it is enforced as an ImageView without
                // being kept.
                if ((q0.K(id, view) as ImageView?) != null) {
                    id = R.id.layer_container
                    val layerContainer = q0.K(id, view) as CardView?
                    if (layerContainer != null) {
                        id = R.id.layer_container_wrapper
                        if ((q0.K(id, view) as ConstraintLayout?) != null) {
                            id = R.id.layer_preview
                            // layer_preview must be a ResizePreviewView here, while the layer
                            // editor expects an EditorPreviewView under the same id.
                            val layerPreview = q0.K(id, view) as ResizePreviewView?
                            if (layerPreview != null) {
                                id = R.id.message_success
                                val messageSuccess = q0.K(id, view) as LinearLayout?
                                if (messageSuccess != null) {
                                    id = R.id.rcv_options
                                    val rcvOptions = q0.K(id, view) as EpoxyRecyclerView?
                                    if (rcvOptions != null) {
                                        id = R.id.size_container
                                        if ((q0.K(id, view) as LinearLayout?) != null) {
                                            id = R.id.tab_layout
                                            // tab_layout is a LinearLayout in this layout, not a
                                            // TabLayout as in kinds 0, 9 and 14, and it is only
                                            // checked.
                                            if ((q0.K(id, view) as LinearLayout?) != null) {
                                                id = R.id.toolbar
                                                if ((q0.K(id, view) as Toolbar?) != null) {
                                                    id = R.id.tv_cancel
                                                    val tvCancel = q0.K(id, view) as TextView?
                                                    if (tvCancel != null) {
                                                        id = R.id.tv_custom_size
                                                        val tvCustomSize = q0.K(id, view) as TextView?
                                                        if (tvCustomSize != null) {
                                                            id = R.id.tv_done
                                                            val tvDone = q0.K(id, view) as TextView?
                                                            if (tvDone != null) {
                                                                id = R.id.tv_fill
                                                                val tvFill = q0.K(id, view) as TextView?
                                                                if (tvFill != null) {
                                                                    id = R.id.tv_fit
                                                                    val tvFit = q0.K(id, view) as TextView?
                                                                    if (tvFit != null) {
                                                                        id = R.id.tv_size
                                                                        val tvSize = q0.K(id, view) as TextView?
                                                                        if (tvSize != null) {
                                                                            // The root is cast after all fifteen checks, and the
                                                                            // ten kept views follow in lookup order.
                                                                            return ResizeBinding(
                                                                                view as ConstraintLayout,
                                                                                layerContainer,
                                                                                layerPreview,
                                                                                messageSuccess,
                                                                                rcvOptions,
                                                                                tvCancel,
                                                                                tvCustomSize,
                                                                                tvDone,
                                                                                tvFill,
                                                                                tvFit,
                                                                                tvSize
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if only tv_fit is absent, id equals R.id.tv_fit at the throw, and
                // tv_size is never looked up.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 18 binds RestorationActivity to activity_restoration. Twelve ids are required,
            // and ten views plus the root are kept.
            18 -> {
                val layoutInflater = (owner as RestorationActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.activity_restoration, null, false)
                var id = R.id.blockView
                val blockView = q0.K(id, view) as LinearLayout?
                if (blockView != null) {
                    id = R.id.bottom_bar
                    val bottomBar = q0.K(id, view) as EditorBottomBar?
                    if (bottomBar != null) {
                        id = R.id.bottom_view
                        // bottom_view must be a LinearLayout here, while kinds 10 and 11 require a
                        // ConstraintLayout under the same id.
                        if ((q0.K(id, view) as LinearLayout?) != null) {
                            id = R.id.btnRetry
                            val btnRetry = q0.K(id, view) as TextView?
                            if (btnRetry != null) {
                                id = R.id.image_only
                                val imageOnly = q0.K(id, view) as TextView?
                                if (imageOnly != null) {
                                    id = R.id.imgBack
                                    val imgBack = q0.K(id, view) as ImageView?
                                    if (imgBack != null) {
                                        id = R.id.layoutResultModels
                                        // layoutResultModels is kept here, whereas the enhance
                                        // image builder only checks it.
                                        val layoutResultModels = q0.K(id, view) as LinearLayout?
                                        if (layoutResultModels != null) {
                                            id = R.id.media_container
                                            val mediaContainer = q0.K(id, view) as FrameLayout?
                                            if (mediaContainer != null) {
                                                id = R.id.success_message
                                                val successMessage = q0.K(id, view) as TextView?
                                                if (successMessage != null) {
                                                    // InmobiR is an import alias of the same R class
                                                    // that the rest of this file uses, so
                                                    // InmobiR.id.title is R.id.title under another name.
                                                    // The view must be a TextView and is not kept.
                                                    id = InmobiR.id.title
                                                    if ((q0.K(id, view) as TextView?) != null) {
                                                        id = R.id.vHeader
                                                        val vHeader = q0.K(id, view) as ConstraintLayout?
                                                        if (vHeader != null) {
                                                            id = R.id.video_effect
                                                            val videoEffect = q0.K(id, view) as TextView?
                                                            if (videoEffect != null) {
                                                                // The root is cast after all twelve checks, and the
                                                                // ten kept views follow in lookup order.
                                                                return RestorationBinding(
                                                                    view as ConstraintLayout,
                                                                    blockView,
                                                                    bottomBar,
                                                                    btnRetry,
                                                                    imageOnly,
                                                                    imgBack,
                                                                    layoutResultModels,
                                                                    mediaContainer,
                                                                    successMessage,
                                                                    vHeader,
                                                                    videoEffect
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path. For example, a layout lacking title reports the resource name
                // of R.id.title, and vHeader and video_effect go unchecked.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 19 binds RestyleActivity to activity_restyle. Twelve ids are required, and
            // eight views plus the root are kept.
            19 -> {
                val layoutInflater = (owner as RestyleActivity).layoutInflater
                val view = layoutInflater.inflate(R.layout.activity_restyle, null, false)
                var id = R.id.blockView
                val blockView = q0.K(id, view) as LinearLayout?
                if (blockView != null) {
                    id = R.id.bottom_bar
                    val bottomBar = q0.K(id, view) as EditorBottomBar?
                    if (bottomBar != null) {
                        id = R.id.btnCompare
                        val btnCompare = q0.K(id, view) as ImageButton?
                        if (btnCompare != null) {
                            id = R.id.btnRetry
                            if ((q0.K(id, view) as TextView?) != null) {
                                // The root is cast to ConstraintLayout midway, after btnRetry and
                                // before imgBack. A wrong root class therefore throws
                                // ClassCastException before the later views are checked.
                                val constraintLayout = view as ConstraintLayout
                                id = R.id.imgBack
                                val imgBack = q0.K(id, view) as ImageView?
                                if (imgBack != null) {
                                    id = R.id.rvStyles
                                    val rvStyles = q0.K(id, view) as EpoxyRecyclerView?
                                    if (rvStyles != null) {
                                        id = R.id.stubTutorial
                                        // stubTutorial is only checked here, while kind 7 and the
                                        // enhance image builder keep their stubTutorial.
                                        if ((q0.K(id, view) as ViewStub?) != null) {
                                            id = R.id.vHeader
                                            val vHeader = q0.K(id, view) as ConstraintLayout?
                                            if (vHeader != null) {
                                                id = R.id.vResults
                                                if ((q0.K(id, view) as ConstraintLayout?) != null) {
                                                    id = R.id.vSnapPad
                                                    // vSnapPad is a plain ImageView in this layout.
                                                    val vSnapPad = q0.K(id, view) as ImageView?
                                                    if (vSnapPad != null) {
                                                        id = R.id.watermark_container
                                                        val watermarkContainer: View? = q0.K(id, view)
                                                        if (watermarkContainer != null) {
                                                            // The watermark type check sits before the
                                                            // zoomLayout lookup, so a watermark_container of the
                                                            // wrong class throws here before zoomLayout is
                                                            // examined.
                                                            watermarkContainer as ConstraintLayout
                                                            id = R.id.zoomLayout
                                                            // zoomLayout must be the custom SnapZoomLayout, and
                                                            // it is the last required id.
                                                            val zoomLayout = q0.K(id, view) as SnapZoomLayout?
                                                            if (zoomLayout != null) {
                                                                // constraintLayout, cast earlier, is reused as the
                                                                // root argument, and the eight kept views follow in
                                                                // lookup order.
                                                                return RestyleBinding(
                                                                    constraintLayout,
                                                                    blockView,
                                                                    bottomBar,
                                                                    btnCompare,
                                                                    imgBack,
                                                                    rvStyles,
                                                                    vHeader,
                                                                    vSnapPad,
                                                                    zoomLayout
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path. For example, if vResults is absent, the message names
                // vResults and neither vSnapPad nor zoomLayout is looked up.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kinds 20 to 22 go to private builders that use the same stop-at-first-null chain.
            // Their declared return types are the concrete binding classes, and invoke returns
            // them as Any?.
            20 -> return bindLayerEditor()
            // bindEnhanceImage needs an EnhanceImageActivity owner, and bindEnhanceVideo on the
            // next line needs a VideoEnhancerActivity owner.
            21 -> return bindEnhanceImage()
            22 -> return bindEnhanceVideo()
            else -> {
                // Every kind not matched above, that is any value below 0 or above 22, lands here.
                // An unknown kind is therefore treated as VideoEnhancerEditorActivity and fails at
                // this cast when owner is anything else.
                val layoutInflater = (owner as VideoEnhancerEditorActivity).layoutInflater
                val view =
                    layoutInflater.inflate(
                        R.layout.activity_enhance_video_editor,
                        null,
                        false
                    )
                // This branch requires five ids and keeps all five.
                var id = R.id.action_button
                val actionButton = q0.K(id, view) as MaterialButton?
                if (actionButton != null) {
                    id = R.id.ic_close
                    val icClose = q0.K(id, view) as ImageView?
                    if (icClose != null) {
                        id = R.id.quality_option
                        // QualitySelectionView is an import alias for VideoQualityView, so this
                        // cast checks against VideoQualityView.
                        val qualityOption = q0.K(id, view) as QualitySelectionView?
                        if (qualityOption != null) {
                            id = R.id.toolbar
                            val toolbar = q0.K(id, view) as Toolbar?
                            if (toolbar != null) {
                                id = R.id.video_trim_view
                                // video_trim_view must be the custom VideoTrimmerView.
                                val videoTrimView = q0.K(id, view) as VideoTrimmerView?
                                if (videoTrimView != null) {
                                    // The root is cast to LinearLayout here, unlike the
                                    // ConstraintLayout roots of most kinds, so the layout's root
                                    // element has to stay a LinearLayout or this cast throws.
                                    return VideoEnhancerEditorBinding(
                                        view as LinearLayout,
                                        actionButton,
                                        icClose,
                                        qualityOption,
                                        toolbar,
                                        videoTrimView
                                    )
                                }
                            }
                        }
                    }
                }
                // Same failure path. For example, a layout without quality_option reports
                // quality_option, and toolbar and video_trim_view go unchecked.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * Builds LayerEditorBinding for kind 20 from activity_layer_editor. Twenty-three ids are
     * required, the longest chain in the file: title is only checked and watermark_container is
     * only type-checked, so twenty-one views plus the root are passed.
     */
    private fun bindLayerEditor(): LayerEditorBinding {
        val layoutInflater = (owner as LayerEditorActivity).layoutInflater
        val view = layoutInflater.inflate(R.layout.activity_layer_editor, null, false)
        var id = R.id.back
        // back is an ImageView here, as in kind 13.
        val back = q0.K(id, view) as ImageView?
        if (back != null) {
            id = R.id.layer_preview
            val layerPreview = q0.K(id, view) as EditorPreviewView?
            if (layerPreview != null) {
                id = R.id.layer_preview_container
                // layer_preview_container must be an EditorPreviewLayout holding the
                // EditorPreviewView above, and the thumbnail must be a Material
                // ShapeableImageView.
                val layerPreviewContainer = q0.K(id, view) as EditorPreviewLayout?
                if (layerPreviewContainer != null) {
                    id = R.id.layer_preview_thumbnail
                    val layerPreviewThumbnail = q0.K(id, view) as ShapeableImageView?
                    if (layerPreviewThumbnail != null) {
                        id = R.id.menu_background
                        val menuBackground = q0.K(id, view) as EditorMenuBackgroundView?
                        if (menuBackground != null) {
                            id = R.id.menu_image
                            val menuImage = q0.K(id, view) as EditorMenuImageView?
                            if (menuImage != null) {
                                id = R.id.menu_layer
                                val menuLayer = q0.K(id, view) as EditorMenuLayerView?
                                if (menuLayer != null) {
                                    id = R.id.menu_layout
                                    // menu_layout must be an EditorMenuLayout here, while kind 12
                                    // expects a FrameLayout under the same id. The five menu views
                                    // around it each need their own custom class.
                                    val menuLayout = q0.K(id, view) as EditorMenuLayout?
                                    if (menuLayout != null) {
                                        id = R.id.menu_main
                                        val menuMain = q0.K(id, view) as EditorMenuMainView?
                                        if (menuMain != null) {
                                            id = R.id.menu_text
                                            val menuText = q0.K(id, view) as EditorMenuTextView?
                                            if (menuText != null) {
                                                id = R.id.pro_preset_banner
                                                val proPresetBanner = q0.K(id, view) as ProPresetBannerView?
                                                if (proPresetBanner != null) {
                                                    id = R.id.pro_preset_done
                                                    // pro_preset_done and pro_preset_menu_layout are
                                                    // both LinearLayouts, looked up right after the pro
                                                    // preset banner.
                                                    val proPresetDone = q0.K(id, view) as LinearLayout?
                                                    if (proPresetDone != null) {
                                                        id = R.id.pro_preset_menu_layout
                                                        val proPresetMenuLayout = q0.K(id, view) as LinearLayout?
                                                        if (proPresetMenuLayout != null) {
                                                            id = R.id.redo
                                                            val redo = q0.K(id, view) as ImageView?
                                                            if (redo != null) {
                                                                id = R.id.sub_menu_adjust
                                                                // The four sub-menu views that follow must each be
                                                                // their own custom class, and all four are kept.
                                                                val subMenuAdjust = q0.K(id, view) as EditorSubmenuAdjustView?
                                                                if (subMenuAdjust != null) {
                                                                    id = R.id.sub_menu_outline
                                                                    val subMenuOutline = q0.K(id, view) as EditorSubMenuOutlineView?
                                                                    if (subMenuOutline != null) {
                                                                        id = R.id.sub_menu_shadow
                                                                        val subMenuShadow = q0.K(id, view) as EditorSubMenuShadowView?
                                                                        if (subMenuShadow != null) {
                                                                            id = R.id.sub_menu_transform
                                                                            val subMenuTransform = q0.K(id, view) as EditorSubMenuTransformView?
                                                                            if (subMenuTransform != null) {
                                                                                // InmobiR.id.title is the same id as R.id.title
                                                                                // because both names refer to one R class. It is
                                                                                // required as a TextView but not kept.
                                                                                id = InmobiR.id.title
                                                                                if ((q0.K(id, view) as TextView?) != null) {
                                                                                    id = R.id.toolbar
                                                                                    val toolbar = q0.K(id, view) as Toolbar?
                                                                                    if (toolbar != null) {
                                                                                        id = R.id.undo
                                                                                        val undo = q0.K(id, view) as ImageView?
                                                                                        if (undo != null) {
                                                                                            id = R.id.view_preview_outer
                                                                                            // view_preview_outer is accepted as a plain View of
                                                                                            // any class.
                                                                                            val viewPreviewOuter: View? = q0.K(id, view)
                                                                                            if (viewPreviewOuter != null) {
                                                                                                id = R.id.watermark_container
                                                                                                val watermarkContainer: View? = q0.K(id, view)
                                                                                                if (watermarkContainer != null) {
                                                                                                    // This cast only enforces the ConstraintLayout type
                                                                                                    // of watermark_container and is the last check
                                                                                                    // before the binding is built.
                                                                                                    watermarkContainer as ConstraintLayout
                                                                                                    // The root is cast after all twenty-three checks,
                                                                                                    // and the twenty-one kept views follow in lookup
                                                                                                    // order.
                                                                                                    return LayerEditorBinding(
                                                                                                        view as ConstraintLayout,
                                                                                                        back,
                                                                                                        layerPreview,
                                                                                                        layerPreviewContainer,
                                                                                                        layerPreviewThumbnail,
                                                                                                        menuBackground,
                                                                                                        menuImage,
                                                                                                        menuLayer,
                                                                                                        menuLayout,
                                                                                                        menuMain,
                                                                                                        menuText,
                                                                                                        proPresetBanner,
                                                                                                        proPresetDone,
                                                                                                        proPresetMenuLayout,
                                                                                                        redo,
                                                                                                        subMenuAdjust,
                                                                                                        subMenuOutline,
                                                                                                        subMenuShadow,
                                                                                                        subMenuTransform,
                                                                                                        toolbar,
                                                                                                        undo,
                                                                                                        viewPreviewOuter
                                                                                                    )
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The declared return type is LayerEditorBinding, so this method can only return or throw.
        // The throw reports the first absent id among the twenty-three, for example
        // sub_menu_outline if it and undo are both absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Builds EnhanceImageBinding for kind 21 from activity_enhance_image. Twenty-two ids are
     * required, and seventeen views plus the root are kept.
     */
    private fun bindEnhanceImage(): EnhanceImageBinding {
        val layoutInflater = (owner as EnhanceImageActivity).layoutInflater
        val view = layoutInflater.inflate(R.layout.activity_enhance_image, null, false)
        var id = R.id.blockView
        val blockView = q0.K(id, view) as LinearLayout?
        if (blockView != null) {
            id = R.id.bottom_bar
            val bottomBar = q0.K(id, view) as EditorBottomBar?
            if (bottomBar != null) {
                id = R.id.btnRetry
                val btnRetry = q0.K(id, view) as TextView?
                if (btnRetry != null) {
                    // The root is cast midway, after btnRetry and before divider, so a wrong root
                    // class throws before the remaining nineteen lookups.
                    val constraintLayout = view as ConstraintLayout
                    id = R.id.divider
                    val divider: View? = q0.K(id, view)
                    if (divider != null) {
                        id = R.id.imgBack
                        val imgBack = q0.K(id, view) as ImageView?
                        if (imgBack != null) {
                            id = R.id.ivProBadge
                            // ivProBadge, layoutPreset and layoutResultModels are required but not
                            // kept.
                            if ((q0.K(id, view) as ImageView?) != null) {
                                id = R.id.layoutPreset
                                if ((q0.K(id, view) as LinearLayout?) != null) {
                                    id = R.id.layoutResultModels
                                    if ((q0.K(id, view) as LinearLayout?) != null) {
                                        id = R.id.rvFace
                                        val rvFace = q0.K(id, view) as EpoxyRecyclerView?
                                        if (rvFace != null) {
                                            id = R.id.sliderModelAnchor
                                            // sliderModelAnchor is accepted as a plain View, as
                                            // divider is above.
                                            val sliderModelAnchor: View? = q0.K(id, view)
                                            if (sliderModelAnchor != null) {
                                                id = R.id.stubTutorial
                                                val stubTutorial = q0.K(id, view) as ViewStub?
                                                if (stubTutorial != null) {
                                                    id = R.id.tvPreset2X
                                                    // The two preset labels and the three result labels
                                                    // are separate TextViews, each kept under its own
                                                    // field.
                                                    val tvPreset2X = q0.K(id, view) as TextView?
                                                    if (tvPreset2X != null) {
                                                        id = R.id.tvPreset4X
                                                        val tvPreset4X = q0.K(id, view) as TextView?
                                                        if (tvPreset4X != null) {
                                                            id = R.id.tvResult1
                                                            val tvResult1 = q0.K(id, view) as TextView?
                                                            if (tvResult1 != null) {
                                                                id = R.id.tvResult2
                                                                val tvResult2 = q0.K(id, view) as TextView?
                                                                if (tvResult2 != null) {
                                                                    id = R.id.tvResult3
                                                                    val tvResult3 = q0.K(id, view) as TextView?
                                                                    if (tvResult3 != null) {
                                                                        id = R.id.tvUnlockPro
                                                                        val tvUnlockPro = q0.K(id, view) as TextView?
                                                                        if (tvUnlockPro != null) {
                                                                            id = R.id.tvUpscaleLabel
                                                                            // tvUpscaleLabel must be an AppCompatTextView or a
                                                                            // subclass, a narrower check than the TextView casts
                                                                            // used elsewhere; a view that is a TextView but not
                                                                            // an AppCompatTextView fails here with
                                                                            // ClassCastException. It is not kept.
                                                                            if ((q0.K(id, view) as AppCompatTextView?) != null) {
                                                                                id = R.id.vHeader
                                                                                val vHeader = q0.K(id, view) as ConstraintLayout?
                                                                                if (vHeader != null) {
                                                                                    id = R.id.vResults
                                                                                    // vResults is only checked here and in kind 19,
                                                                                    // while vHeader, just above, is kept.
                                                                                    if ((q0.K(id, view) as ConstraintLayout?) != null) {
                                                                                        id = R.id.vSnapPad
                                                                                        // vSnapPad must be a BeforeAfterImageSlider in this
                                                                                        // layout.
                                                                                        val vSnapPad = q0.K(id, view) as BeforeAfterImageSlider?
                                                                                        if (vSnapPad != null) {
                                                                                            id = R.id.vUnlockPro
                                                                                            val vUnlockPro = q0.K(id, view) as LinearLayout?
                                                                                            if (vUnlockPro != null) {
                                                                                                // constraintLayout, cast earlier, is the root
                                                                                                // argument, and the seventeen kept views follow in
                                                                                                // lookup order.
                                                                                                return EnhanceImageBinding(
                                                                                                    constraintLayout,
                                                                                                    blockView,
                                                                                                    bottomBar,
                                                                                                    btnRetry,
                                                                                                    divider,
                                                                                                    imgBack,
                                                                                                    rvFace,
                                                                                                    sliderModelAnchor,
                                                                                                    stubTutorial,
                                                                                                    tvPreset2X,
                                                                                                    tvPreset4X,
                                                                                                    tvResult1,
                                                                                                    tvResult2,
                                                                                                    tvResult3,
                                                                                                    tvUnlockPro,
                                                                                                    vHeader,
                                                                                                    vSnapPad,
                                                                                                    vUnlockPro
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path. For example, if tvResult2 is absent, tvResult3 and everything after
        // it are never looked up.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Builds EnhanceVideoBinding for kind 22 from activity_enhance_video. Seven ids are required,
     * and five views plus the root are kept.
     */
    private fun bindEnhanceVideo(): EnhanceVideoBinding {
        val layoutInflater = (owner as VideoEnhancerActivity).layoutInflater
        val view = layoutInflater.inflate(R.layout.activity_enhance_video, null, false)
        var id = R.id.ic_close
        val icClose = q0.K(id, view) as ImageView?
        if (icClose != null) {
            id = R.id.save
            // save must be the custom SaveButton, while kind 9 expects a MaterialButton under the
            // same id.
            val save = q0.K(id, view) as SaveButton?
            if (save != null) {
                id = R.id.toolbar
                // toolbar and tv_title are required but not kept in this binding.
                if ((q0.K(id, view) as Toolbar?) != null) {
                    id = R.id.tv_sub_title
                    val tvSubTitle = q0.K(id, view) as TextView?
                    if (tvSubTitle != null) {
                        id = R.id.tv_title
                        if ((q0.K(id, view) as TextView?) != null) {
                            id = R.id.video_option
                            val videoOption = q0.K(id, view) as VideoEnhancerResultSelectionView?
                            if (videoOption != null) {
                                id = R.id.video_view
                                // video_view must be a BeforeAfterVideoSlider, and video_option
                                // must be a VideoEnhancerResultSelectionView.
                                val videoView = q0.K(id, view) as BeforeAfterVideoSlider?
                                if (videoView != null) {
                                    // As in the else branch of invoke, the root is cast to
                                    // LinearLayout, so this layout's root element must be a
                                    // LinearLayout.
                                    return EnhanceVideoBinding(
                                        view as LinearLayout,
                                        icClose,
                                        save,
                                        tvSubTitle,
                                        videoOption,
                                        videoView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path. For example, if tv_sub_title is absent, tv_title, video_option and
        // video_view are never looked up.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
