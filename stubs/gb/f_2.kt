// Stand-in for an R8-renamed marker interface (gb.f_2) that the merged classes app.facebook.util.FacebookHelper
// and app.sdk.SdkUtils implement; they share none of its members, so it names none.
package gb

interface f_2
