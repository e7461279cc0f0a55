package app.home3;

import w0.o2_2;
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.ComponentProvider;

/**
 * The two holders differ only in the ComponentProvider argument and are built once.
 */
public abstract class BottomMenuComposables {

    public static final o2_2 iconLambda = new o2_2(new ComponentProvider(28));

    public static final o2_2 labelLambda = new o2_2(new ComponentProvider(29));
}
