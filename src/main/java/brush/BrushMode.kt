package brush

/** What a stroke does: mark (PLUS) or unmark (MINUS) with the brush or the lasso, or restore. */
enum class BrushMode { BRUSH_PLUS, BRUSH_MINUS, LASSO_PLUS, LASSO_MINUS, RESTORE }
