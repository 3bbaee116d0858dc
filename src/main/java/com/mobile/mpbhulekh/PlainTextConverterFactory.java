package com.mobile.mpbhulekh;

import f.b0;
import f.h0;
import f.j0;

import i.u;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class PlainTextConverterFactory extends i.h_2.a_2 {
    private static final b0 plainTextType = b0.d("text/plain");

    @Override
    public i.h_2<?, h0> c(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, u retrofit) {
        // Converts only String values, sending them as text/plain. Any other type gets null.
        if (String.class.equals(type)) {
            return (i.h_2<String, h0>) value -> h0.c(plainTextType, value);
        }
        return null;
    }

    @Override
    public i.h_2<j0, ?> d(Type type, Annotation[] annotations, u retrofit) {
        // Converts only String return types. Any other type gets null.
        if (String.class.equals(type)) {
            return (i.h_2<j0, String>) j0::D;
        }
        return null;
    }
}
