package com.bumptech.glide

/**
 * The state of a text or wire erase in the editor (RemoveTextWireUiState): UnInitializedState,
 * EmptyState, RemovedState or Scanned extend it.
 */
abstract class f_2
