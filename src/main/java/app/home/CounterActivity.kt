package app.home

import androidx.appcompat.app.AppCompatActivity

/** A screen whose view model is the uses-left counter (BaseCounterViewModel, made by DispatchLambda kind 17). */
open class CounterActivity : AppCompatActivity()
