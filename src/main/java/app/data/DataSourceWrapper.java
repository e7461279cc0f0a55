/*
 * Passes a DataStore through to a wrapped source. Reads go straight to the source, and each
 * update's transform block is wrapped before the source runs it.
 */
package app.data;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class DataSourceWrapper implements DataStore {

    public final DataStore source;

    public DataSourceWrapper(DataStore source) {
        this.source = source;
    }

    @Override
    public final Object updateData(Function2 block, Continuation $completion) {
        // The caller's block is not handed over as is; it is wrapped in r4.c_2 with null as its
        // second argument, and the source's result is returned unchanged.
        return this.source.updateData(new r4.c_2(block, null), $completion);
    }

    @Override
    public final Flow getData() {
        return this.source.getData();
    }
}
