/*
 * State registry and holder that pairs a DefaultStateRegistry with a wrapped StateHolder kept in
 * state b. The registry is built from the restored values and a d1_2 save check on the parent
 * registry. Registry calls go to a. removeState and provide go to the holder in b, which must be
 * set before either is called or they throw IllegalArgumentException. provide also runs a
 * disposable effect keyed on the item key, built as a g1_2 from this and the key.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import composable.ComposableContent;

import functions.Action;
import functions.DialogCallback;

import java.util.LinkedHashSet;
import java.util.Map;

import saveable.DefaultStateRegistry;
import saveable.RegistryEntry;
import saveable.RegistryLocals;
import saveable.StateHolder;
import saveable.StateRegistry;

import state.ComposeContext;
import state.ComposeSentinels;
import state.CompositionLocalKey;
import state.RestartScope;
import state.StateFactory;
import state.StatePolicies;

public final class i1_2 implements StateRegistry, StateHolder {
    public final DefaultStateRegistry a;
    public final ParcelableSnapshotMutableState b;
    public final LinkedHashSet c;

    public i1_2(StateRegistry parentRegistry, Map restored) {
        d1_2 canBeSaved = new d1_2(parentRegistry, 0);
        CompositionLocalKey registryLocal = RegistryLocals.LOCAL_REGISTRY;
        DefaultStateRegistry registry = new DefaultStateRegistry(restored, canBeSaved);
        this.a = registry;
        b = StateFactory.createState(null, StatePolicies.DEFAULT);
        c = new LinkedHashSet<>();
    }

    @Override
    public final RegistryEntry registerProvider(String key, Action valueProvider) {
        return a.registerProvider(key, valueProvider);
    }

    @Override
    public final void removeState(Object key) {
        StateHolder holder = (StateHolder) b.getValue();
        if (holder == null) {
            throw new IllegalArgumentException("null wrappedHolder");
        }
        holder.removeState(key);
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return a.canBeSaved(value);
    }

    @Override
    public final Object consumeRestored(String key) {
        return a.consumeRestored(key);
    }

    @Override
    public final void provide(Object key, ComposableContent content, ComposeContext composer, int changed) {
        composer.startGroup(-697180401);
        int dirty;
        // Each parameter gets a two-bit slot in dirty. When the caller left a slot unknown, the
        // composer is asked, and the code sets 4 (changed) or 2 (same) for key, 32 or 16 for
        // content, and 256 or 128 for this.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(this) ? 256 : 128;
        }
        // 0x93 is 147, so the group is skipped only when the same-bits 2, 16 and 128 are set, bit
        // 1 is clear, and the composer is skipping. For example, dirty 146 skips, while 148 (key
        // changed) runs the body.
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            StateHolder holder = (StateHolder) b.getValue();
            if (holder == null) {
                throw new IllegalArgumentException("null wrappedHolder");
            }
            // The 0x7e mask keeps bits 2 through 64, which cover the key and content slots, and
            // drops bit 1 and the slot for this.
            holder.provide(key, content, composer, dirty & 0x7e);
            // The non-short-circuit | makes both changed calls run. The g1_2 effect is rebuilt
            // only when this or the key changed, or when nothing was remembered yet.
            boolean invalid = composer.changed(this) | composer.changed(key);
            Object effect = composer.rememberedValue();
            if (invalid || effect == ComposeSentinels.EMPTY) {
                effect = new g1_2(0, this, key);
                composer.updateRememberedValue(effect);
            }
            StateFactory.disposableEffect(key, (DialogCallback) effect, composer);
        }
        // When a restart scope exists, it calls provide again through h1_2 with the original
        // changed flags.
        RestartScope scope = composer.endGroup();
        if (scope != null) {
            scope.updateBlock = new h1_2(this, key, content, changed, 0);
        }
    }
}
