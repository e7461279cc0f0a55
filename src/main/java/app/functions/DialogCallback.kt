package app.functions

/** A one-argument callback whose argument and result depend on who calls it (what the merged ActionHandler implements). */
typealias DialogCallback = (Any?) -> Any
