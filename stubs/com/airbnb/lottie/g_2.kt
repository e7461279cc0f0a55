// Stand-in for an R8-merged Callable class (under a Lottie name), built with a kind number: kind 1 is WorkManager's
// IdGenerator transaction for the next JobScheduler id up to a maximum (app.adapters.ObjectAdapter holding the
// WorkDatabase is the IdGenerator).
package com.airbnb.lottie

import androidx.work.impl.WorkDatabase
import app.adapters.ObjectAdapter
import java.util.concurrent.Callable
import workutils.IdGenerator

class g_2(private val target: Any?, private val value: Int, private val kind: Int) : Callable<Any> {
    override fun call(): Any = when (kind) {
        1 -> IdGenerator((target as ObjectAdapter).delegate as WorkDatabase).nextJobSchedulerIdWithRange(0, value)
        else -> error("g_2 kind $kind has no caller here")
    }
}
