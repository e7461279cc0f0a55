// Stand-in for an R8-renamed library value built from a class's simple name (the library is not identified:
// only InstrumentUtils.tagOf builds one, and nothing reads it).
package tagging

data class ClassTag(val name: String)
