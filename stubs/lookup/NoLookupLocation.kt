// Stand-in for kotlin-reflect's NoLookupLocation (R8-renamed into lookup): where a lookup comes from.
package lookup

enum class NoLookupLocation { FROM_JAVA_LOADER, FROM_REFLECTION, FROM_DESERIALIZATION, WHEN_FIND_BY_FQNAME }
