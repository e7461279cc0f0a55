/*
 * One OnModelClickListener class routes clicks from three kinds of Epoxy models to the matching
 * static handler on GalleryImagePickerController, chosen by the index fixed at construction. Each
 * branch casts the model and parent view to the types its handler expects and passes the stored
 * controller along with the click details.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import itemviews.CameraModel_;
import itemviews.ImagePickerModel_;
import itemviews.ImagePickerView;

public final class GalleryClickHandler implements OnModelClickListener {
    /**
     * 0 routes image tiles, 1 category items, and any other value camera models; the model and
     * view must be of that branch's types or the casts throw ClassCastException.
     */
    public final int index;

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        switch (this.index) {
            case 0:
                var imageModel = (ImagePickerModel_) model;
                var imageHolder = (ImagePickerView) parentView;
                GalleryImagePickerController.onImageClick(controller, imageModel, imageHolder, clickedView, position);
                break;
            case 1:
                var categoryModel = (GalleryCategoryItemViewModel) model;
                var categoryHolder = (GalleryCategoryItemView) parentView;
                GalleryImagePickerController.onCategoryClick(controller, categoryModel, categoryHolder, clickedView, position);
                break;
            default:
                var pickerModel = (CameraModel_) model;
                var pickerHolder = (ImagePickerView) parentView;
                GalleryImagePickerController.onImagePickerClick(controller, pickerModel, pickerHolder, clickedView, position);
                break;
        }
    }

    public final GalleryImagePickerController controller;

    public GalleryClickHandler(GalleryImagePickerController controller, int index) {
        this.index = index;
        this.controller = controller;
    }
}
