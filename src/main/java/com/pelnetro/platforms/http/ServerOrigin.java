package com.pelnetro.platforms.http;

/**
 * The server setting. When the system property "pelnetro.server" holds an origin such as
 * http://127.0.0.1:8066, every given address is moved onto it; otherwise the given address stays.
 */
public class ServerOrigin {

    public static String of(String address) {
        String origin = System.getProperty("pelnetro.server");
        if (origin == null || origin.isEmpty()) {
            return address;
        }
        return address.replaceFirst("^https?://[^/]+", origin);
    }
}
