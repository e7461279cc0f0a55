package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import kv.CategoryHolder;
import kv.CategoryModel;
import kv.ImageHolder;
import kv.ImageModel;
import kv.ImagePickerHolder;
import kv.ImagePickerModel;

/**
 * One class serves three click sources. index picks the callback: 0 image, 1 category, anything
 * else picker. The model and holder casts must match the index, or they throw ClassCastException.
 */
public final class GalleryClickHandler implements OnModelClickListener {
    public final int index;

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        switch (this.index) {
            case 0:
                var imageModel = (ImageModel) model;
                var imageHolder = (ImageHolder) parentView;
                GalleryImagePickerController.onImageClick(controller, imageModel, imageHolder, clickedView, position);
                break;
            case 1:
                var categoryModel = (CategoryModel) model;
                var categoryHolder = (CategoryHolder) parentView;
                GalleryImagePickerController.onCategoryClick(controller, categoryModel, categoryHolder, clickedView, position);
                break;
            // Every index other than 0 and 1 ends up here.
            default:
                var pickerModel = (ImagePickerModel) model;
                var pickerHolder = (ImagePickerHolder) parentView;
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
