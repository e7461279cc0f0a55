/*
 * Groups attribute resource ids into public int arrays for style lookups; the fields are final,
 * but the array contents stay writable, so any code can change an entry for every reader.
 */
package app.startup2;

public abstract class AttrIds {
    public static final int[] iconAttrs = {2130968694};
    public static final int[] textAttrs = {
        16842901,
        16842904,
        16843033,
        16843087
    };
    public static final int[] alphaAttrs = {16843087};
    /**
     * Points at the generated styleable array itself rather than a copy, so both names share one
     * array object.
     */
    public static final int[] beforeAfterImageSlider = ixvelio.app.remove.R.styleable.BeforeAfterImageSlider;
    public static final int[] paddingAttrs = {
        2130969645,
        2130969646,
        2130969647,
        2130969648,
        2130969649
    };
    public static final int[] visibilityAttrs = {16843087};
    public static final int[] colorAttrs = {
        2130968718,
        2130968719,
        2130968720,
        2130968721,
        2130968722
    };
}
