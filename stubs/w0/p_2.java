// Stand-in for Compose runtime's R8-merged static helpers: Updater.set, the state factories and the effects
// (composables called with the caller's composer, changed = 0).
package w0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each method passes its arguments straight to the Compose runtime call named in its comment. The
 * effect helpers always give 0 as the changed bits, and U records the value and applies the block
 * only while inserting or when the value differs from the remembered one.
 */
public final class p_2 {
    private p_2() {
    }

    /** Updater.set: applies block to the current node when inserting or when value differs from the one remembered. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void U(Object value, Function2 block, Composer composer) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2<Object, Object, Unit>) block);
        }
    }

    /** mutableStateOf(value, policy) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static MutableState N(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** mutableFloatStateOf(value): on Android a ParcelableSnapshotMutableFloatState */
    public static ParcelableSnapshotMutableFloatState L(float value) {
        return new ParcelableSnapshotMutableFloatState(value);
    }

    /** derivedStateOf(calculation) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static State F(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** LaunchedEffect(key, block) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void g(Object key, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(*keys, block) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void h(Object[] keys, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }

    /** DisposableEffect(key, effect) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void d(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** SideEffect(effect) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void i(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** CompositionLocalProvider(value, content) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, (Function2<Composer, Integer, Unit>) content, composer, changed);
    }

    /** the scope rememberCoroutineScope remembers: createCompositionCoroutineScope(EmptyCoroutineContext, composer) */
    public static CoroutineScope B(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }
}
