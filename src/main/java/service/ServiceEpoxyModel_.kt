package service

import android.view.ViewParent

/** The model Epoxy's processor writes for [ServiceEpoxyModel] (no processor runs here): it makes the holder. */
class ServiceEpoxyModel_ : ServiceEpoxyModel() {
    override fun createNewHolder(parent: ViewParent): ServiceViewHolder = ServiceViewHolder()
}
