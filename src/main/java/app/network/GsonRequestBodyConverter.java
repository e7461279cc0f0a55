package app.network;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import mr.h_2;
import mr.i_2;
import mr.l_2;

import wi.k_2;

import ws.m_2;

import xq.b0_2;
import xq.d_2;
import xq.l0_2;

public final class GsonRequestBodyConverter implements m_2 {
    /**
     * The charset named here must stay in step with UTF_8, which the writer in convert uses.
     */
    public static final b0_2 JSON_MEDIA_TYPE = d_2.e("application/json; charset=UTF-8");

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final wi.d_2 gson;

    public final k_2 adapter;

    public GsonRequestBodyConverter(wi.d_2 gson, k_2 adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object object) throws IOException {
        i_2 buffer = new i_2();
        OutputStreamWriter writer = new OutputStreamWriter(new h_2(buffer), UTF_8);
        cj.b_2 jsonWriter = gson.e(writer);
        adapter.b(jsonWriter, object);
        // Close before reading buffer so that characters still held by the writers reach it.
        jsonWriter.close();
        l_2 out = buffer.l(buffer.b);
        return l0_2.create(JSON_MEDIA_TYPE, out);
    }
}
