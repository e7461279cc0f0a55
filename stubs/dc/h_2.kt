// Stand-in for the Facebook SDK's R8-renamed AutomaticAnalyticsLogger: a() is
// isImplicitPurchaseLoggingEnabled(), read before an explicit purchase is logged (the SDK only warns
// when both are on). Implicit purchase logging is a setting the SDK fetches from Facebook's servers,
// which are not reached here, so it is off.
package dc

object h_2 {
    @JvmStatic
    fun a(): Boolean = false
}
