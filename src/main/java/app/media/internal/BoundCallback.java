/*
 * Packs a kind, an index and two untyped references into one object that can act in three roles.
 * As a scheduled task it asks a PlayerController's scheduler to schedule a PlaybackRequest at the
 * following index. As a listener event it reports a transition carrying two ReleaseHandler values.
 * As an Epoxy click listener it routes a model click to a static handler on one of six
 * controllers. Each role casts target and payload to the types it expects, so the object must be
 * built with the kind and argument types that match the role; otherwise the cast throws
 * ClassCastException when the method runs.
 */
package app.media.internal;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.player.PlayerListener;
import app.player.ReleaseHandler;

import app.classifier.Invoker;

import app.common.PlaybackRequest;

import ixvelio.app.remove.network.model.LUTItem;
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuEpoxyController;
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory;
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory;
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryHolder;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryModel;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicHolder;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicModel;
import ixvelio.app.remove.melvovan.screen.home.list.TemplateCategoryController;
import ixvelio.app.remove.melvovan.screen.home.list.TemplateCategoryHolder;
import ixvelio.app.remove.melvovan.screen.home.list.TemplateCategoryModel;

import app.lutfilter.LutFilterHolder;
import app.lutfilter.LutFilterModel;

import collection.CollectionCategoryItemView;
import collection.CollectionCategoryModel;
import collection.CollectionItemEpoxyModel;
import collection.CollectionItemView;

import app.controller.PlayerController;

import app.actions.ClickListener;

/**
 * Shared callback for listener invocations, scheduled tasks and model clicks; the kind passed
 * to the constructor selects which controller handles a click.
 */
public final class BoundCallback implements Invoker, OnModelClickListener, ClickListener {
    /**
     * Selects the click route in onClick. The ReleaseHandler constructor fixes it at 0, and
     * onClick sends 0 to the default collection-item route.
     */
    public final int kind;
    /**
     * Used as the base for the next schedule position in execute, as the first transition argument
     * in invoke, and as the pos argument of every click handler.
     */
    public final int index;
    /**
     * Its type depends on the role: a controller for most click kinds, a PlayerController for
     * execute, a ReleaseHandler for invoke. For kind 4 it holds the LUTItem instead.
     */
    public final Object target;
    /**
     * Usually the clicked item, a PlaybackRequest or a ReleaseHandler. For kind 4 it holds the
     * controller, the reverse of the other click kinds.
     */
    public final Object payload;

    /**
     * Listener-event form. Because kind is fixed at 0 here, a click on this object would go to the
     * default branch.
     */
    public BoundCallback(int index, ReleaseHandler target, ReleaseHandler payload) {
        this.kind = 0;
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    /**
     * General form used by the click and task roles. The caller must pass target and payload in
     * the order the chosen kind casts them.
     */
    public BoundCallback(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public Object execute() {
        // Schedules the entry after the stored index, so index 4 schedules the request at 5. The
        // third argument is always false on this path.
        int nextWindow = this.index + 1;
        PlayerController controller = (PlayerController) this.target;
        PlaybackRequest req = (PlaybackRequest) this.payload;
        controller.scheduler.schedule(req, nextWindow, false);
        return null;
    }

    @Override
    public void invoke(Object listener) {
        PlayerListener l = (PlayerListener) listener;
        // The getClass call serves only as a null check: a null listener throws
        // NullPointerException before the transition is reported.
        l.getClass();
        ReleaseHandler state = (ReleaseHandler) this.target;
        ReleaseHandler playbackInfo = (ReleaseHandler) this.payload;
        l.onTransition(this.index, state, playbackInfo);
    }

    @Override
    public void onClick(EpoxyModel model, Object holder, View view, int index) {
        // Kind 5, kind 0 and any unlisted value fall to the default branch, which handles
        // collection items.
        switch (this.kind) {
            // The stored index is the position captured when this listener was created. It is
            // passed to the handler alongside the click callback's own index argument.
            case 1: {
                GraphicCategoryModel m = (GraphicCategoryModel) model;
                GraphicCategoryHolder h = (GraphicCategoryHolder) holder;
                ImageGraphicCategory item = (ImageGraphicCategory) this.payload;
                int pos = this.index;
                GraphicCategoryEpoxyController.onCategoryClick((GraphicCategoryEpoxyController) this.target, item, pos, m, h, view, index);
                return;
            }
            case 2: {
                GraphicModel m = (GraphicModel) model;
                GraphicHolder h = (GraphicHolder) holder;
                ImageGraphicShape item = (ImageGraphicShape) this.payload;
                int pos = this.index;
                GraphicEpoxyController.onShapeClick((GraphicEpoxyController) this.target, item, pos, m, h, view, index);
                return;
            }
            case 3: {
                TemplateCategoryModel m = (TemplateCategoryModel) model;
                TemplateCategoryHolder h = (TemplateCategoryHolder) holder;
                MelvoVanHomeTemplateCategory item = (MelvoVanHomeTemplateCategory) this.payload;
                int pos = this.index;
                TemplateCategoryController.onCategoryClick((TemplateCategoryController) this.target, item, pos, m, h, view, index);
                return;
            }
            // The argument order is swapped here. The clicked LUTItem travels in target and the
            // controller in payload, and the static handler takes the item first.
            case 4: {
                LutFilterModel m = (LutFilterModel) model;
                LutFilterHolder h = (LutFilterHolder) holder;
                LutFilterMenuEpoxyController ctrl = (LutFilterMenuEpoxyController) this.payload;
                int pos = this.index;
                LutFilterMenuEpoxyController.onLutItemClick((LUTItem) this.target, ctrl, pos, m, h, view, index);
                return;
            }
            case 6: {
                CollectionCategoryModel m = (CollectionCategoryModel) model;
                CollectionCategoryItemView h = (CollectionCategoryItemView) holder;
                ImageGraphicCategory item = (ImageGraphicCategory) this.payload;
                int pos = this.index;
                CollectionCategoryEpoxyController.onCategoryClick((CollectionCategoryEpoxyController) this.target, item, pos, m, h, view, index);
                return;
            }
            // Handles collection item clicks. It shares the shape payload type with kind 2 but
            // calls the collection controller's handler.
            default: {
                CollectionItemEpoxyModel m = (CollectionItemEpoxyModel) model;
                CollectionItemView h = (CollectionItemView) holder;
                ImageGraphicShape item = (ImageGraphicShape) this.payload;
                int pos = this.index;
                CollectionEpoxyController.onShapeClick((CollectionEpoxyController) this.target, item, pos, m, h, view, index);
                return;
            }
        }
    }
}
