package data

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory

/** Gson's type of the collection tab's category list (Remote Config's KEY_SNAP_BG_EDITOR_COLLECTION_CATEGORY). */
class CollectionCategoryListType : TypeToken<List<ImageGraphicCategory>>()
