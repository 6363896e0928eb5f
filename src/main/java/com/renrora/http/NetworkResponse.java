package com.renrora.http;

/**
 * Raw body of an HTTP response, handed to SimpleHttpResponHandler.onHook before the envelope is
 * read.
 */
public class NetworkResponse {
    public final byte[] data;

    public NetworkResponse(byte[] data) {
        this.data = data;
    }
}
