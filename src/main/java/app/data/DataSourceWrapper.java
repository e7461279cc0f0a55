package app.data;

import ln.p_2;

import o4.i0_2;

public final class DataSourceWrapper implements o4.i_2 {

    /**
     * All writes and reads go through this source.
     */
    public final i0_2 source;

    public DataSourceWrapper(i0_2 source) {
        this.source = source;
    }

    @Override
    public final Object a(p_2 block, cn.e_2 $completion) {
        return this.source.a(new r4.c_2(block, null), $completion);
    }

    @Override
    public final iq.i_2 getData() {
        // Returns the source's own data field itself, not a copy.
        return this.source.d;
    }
}
