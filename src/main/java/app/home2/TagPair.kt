/*
 * Holds a string tag paired with a value that may be null.
 */
package app.home2

class TagPair(val tag: String, val value: String?)
