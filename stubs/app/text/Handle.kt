// Stand-in for Compose foundation's internal text Handle enum (which handle of a text selection).
package app.text

enum class Handle { Cursor, SelectionStart, SelectionEnd }
