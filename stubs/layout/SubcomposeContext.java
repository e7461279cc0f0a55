// Stand-in for Compose UI's SubcomposeMeasureScope as Java sees it under R8's name (layout.SubcomposeContext):
// the MeasureContext of a SubcomposeLayout; subcompose(slotId, content) composes content in the slot and gives
// its measurables (MeasurableItem).
package layout;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface SubcomposeContext extends MeasureContext {
    List subcompose(Object slotId, Function2 content);
}
