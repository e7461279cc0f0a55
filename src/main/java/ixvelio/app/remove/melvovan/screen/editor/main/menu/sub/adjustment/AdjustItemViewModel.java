/*
 * Epoxy list model that creates and fills an AdjustItemView for one adjustment entry, carrying a
 * title, an icon resource id, a selected flag and a click listener. The controller calls addTo,
 * which throws unless bit 0 of assignedAttributes is set. The one-argument bind pushes all four
 * fields into the view, and the two-argument bind pushes only the fields that differ from the
 * previous model. equals and hashCode treat the listener only as null or non-null.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;


import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import bindings.AdjustItemBinding;

public final class AdjustItemViewModel extends EpoxyModel implements GeneratedModel {
    public String title;
    /**
     * Only bit 0 is read, by addTo, which throws when it is clear; no method in this class sets a
     * bit, so whoever fills the title has to set it before the model is added.
     */
    public final BitSet assignedAttributes = new BitSet(4);
    /**
     * Drawable id for the icon; a() calls setImageResource only when the view's icon is above 0,
     * so 0 leaves whatever image the view already shows.
     */
    public int icon = 0;
    public boolean itemSelected = false;
    public View.OnClickListener clickListener = null;

    @Override
    public final void a(int position, Object o) {
        // Works from state already stored on the view, not this model's fields, after calling u
        // with the position and a message: the icon if positive, then the title, the selected flag
        // on both container and icon, and the listener on the container.
        AdjustItemView view = (AdjustItemView) o;
        u(position, "The model was changed during the bind call.");
        int iconRes = view.icon;
        AdjustItemBinding binding = view.binding;
        // Only positive values are valid drawable resources
        if (iconRes > 0) {
            binding.icon.setImageResource(iconRes);
        }
        binding.title.setText(view.getTitle());
        boolean selected = view.itemSelected;
        View container = binding.container;
        container.setSelected(selected);
        binding.icon.setSelected(view.itemSelected);
        container.setOnClickListener(view.clickListener);
    }

    @Override
    public final void b(int position, Object o) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
        // The check runs only after addInternal and addWithDebugValidation, so a missing title is
        // reported after those calls have already received the model.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(View o) {
        AdjustItemView view = (AdjustItemView) o;
        view.setIcon(icon);
        view.setClickListener(clickListener);
        view.setItemSelected(itemSelected);
        view.setTitle(title);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdjustItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdjustItemViewModel other = (AdjustItemViewModel) o;
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        if (icon != other.icon) {
            return false;
        }
        if (itemSelected != other.itemSelected) {
            return false;
        }
        // Listeners are compared only by nullness, so two models that differ only in which
        // non-null listener they hold are equal.
        return (clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final void bind(View o, EpoxyModel prevModel) {
        AdjustItemView view = (AdjustItemView) o;
        // With no previous model of this class, every field is set as in the one-argument bind.
        if (!(prevModel instanceof AdjustItemViewModel)) {
            view.setIcon(icon);
            view.setClickListener(clickListener);
            view.setItemSelected(itemSelected);
            view.setTitle(title);
        } else {
            final AdjustItemViewModel prevModels = (AdjustItemViewModel) prevModel;
            if (icon != prevModels.icon) {
                view.setIcon(icon);
            }
            // Only a switch between null and non-null rebinds the listener; a different non-null
            // listener leaves the one already on the view.
            if ((clickListener == null) != (prevModels.clickListener == null)) {
                view.setClickListener(clickListener);
            }
            if (itemSelected != prevModels.itemSelected) {
                view.setItemSelected(itemSelected);
            }
            // Null-aware title diff: previous "Contrast" and new "Contrast" skips setTitle, while
            // previous "Contrast" and new null calls setTitle(null).
            if (title != null) {
                if (!title.equals(prevModels.title)) {
                    view.setTitle(title);
                }
            } else {
                if (prevModels.title != null) {
                    view.setTitle(title);
                }
            }
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        final AdjustItemView view = new AdjustItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields equals compares, with the listener reduced to 1 or 0 so equal
        // models hash equally; e.g. icon 5, unselected, with a listener turns a title-stage value
        // h into 31*(31*(31*h+5)+0)+1.
        int hashCode = super.hashCode() * 28629151;
        if (title != null) {
            hashCode += title.hashCode();
        }
        hashCode = 31 * hashCode + icon;
        hashCode = 31 * hashCode + (itemSelected ? 1:0);
        hashCode = 31 * hashCode + (clickListener != null ? 1:0);
        return hashCode;
    }

    @Override
    public final int getDefaultLayout() {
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
        super.id(id);
        return this;
    }

    /**
     * On unbind only the listener is cleared; icon, title and selection stay on the view until the
     * next bind.
     */
    @Override
    public final void unbind(View o) {
        ((AdjustItemView) o).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "AdjustItemViewModel_{title_String=" + title + ", icon_Int=" + icon + ", itemSelected_Boolean=" + itemSelected
                + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }
}
