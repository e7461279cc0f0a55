// Stand-in for an R8-renamed library type of unknown origin: something named by a() (ScreenHelpers.launchKey
// builds "<name>_LAUNCH" from it).
package hw

interface c_2 {
    fun a(): String
}
