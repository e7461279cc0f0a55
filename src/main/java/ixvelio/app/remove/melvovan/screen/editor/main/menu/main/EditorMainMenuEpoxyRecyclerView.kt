package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

/** The layer menu's list of layers (layout/editor_menu_layer.xml's rcv_layer). */
class EditorMainMenuEpoxyRecyclerView(context: Context, attrs: AttributeSet?) : EpoxyRecyclerView(context, attrs)
