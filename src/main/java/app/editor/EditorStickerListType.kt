/*
 * Subclassing TypeToken lets Gson capture the EditorSticker type at runtime.
 */
package app.editor

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.network.model.EditorSticker

class EditorStickerListType : TypeToken<EditorSticker>()
