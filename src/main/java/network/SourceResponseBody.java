/*
 * ResponseBody over an already open BufferedSource with a fixed length, where type decides how the
 * content type is held. Type 0 keeps a header string that is parsed on every contentType call. Any
 * other type keeps a ready MediaType.
 */
package network;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class SourceResponseBody extends ResponseBody {
    public final int type;
    public final Object contentTypeValue;
    public final long length;
    public final BufferedSource source;

    /**
     * obj must be a String, or null, for type 0 and a MediaType, or null, otherwise; a wrong type
     * fails only later with ClassCastException in contentType.
     */
    public SourceResponseBody(Object obj, long j, BufferedSource bufferedSource, int i) {
        this.type = i;
        this.contentTypeValue = obj;
        this.length = j;
        this.source = bufferedSource;
    }

    @Override
    public final long contentLength() {
        // Both branches return the stored length, so type only affects contentType.
        switch (this.type) {
            case 0:
                return this.length;
            default:
                return this.length;
        }
    }

    @Override
    public final MediaType contentType() {
        Object obj = this.contentTypeValue;
        switch (this.type) {
            case 0:
                String str = (String) obj;
                // A null string gives a null content type, and MediaType.parse also returns null
                // for a value it cannot parse.
                if (str != null) {
                    return MediaType.parse(str);
                }
                return null;
            default:
                return (MediaType) obj;
        }
    }

    @Override
    public final BufferedSource source() {
        // The same source is returned on each call, so the body can be read only once.
        switch (this.type) {
            case 0:
                return this.source;
            default:
                return this.source;
        }
    }
}
