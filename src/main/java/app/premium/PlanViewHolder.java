package app.premium;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.g2_2;

import app.remove.support.MultiRoleHolder;

public final class PlanViewHolder extends g2_2 {

    public final MultiRoleHolder binding;

    public PlanViewHolder(MultiRoleHolder multiRoleHolder) {
        // The secondary view of the holder must be a FrameLayout, or construction throws
        // ClassCastException.
        super((FrameLayout) multiRoleHolder.secondary);
        this.binding = multiRoleHolder;
    }
}
