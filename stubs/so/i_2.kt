// Stand-in for kotlin-reflect's R8-renamed NullabilityQualifierWithMigrationStatus: a nullability and
// whether it only warns (a(qualifier, forWarningOnly)).
package so

class i_2(val qualifier: Any?, val isForWarningOnly: Boolean) {
    companion object {
        @JvmStatic
        fun a(qualifier: Any?, isForWarningOnly: Boolean): i_2 =
            i_2(if (qualifier is i_2) qualifier.qualifier else qualifier, isForWarningOnly)
    }
}
