/*
 * Collects standalone helpers with no shared state: composing a drawing layout, reflection and
 * exception utilities, snap offset arithmetic, copying and naming editor menu items, parsing
 * analytics events from JSON, and turning a text field value into input method extracted text.
 * Each function reads only its arguments or receiver, so the functions can be called in any order.
 */
package uw

import ab.ConversionException
import android.net.Uri
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.lazy.layout.f0_2
import gn.ThrowableReflection
import hn.PlatformVersion
import i1.Modifier
import io.ClassDescriptors
import nn.Layouts
import no.FunctionDescriptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import q2.TextRanges
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import app.reflect.property.ReflectLambdas
import w0.Composer
import w2.TextFieldValue
import xp.Check
import zb.AnalyticsEvent
import zb.AnalyticsEventType
import zb.AnalyticsMethod
import zb.AnalyticsParameter
import zb.AnalyticsPathNode
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Method
import java.util.Locale

/**
 * Emits an empty layout whose modifier draws with [onDraw], using explicit composer calls.
 */
fun Canvas(modifier: Modifier, onDraw: (Any?) -> Unit, composer: Composer, changed: Int) {
  composer.startRestartGroup(-932836462)
  // The bits under masks 6 and 0x30 record whether modifier and onDraw changed. When the caller
  // has not already set them, they are filled in as 2 or 16 for unchanged and 4 or 32 for changed.
  var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changedInstance(onDraw)) 32 else 16)
  }
  // Skipping happens only when both parameters are known to be unchanged (masked value 18, which
  // is 2 or 16) and the composer allows skipping. Otherwise the spacer is emitted with the drawing
  // modifier.
  if ((dirty and 0x13) == 18 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    Layouts.spacer(
      androidx.compose.ui.draw.a_2.a(modifier, onDraw),
      composer
    )
  }
  composer.endRestartGroup()?.updateScope(f0_2(modifier, onDraw, changed, 6))
}

/**
 * Joins the method name, the descriptors of all parameter types concatenated inside parentheses
 * with no separator, and the return type descriptor.
 */
val Method.descriptor: String get() {
  val paramText = parameterTypes.joinToString(separator = "", prefix = "(", postfix = ")", transform = ReflectLambdas.classToDescriptor)
  return name + paramText + ClassDescriptors.descriptorOf(returnType)
}

fun Throwable.addSuppressedThrowable(throwable: Throwable) {
  // Self-suppression is skipped because Throwable.addSuppressed rejects it with
  // IllegalArgumentException.
  if (this === throwable) return
  // An unknown (null) API level is treated as recent and takes the direct addSuppressed call.
  val apiLevel = PlatformVersion.apiLevel
  // Older platforms lack Throwable.addSuppressed, so it is called reflectively there
  if (apiLevel != null && apiLevel < 19) {
    ThrowableReflection.addSuppressedMethod?.invoke(this, throwable)
  } else {
    this.addSuppressed(throwable)
  }
}

fun calculateSnapOffset(snapPosition: Int, offset: Int, size: Int, isHorizontal: Boolean): Int {
  // When offset is at or past size, the horizontal case returns 0. The vertical case falls through
  // to size - offset, which is then zero or negative.
  if (offset < size) {
    // The horizontal and vertical branches test the same two conditions in swapped order. Example
    // with snapPosition 10, offset 3, size 20: horizontal returns 10 because 20 - 3 > 10, and
    // vertical returns 7 because 3 <= 10.
    if (if (isHorizontal) size - offset > snapPosition else offset <= snapPosition) {
      return if (isHorizontal) snapPosition else snapPosition - offset
    }
    if (if (isHorizontal) offset <= snapPosition else size - offset > snapPosition) {
      return if (isHorizontal) snapPosition - offset else snapPosition
    }
    if (!isHorizontal) {
      return 0
    }
  } else if (isHorizontal) {
    return 0
  }
  return size - offset
}

/**
 * Creates a copy of an EditorMenuItem with optionally overridden properties.
 * Any property left null will be copied from the original item.
 */
