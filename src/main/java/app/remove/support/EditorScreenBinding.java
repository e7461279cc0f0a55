/*
 * Holds view references for an editor screen, so callers reach views through fields instead of
 * lookups. Two constructors fill the same sixteen final fields from two different view sets. The
 * first takes image buttons for undo and redo, a material button, tabs, a toolbar and a background
 * editor view. The second takes a player view, a seek bar, a group and a snap zoom layout. Field
 * names follow parameter names rather than widget type, so check which constructor built an
 * instance before casting a field.
 */
package app.remove.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.customview.EditorBottomBar;
import ixvelio.app.remove.customview.MiniMapImageView;
import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;

public final class EditorScreenBinding {
    /**
     * Typed View because the two constructors pass different widget classes here: a MaterialButton
     * in one and a ConstraintLayout in the other.
     */
    public final View actionButton;
    public final View bottomBar;
    public final FrameLayout containerFrame;
    public final View contentView;
    public final ImageView closeButton;
    /**
     * Receives a RemoveBackgroundEditorView in one constructor and a SnapZoomLayout in the other,
     * so both must be assignable to jk.m_2.
     */
    public final jk.m_2 editorView;
    public final View miniMap;
    public final View overlayView;
    public final ImageView previewImage;
    public final View redoButton;
    public final View rootLayout;
    public final View tabLayout;
    public final TextView titleText;
    public final View toolbar;
    public final View undoButton;
    public final Slider zoomSlider;

    /**
     * The rootView argument is not stored. rootLayout holds the ImageButton passed second.
     */
    public EditorScreenBinding(ConstraintLayout rootView, ImageButton rootLayout, View overlayView, EditorBottomBar bottomBar, View contentView, ImageView previewImage, TextView titleText,
            MaterialButton actionButton, FrameLayout containerFrame, MiniMapImageView miniMap, ImageButton undoButton, ImageButton redoButton, Slider zoomSlider, TabLayout tabLayout,
                               Toolbar toolbar, ImageButton closeButton, RemoveBackgroundEditorView editorView) {
        this.rootLayout = rootLayout;
        this.overlayView = overlayView;
        this.bottomBar = bottomBar;
        this.contentView = contentView;
        this.previewImage = previewImage;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.containerFrame = containerFrame;
        this.miniMap = miniMap;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.zoomSlider = zoomSlider;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.closeButton = closeButton;
        this.editorView = editorView;
    }

    /**
     * The playerView argument is not stored, and rootLayout takes the first PlayerView. In this
     * set, undoButton is a FrameLayout, redoButton is a Group and actionButton is a
     * ConstraintLayout.
     */
    public EditorScreenBinding(PlayerView rootLayout, ImageView previewImage, PlayerView playerView, FrameLayout containerFrame, FrameLayout undoButton, Group redoButton, ImageView closeButton,
            ImageView bottomBar, ConstraintLayout actionButton, UnSeekableSeekBar miniMap, View overlayView, Slider zoomSlider, View contentView, TextView titleText, FrameLayout tabLayout,
                               ImageView toolbar, SnapZoomLayout editorView) {
        this.rootLayout = rootLayout;
        this.previewImage = previewImage;
        this.containerFrame = containerFrame;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.closeButton = closeButton;
        this.bottomBar = bottomBar;
        this.actionButton = actionButton;
        this.miniMap = miniMap;
        this.overlayView = overlayView;
        this.zoomSlider = zoomSlider;
        this.contentView = contentView;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.editorView = editorView;
    }
}
