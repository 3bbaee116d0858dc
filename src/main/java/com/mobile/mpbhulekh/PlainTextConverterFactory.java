/*
 * Lets Retrofit send and receive bodies as plain Strings. String request bodies go out as
 * text/plain, and String responses are read whole into memory. For any other type, both methods
 * return null, which tells Retrofit to try the next registered factory.
 */
package com.mobile.mpbhulekh;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class PlainTextConverterFactory extends Converter.Factory {
    private static final MediaType plainTextType = MediaType.parse("text/plain");

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            // No charset is named in the media type, so OkHttp encodes the string as UTF-8.
            return (Converter<String, RequestBody>) value -> RequestBody.create(plainTextType, value);
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            // string() reads the whole body and closes it, decoding with the response's charset or
            // UTF-8 when none is given.
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }
        return null;
    }
}
