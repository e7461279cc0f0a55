/*
 * Flow that collects a StateFlow and relays its values to the caller's collector through a
 * ForwardingCollector. The forwarding mode depends on type: type 0 uses mode 1, type 1 uses mode
 * 12, and any other type uses mode 19.
 */
package app.editor.collector;

import app.flow.ForwardingCollector;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectingFlow implements Flow {
    public final int type;
    public final StateFlow flow;

    public CollectingFlow(StateFlow stateFlowHolder, int i) {
        this.type = i;
        this.flow = stateFlowHolder;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.type) {
            case 0:
                this.flow.collect(new ForwardingCollector(flowCollector, 1), continuation);
                // Collecting a StateFlow does not end normally, so the inner result is dropped and
                // the suspended marker is returned.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                this.flow.collect(new ForwardingCollector(flowCollector, 12), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.flow.collect(new ForwardingCollector(flowCollector, 19), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
