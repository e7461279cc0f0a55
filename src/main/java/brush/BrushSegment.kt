package brush

/** One piece of a brush stroke (a line or a dab), in coordinates relative to the recorder's bounds. */
abstract class BrushSegment
