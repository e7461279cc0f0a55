// Stand-in for an R8-renamed library event of unknown origin: its type (a) and time stamp (b)
// (ScreenHelpers.toBundles puts them into Bundles as "event_type" and "event_timestamp").
package df

class m_2(@JvmField val a: Int, @JvmField val b: Long)
