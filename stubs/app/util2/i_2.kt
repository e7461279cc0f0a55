// Stand-in for kotlin-reflect's R8-renamed KMutableProperty0.Setter: a setter is a function of the new value.
package app.util2

interface i_2 : (Any?) -> Any?
