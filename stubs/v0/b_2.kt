// Stand-in for material3's R8-renamed TypographyKeyTokens (v0.b_2), its entries kept as numbers: the
// index of the style in material3's Typography (declaration order: display, headline, title, body,
// label; large, medium, small), as app.lambdas.TextStyleTokens reads them. c headlineSmall (a dialog's
// title), e bodyMedium (a dialog's text), a labelLarge.
package v0

object b_2 {
    @JvmField val a: Int = 12
    @JvmField val c: Int = 5
    @JvmField val e: Int = 10
}
