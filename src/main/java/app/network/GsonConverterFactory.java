/*
 * A Retrofit converter factory backed by one Gson instance. For each requested type it looks up a
 * TypeAdapter and wraps it, together with the Gson, in a converter.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.lottie.c_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        TypeAdapter adapter = gson.getAdapter(typeToken);
        return new c_2(gson, adapter);
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        TypeAdapter adapter = gson.getAdapter(typeToken);
        // Request bodies use GsonRequestBodyConverter with the same adapter lookup.
        return new GsonRequestBodyConverter(gson, adapter);
    }
}
