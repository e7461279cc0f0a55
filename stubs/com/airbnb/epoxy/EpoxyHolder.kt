// Stand-in for Airbnb Epoxy's EpoxyHolder (an Android-only AAR): a holder of an EpoxyModelWithHolder's
// views, handed its item view once it is built.
package com.airbnb.epoxy

import android.view.View

abstract class EpoxyHolder {
    // Public here: Kotlin has no package access, and EpoxyModelWithHolder hands the view over.
    abstract fun bindView(itemView: View)
}
