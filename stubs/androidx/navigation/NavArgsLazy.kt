// Stands in for androidx.navigation's NavArgs and NavArgsLazy (navigation-common, Android only; the desktop
// jar has neither): the arguments of a destination as a Safe Args class, read with its static fromBundle.
package androidx.navigation

import android.os.Bundle
import kotlin.reflect.KClass

interface NavArgs

class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle,
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() = cached ?: navArgsClass.java.getMethod("fromBundle", Bundle::class.java)
            .invoke(null, argumentProducer()).let { @Suppress("UNCHECKED_CAST") (it as Args) }.also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
