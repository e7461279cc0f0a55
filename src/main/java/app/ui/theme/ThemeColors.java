/*
 * Holds palette colors as longs, each one the result of p0.d on a hex literal computed at class
 * load. Static blocks and field initializers run in source order, so p0.d receives every literal
 * in the order written.
 */
package app.ui.theme;

import p1.p0;

public abstract class ThemeColors {
    // Palette entries without a field are still converted, in declaration order
    static {
        p0.d(0xFF0D1FBDL);
    }

    /**
     * A method-call initializer is not a compile-time constant, so reading this field loads the
     * class and runs the whole sequence.
     */
    public static final long primary = p0.d(0xFF0051EEL);

    static {
        p0.d(0xFF4481F8L);
        p0.d(0xFF7FAAFAL);
    }

    public static final long secondary = p0.d(0xFFD7E5FEL);

    static {
        p0.d(0xFFEBF2FEL);
    }

    public static final long accent = p0.d(0xFF252638L);

    public static final long surface = p0.d(0xFF5C5D6BL);
    public static final long scrim = p0.d(0xFF8C8D9CL);

    public static final long hint = p0.d(0xFFAEAEB6L);
    public static final long outline = p0.d(0xFFD8D8DBL);
    public static final long divider = p0.d(0xFFEAEAEDL);

    public static final long onSurface = p0.d(0xFFF3F3F4L);

    public static final long error = p0.d(0xFF00B05CL);

    static {
        p0.d(0xFFDFF4EAL);
        p0.d(0xFFF46436L);
        p0.d(0xFFFCEDE8L);
        p0.d(0xFF000000L);
    }

    public static final long onError = p0.d(0xFFE23B3BL);
}
