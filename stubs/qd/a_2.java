// Stand-in for an R8 outline of Compose's Updater.set for the compound key hash: remembers the hash and
// applies the setter to the current node (callers test inserting / the remembered value first).
package qd;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void p(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, (Function2<Object, Integer, Unit>) setter);
    }
}
