// Stand-in for an R8-renamed comparator (sorting.EntryComparator): the real java.util.Comparator.
package sorting

typealias EntryComparator = java.util.Comparator<Any?>
