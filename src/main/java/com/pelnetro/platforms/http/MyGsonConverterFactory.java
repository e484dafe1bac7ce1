/*
 * A Retrofit converter factory that reads each response body as JSON, checks a top-level "code"
 * field, and otherwise maps the parsed tree onto the requested type with one shared Gson instance.
 * The same converter serves every return type, because the check runs before the type is used.
 */
package com.pelnetro.platforms.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnetro.platforms.base.uitls.DataResultException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Parses response bodies with Gson. A body whose code is not "200" becomes a DataResultException
 * carrying the server's message.
 */
public class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonElement json = new JsonParser().parse(value.string());
                    // Arrays and primitives have no code field, so they skip the check and go
                    // straight to Gson.
                    JsonObject body = json.isJsonObject() ? json.getAsJsonObject() : null;
                    // A body without "code" passes. A code of "200", or the number 200, which
                    // getAsString also reads as "200", passes too; "500", for example, is refused.
                    if (body != null && body.has("code") && !"200".equals(body.get("code").getAsString())) {
                        // Prefers "msg", falls back to "message", and uses an empty string when
                        // neither field exists.
                        String msg = body.has("msg") ? body.get("msg").getAsString()
                                : body.has("message") ? body.get("message").getAsString() : "";
                        throw new DataResultException(msg);
                    }
                    return gson.fromJson(json, type);
                } finally {
                    // The body is closed on every path, including the refusal throw and a parse
                    // failure.
                    value.close();
                }
            }
        };
    }
}
