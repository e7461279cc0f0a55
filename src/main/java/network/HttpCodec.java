package network;

import connection.HttpConnection;

import http.Request;
import http.Response;
import http.ResponseBuilder;

import io.Sink;
import io.Source;

/**
 * One HTTP exchange: request headers and body are written first, then response headers and body
 * are read.
 */
public interface HttpCodec {
    HttpConnection getConnection();

    void writeRequestHeaders(Request request);

    long readContentLength(Response response);

    void cancel();

    Source openResponseSource(Response response);

    Sink createRequestBody(Request request, long expectedLength);

    void finishRequest();

    void flushRequest();

    /**
     * The argument tells the codec whether the request asked for a 100-continue reply.
     */
    ResponseBuilder readResponseHeaders(boolean expectContinue);
}
