/*
 * A RecyclerView holder whose item view is the FrameLayout returned by
 * MultiRoleHolder.getSecondary(), with the holder object kept as binding.
 */
package app.premium;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.remove.support.MultiRoleHolder;

public final class PlanViewHolder extends RecyclerView.ViewHolder {

    public final MultiRoleHolder binding;

    public PlanViewHolder(MultiRoleHolder multiRoleHolder) {
        // getSecondary() must return a FrameLayout here or the cast throws.
        super((FrameLayout) multiRoleHolder.getSecondary());
        this.binding = multiRoleHolder;
    }
}