fun copyMenuItem(
  item: EditorMenuItem,
  isLocked: Boolean? = null,
  isShow: Boolean? = null,
  shadow: LayerShadow? = null,
  outline: LayerOutline? = null,
  transformInfo: LayerTransformInfo? = null,
  adjusts: List<*>? = null,
  isAutoLightOn: Boolean? = null,
  autoLightUri: Uri? = null
): EditorMenuItem {
  // A null argument keeps the item's own value, so a field cannot be cleared through this
  // function. Text items ignore the auto-light arguments, and background items also ignore
  // adjusts. Any other item subtype throws ConversionException.
  return when (item) {
    is EditorMenuImageItem -> item.copy(
      isLocked = isLocked ?: item.isLocked,
      isShow = isShow ?: item.isShow,
      shadow = shadow ?: item.shadow,
      outline = outline ?: item.outline,
      transformInfo = transformInfo ?: item.transformInfo,
      filters = adjusts ?: item.filters,
      isAutoLightOn = isAutoLightOn ?: item.isAutoLightOn,
      autoLightUri = autoLightUri ?: item.autoLightUri
    )
    is EditorMenuTextItem -> item.copy(
      isLocked = isLocked ?: item.isLocked,
      isShow = isShow ?: item.isShow,
      shadow = shadow ?: item.shadow,
      outline = outline ?: item.outline,
      transformInfo = transformInfo ?: item.transformInfo,
      filters = adjusts ?: item.filters
    )
    is EditorMenuBackgroundItem -> item.copy(
      isLocked = isLocked ?: item.isLocked,
      isShow = isShow ?: item.isShow,
      shadow = shadow ?: item.shadow,
      outline = outline ?: item.outline,
      transformInfo = transformInfo ?: item.transformInfo
    )
    else -> throw ConversionException(false, 19)
  }
}

/**
 * Covers the same three subtypes as copyMenuItem and throws ConversionException for any other.
 */
fun EditorMenuItem.typeName(): String = when (this) {
  is EditorMenuImageItem -> "image"
  is EditorMenuTextItem -> "text"
  is EditorMenuBackgroundItem -> "background"
  else -> throw ConversionException(false, 19)
}

/**
 * Returns null when the check accepts the descriptor and the check's description otherwise.
 */
fun Check.describeUnlessMatched(descriptor: FunctionDescriptor): String? = if (this.check(descriptor)) null else this.description

/**
 * A missing event_name, method, event_type, app_version or path throws JSONException. method and
 * event_type are uppercased with an English locale before valueOf, so an unknown name throws
 * IllegalArgumentException. A missing parameters array gives an empty list, and a missing
 * path_type defaults to "absolute".
 */
@Throws(JSONException::class)
fun JSONObject.parseAnalyticsEvent(): AnalyticsEvent = AnalyticsEvent(
  getString("event_name"),
  AnalyticsMethod.valueOf(getString("method").uppercase(Locale.ENGLISH)),
  AnalyticsEventType.valueOf(getString("event_type").uppercase(Locale.ENGLISH)),
  getString("app_version"),
  getJSONArray("path").let { arr -> (0 until arr.length()).map { AnalyticsPathNode(arr.getJSONObject(it)) } },
  optJSONArray("parameters")?.let { arr -> (0 until arr.length()).map { AnalyticsParameter(arr.getJSONObject(it)) } } ?: arrayListOf(),
  optString("component_id"),
  optString("path_type", "absolute"),
  optString("activity_name")
)

fun JSONArray?.parseAnalyticsEvents(): ArrayList<AnalyticsEvent> {
  // A null array yields an empty list.
  val events = arrayListOf<AnalyticsEvent>()
  if (this != null) {
    // A malformed entry ends parsing; the events read so far are returned
    try {
      for (i in 0 until length()) {
        events.add(getJSONObject(i).parseAnalyticsEvent())
      }
    } catch (e: JSONException) {
    } catch (e: IllegalArgumentException) {
    }
  }
  return events
}

fun Exception.stackTraceToString(): String {
  val stringWrite = StringWriter()
  // The flush makes sure the buffered trace output reaches the StringWriter before it is read.
  // printStackTrace also writes any causes and suppressed exceptions.
  val pw = PrintWriter(stringWrite)
  this.printStackTrace(pw)
  pw.flush()
  return stringWrite.toString()
}

/**
 * Reports the whole field text: startOffset 0 and partialStartOffset -1 mark it as the full text
 * rather than a partial change, and the selection bounds come straight from the field's range.
 */
fun toExtractedText(value: TextFieldValue): ExtractedText = ExtractedText().apply {
  val fieldText = value.annotatedString.text
  text = fieldText
  startOffset = 0
  partialEndOffset = fieldText.length
  partialStartOffset = -1
  selectionStart = TextRanges.start(value.selection)
  selectionEnd = TextRanges.end(value.selection)
  // The single-line flag is set only when the text contains no newline character.
  flags = if (!value.annotatedString.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
}
