/*
 * Epoxy list model that builds a GalleryCategoryItemView for one gallery category entry, carrying
 * a title, a selected flag and a click listener of type e1_2. addTo throws unless bit 0 of
 * assignedAttributes is set. The one-argument bind copies all three fields onto the view, and the
 * two-argument bind copies only those that differ from the previous model of this class. equals
 * and hashCode treat the listener only as null or non-null, so models differing only in which
 * listener they hold compare equal.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.e1_2;

import java.util.BitSet;

import app.remove.support.GalleryCategoryItemBinding;

public final class GalleryCategoryItemViewModel extends EpoxyModel implements GeneratedModel {
    public String title;
    /**
     * Sized for three attributes; addTo reads only bit 0 and throws when it is clear, and no
     * method here sets a bit.
     */
    public final BitSet assignedAttributes = new BitSet(3);
    public boolean itemSelected = false;
    public e1_2 clickListener = null;

    @Override
    public final void a(int position, Object o) {
        // Applies state already stored on the view, not this model's fields, after calling u with
        // the position and a message: the title text, the selected flag on the binding root, and
        // the view's own listener on the view itself.
        GalleryCategoryItemView view = (GalleryCategoryItemView) o;
        u(position, "The model was changed during the bind call.");
        GalleryCategoryItemBinding binding = view.binding;
        ((TextView) binding.title).setText(view.title);
        boolean selected = view.itemSelected;
        ((GalleryCategoryItemView) binding.root).setSelected(selected);
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void b(int position, Object o) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
        // Runs after addInternal and addWithDebugValidation, so a missing title is reported only
        // after those calls have received the model.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(View o) {
        // Sets listener, then selection, then title, the same order as the full path of the
        // two-argument bind.
        GalleryCategoryItemView view = (GalleryCategoryItemView) o;
        view.setClickListener(clickListener);
        view.setItemSelected(itemSelected);
        view.setTitle(title);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GalleryCategoryItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GalleryCategoryItemViewModel other = (GalleryCategoryItemViewModel) o;
        if (title != null ? !title.equals(other.title) : other.title != null) {
            return false;
        }
        if (itemSelected != other.itemSelected) {
            return false;
        }
        // Only nullness of the listener counts, so two different non-null listeners compare equal.
        return (clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final void bind(View o, EpoxyModel prevModel) {
        GalleryCategoryItemView view = (GalleryCategoryItemView) o;
        // With no previous model of this class, all three fields are set.
        if (!(prevModel instanceof GalleryCategoryItemViewModel)) {
            view.setClickListener(clickListener);
            view.setItemSelected(itemSelected);
            view.setTitle(title);
        } else {
            final GalleryCategoryItemViewModel prevModels = (GalleryCategoryItemViewModel) prevModel;
            // A listener is rebound only when it goes from null to non-null or back; a different
            // non-null listener does not trigger setClickListener.
            if ((clickListener == null) != (prevModels.clickListener == null)) {
                view.setClickListener(clickListener);
            }
            if (itemSelected != prevModels.itemSelected) {
                view.setItemSelected(itemSelected);
            }
            // Null-aware title diff: previous "Recent" and new null calls setTitle(null), while
            // two null titles skip the call.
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
        final GalleryCategoryItemView view = new GalleryCategoryItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final int hashCode() {
        // Feeds in the same fields equals compares, so equal models hash equally; e.g. selected
        // with a listener turns a title-stage value h into 31*(31*h+1)+1.
        int hashCode = super.hashCode() * 28629151;
        if (title != null) {
            hashCode += title.hashCode();
        }
        hashCode = 31 * hashCode + (itemSelected ? 1:0);
        hashCode = 31 * hashCode + (clickListener != null ? 1:0);
        return hashCode;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout id always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int totalSpanCount) {
        // Returns its argument unchanged, e.g. 3 for a span count of 3.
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
     * On unbind only the listener is cleared; title and selection stay on the view until the next
     * bind.
     */
    @Override
    public final void unbind(View o) {
        ((GalleryCategoryItemView) o).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "GalleryCategoryItemViewModel_{title_String=" + title + ", itemSelected_Boolean=" + itemSelected
                + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }
}
