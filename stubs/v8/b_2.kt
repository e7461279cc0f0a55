// Stand-in for an R8-renamed one-value holder of unknown library origin: ScreenHelpers.launchKey makes
// a key from a name with it; InstallationStore reads the value it holds (b).
package v8

class b_2(@JvmField var b: Any?)
