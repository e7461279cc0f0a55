// Stand-in for a kotlin-reflect R8-renamed descriptor class (one of the kinds bo.l_2 visits).
package pp

open class s_2
