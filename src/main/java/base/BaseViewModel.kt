package base

import androidx.lifecycle.ViewModel

/** The view model a BaseScreenActivity runs on. */
abstract class BaseViewModel : ViewModel()
