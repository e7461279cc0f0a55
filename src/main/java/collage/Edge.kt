package collage

/** An edge of a collage cell (CollageGuideView's adjustable edges). */
enum class Edge { LEFT, TOP, RIGHT, BOTTOM }

/** A cell whose [edge] lines up with an edge of the selected cell, so they move together. */
data class EdgeSnapTarget(val edge: Edge, val view: CollageItemView)
