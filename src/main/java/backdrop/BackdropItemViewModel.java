/*
 * Epoxy model for one backdrop item view, carrying a ClothItem, a selected flag and a click
 * listener. bind pushes all three onto a BackdropItemView, the two-argument bind pushes only what
 * differs from the previous model, and unbind clears the listener. Equality and hashing use the
 * item, the flag and only whether a listener is present, so replacing one listener with another is
 * not seen as a change. The view is built in code, so the model has no layout resource.
 */
package backdrop;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.lambdas.IndexedCallback;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.BackdropItemBinding;

import a9.q_2;
import app.images.ImageLoaderProvider;

import app.passport.PassportSelection;

import ixvelio.app.remove.R;
import ixvelio.app.remove.norvitra.data.ClothItem;

public final class BackdropItemViewModel extends EpoxyModel implements GeneratedModel {
    public ClothItem item;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    @Override
    public final void a(int position, Object obj) {
        BackdropItemView holder = (BackdropItemView) obj;
        // Runs the u check with this bind-time message before anything is touched.
        u(position, "The model was changed during the bind call.");
        BackdropItemBinding kind = holder.kind;
        // The card, image and check icon all receive the same selected flag, so their
        // selected-state drawables stay in step.
        kind.card.setSelected(holder.selected);
        boolean z = holder.selected;
        ShapeableImageView image = kind.image;
        image.setSelected(z);
        // The overlay shows only while the item is selected.
        kind.selectedOverlay.setVisibility(holder.selected ? View.VISIBLE : View.GONE);
        kind.checkIcon.setSelected(holder.selected);
        View view = kind.placeholder;
        // The placeholder view is shown before every load, and the listener built from the holder
        // with code 16 handles the load outcome.
        view.setVisibility(View.VISIBLE);
        ClothItem clothItem = holder.target;
        // With no item, no request is made and the image keeps whatever it showed before.
        if (clothItem != null) {
            String imageUrl = clothItem.getImageUrl();
            // A null image URL is passed on as null data and does not skip the request.
            Uri data = imageUrl != null ? Uri.parse(imageUrl) : null;
            q_2 imageLoader = ImageLoaderProvider.get(image.getContext());
            PassportSelection builder = new PassportSelection(image.getContext());
            builder.data = data;
            builder.target(image);
            // The placeholder drawable is shown in the image while the request is pending.
            builder.placeholder(R.drawable.ic_silverai_place_holder);
            builder.listener = new IndexedCallback(holder, 16);
            imageLoader.enqueue(builder.build());
        }
        // The card, not the whole view, receives the click listener.
        kind.card.setOnClickListener(holder.clickListener);
    }

    @Override
    public final void b(int position, Object obj) {
        BackdropItemView holder = (BackdropItemView) obj;
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Registers with the controller first and then runs the debug validation on the added
        // model.
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(View obj) {
        BackdropItemView itemView = (BackdropItemView) obj;
        itemView.setClickListener(this.clickListener);
        itemView.setItemSelected(this.itemSelected);
        itemView.setItem(this.item);
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity case returns true at once, and super.equals covers the base model fields
        // before the item fields are compared.
        if (obj != this) {
            if (!(obj instanceof BackdropItemViewModel)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            BackdropItemViewModel backdropItemViewModel = (BackdropItemViewModel) obj;
            ClothItem clothItem = this.item;
            if (clothItem == null) {
                if (backdropItemViewModel.item != null) {
                    return false;
                }
            } else if (!clothItem.equals(backdropItemViewModel.item)) {
                return false;
            }
            if (this.itemSelected != backdropItemViewModel.itemSelected) {
                return false;
            }
            // Listeners are compared only by whether they are present, matching hashCode and the
            // diffing bind.
            return (this.clickListener == null) == (backdropItemViewModel.clickListener == null);
        }
        return true;
    }

    @Override
    public final void bind(View obj, EpoxyModel previousModel) {
        BackdropItemView itemView = (BackdropItemView) obj;
        // With no previous model of this type, nothing can be diffed, so all three values are
        // applied.
        if (!(previousModel instanceof BackdropItemViewModel)) {
            itemView.setClickListener(this.clickListener);
            itemView.setItemSelected(this.itemSelected);
            itemView.setItem(this.item);
            return;
        }
        BackdropItemViewModel backdropItemViewModel = (BackdropItemViewModel) previousModel;
        View.OnClickListener listener = this.clickListener;
        // The listener is reapplied only when its presence changes, so a new non-null listener
        // replacing an old non-null one is not pushed to the view.
        if ((listener == null) != (backdropItemViewModel.clickListener == null)) {
            itemView.setClickListener(listener);
        }
        boolean z = this.itemSelected;
        if (z != backdropItemViewModel.itemSelected) {
            itemView.setItemSelected(z);
        }
        ClothItem clothItem = this.item;
        ClothItem clothItem2 = backdropItemViewModel.item;
        // setItem is skipped when both items are equal or both are null, which avoids restarting
        // the image load.
        if (clothItem != null) {
            if (clothItem.equals(clothItem2)) {
                return;
            }
        } else if (clothItem2 == null) {
            return;
        }
        itemView.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        BackdropItemView itemView = new BackdropItemView(parent.getContext());
        // The view wraps its content in both directions and takes margin layout params, so the
        // parent can apply margins.
        itemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return itemView;
    }

    @Override
    public final int hashCode() {
        // Combines the base hash with the item hash, 1 or 0 for the selected flag, and 1 or 0 for
        // listener presence, using multiplier 31, the same fields equals compares.
        int hashCode = super.hashCode() * 28629151;
        ClothItem clothItem = this.item;
        return ((((hashCode + (clothItem != null ? clothItem.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so asking for a layout id is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int totalSpanCount) {
        return totalSpanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this model, not only the base type, so calls can keep chaining on it.
        super.id(id);
        return this;
    }

    /**
     * Clearing the listener stops a recycled view from keeping and calling a listener that belongs
     * to a model no longer shown.
     */
    @Override
    public final void unbind(View obj) {
        ((BackdropItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        // Lists the three model fields and then appends the base model's own text.
        return "BackdropItemViewModel_{item_ClothItem=" + this.item + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
