/*
 * Sets the line break strategy on the StaticLayout.Builder passed in, changing that builder in
 * place.
 */
package app.text;

import android.text.StaticLayout;

public abstract class StaticLayoutBuilderCompat {

    public static final void setBuilderMode(StaticLayout.Builder builder, int breakStrategy) {
        builder.setBreakStrategy(breakStrategy);
    }
}
