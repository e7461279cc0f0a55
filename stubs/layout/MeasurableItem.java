// Stand-in for Compose UI's Measurable as Java sees it under R8's name (layout.MeasurableItem): measure takes the
// Constraints as their packed long (Java can't name the mangled value-class member) and gives the Placeable.
package layout;

import androidx.compose.ui.layout.Placeable;

public interface MeasurableItem {
    Placeable measure(long constraints);
}
