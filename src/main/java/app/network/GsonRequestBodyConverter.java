/*
 * Turns one object into a JSON RequestBody. The TypeAdapter writes it through a Gson-configured
 * JsonWriter into an in-memory okio Buffer as UTF-8, and those bytes become a body typed
 * application/json.
 */
package app.network;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class GsonRequestBodyConverter implements Converter {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;

    public final TypeAdapter adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object object) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, object);
        // Closing flushes the writer chain; without it, bytes held in the OutputStreamWriter would
        // be missing from the buffer.
        jsonWriter.close();
        // The whole body is held in memory before sending.
        ByteString out = buffer.readByteString(buffer.size());
        return RequestBody.create(JSON_MEDIA_TYPE, out);
    }
}
