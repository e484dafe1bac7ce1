package com.pelnetro.platforms.base.uitls;

import java.io.IOException;

/**
 * A response whose code is not "200". data holds the server's message.
 */
public class DataResultException extends IOException {
    public String data;

    public DataResultException(String data) {
        super(data);
        this.data = data;
    }
}
