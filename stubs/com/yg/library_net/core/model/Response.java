// Stand-in for the OkGo API (com.yg.library_net): the result handed to onSuccess / onError.
package com.yg.library_net.core.model;

/**
 * Only the body is kept; OkGo's Response also exposes the exception and the raw response.
 */
public final class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    /** The converted body; null on error. */
    public T body() {
        return body;
    }
}
