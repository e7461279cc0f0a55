package app.network;

import com.google.gson.reflect.TypeToken;

import app.lottie.c_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import wi.d_2;
import wi.k_2;

import ws.l_2;
import ws.m_2;
import ws.r0;

public final class GsonConverterFactory extends l_2 {

    public final d_2 gson;

    /**
     * Every converter built here shares this gson instance, and adapters are looked up from it on
     * each call.
     */
    public GsonConverterFactory(d_2 gson) {
        this.gson = gson;
    }

    /**
     * Depends only on type; annotations and retrofit are ignored.
     */
    @Override
    public m_2 b(Type type, Annotation[] annotations, r0 retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        k_2 adapter = gson.d(typeToken);
        return new c_2(gson, adapter);
    }

    /**
     * Same adapter lookup as b, but the adapter is wrapped in a GsonRequestBodyConverter.
     */
    @Override
    public m_2 a(Type type) {
        TypeToken typeToken = TypeToken.get(type);
        k_2 adapter = gson.d(typeToken);
        return new GsonRequestBodyConverter(gson, adapter);
    }
}
