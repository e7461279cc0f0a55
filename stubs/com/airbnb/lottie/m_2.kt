// Stand-in for an R8-merged Callable class (under a Lottie name): kind 3 is WorkManager's IdGenerator transaction, the next
// alarm request code.
package com.airbnb.lottie

import java.util.concurrent.Callable
import workutils.IdGenerator

class m_2(private val target: Any?, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        3 -> (target as IdGenerator).nextAlarmManagerId()
        else -> error("m_2 kind $kind has no caller here")
    }
}
