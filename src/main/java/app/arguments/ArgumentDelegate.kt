package app.arguments

import androidx.fragment.app.Fragment
import delegates.argument
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment property kept in its arguments under [key] (null while absent). */
class ArgumentDelegate<T>(key: String) : ReadWriteProperty<Fragment, T?> {
    private val delegate = argument<T?>(null, key)

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = delegate.getValue(thisRef, property)

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) = delegate.setValue(thisRef, property, value)
}
