package app.screens

import androidx.fragment.app.Fragment

/** A screen fragment that owns its own view model (DispatchLambda kind 14 hands the fragment itself as the owner). */
open class ScreenContent : Fragment()
