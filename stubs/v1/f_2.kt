// Stand-in for an R8-renamed library class of unknown origin that ScreenHelpers caches in a static field
// (only its type is named).
package v1

class f_2
