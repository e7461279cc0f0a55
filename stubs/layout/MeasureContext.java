// Stand-in for Compose foundation's LazyLayoutMeasureScope as Java sees it under R8's name (layout.MeasureContext):
// a MeasureScope whose Density members take and give Dp/Sp/DpSize/Size as their packed float/long values,
// under plain names (Java can't name the mangled value-class members), plus the two layout(...) forms.
package layout;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface MeasureContext {
    boolean isLookingAhead();

    MeasureResult layout(int width, int height, Map alignmentLines, Function1 placement);

    MeasureResult placeLayout(int width, int height, Map alignmentLines, Function1 placement);

    int roundToPx(float dp);

    float spToDp(long sp);

    float intToDp(int value);

    float pxToDp(float value);

    float getDensity();

    LayoutDirection getLayoutDirection();

    float getFontScale();

    float dpToPx(float dp);

    long dpToSp(float dp);

    long dpSizeToSize(long dpSize);

    float spToPx(long sp);

    long sizeToDpSize(long size);

    long pxToSp(float value);
}
