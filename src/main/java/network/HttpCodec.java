/*
 * Contract for one HTTP exchange on a RealConnection. It writes request headers and an optional
 * body sink, flushes or finishes the request, then reads response headers, content length and a
 * body source, and cancel can abort the exchange.
 */
package network;

import okhttp3.internal.connection.RealConnection;

import okhttp3.Request;
import okhttp3.Response;

import okio.Sink;
import okio.Source;

public interface HttpCodec {
    RealConnection getConnection();

    void writeRequestHeaders(Request request);

    long readContentLength(Response response);

    void cancel();

    Source openResponseSource(Response response);

    Sink createRequestBody(Request request, long expectedLength);

    void finishRequest();

    void flushRequest();

    Response.Builder readResponseHeaders(boolean expectContinue);
}
