package arguments

import androidx.fragment.app.Fragment
import args.FragmentArgs
import kotlin.properties.ReadOnlyProperty

/** A fragment property read from its arguments under [key] (null when absent). */
fun <T> withArgument(key: String): ReadOnlyProperty<Fragment, T?> {
    val argument = FragmentArgs.argument<T>(key)
    return ReadOnlyProperty { thisRef, property -> argument.getValue(thisRef, property) }
}
