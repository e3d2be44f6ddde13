package io.dcloud.H51167406.httpModule.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.dcloud.H51167406.httpModule.callback.Callback;

/**
 * Finds the bean class a response is parsed into: the type argument T of the caller's
 * {@code new Callback<T>() {...}}.
 */
public class TypeTake {

    /**
     * Walks up from the callback's class to the first parameterized superclass or interface and
     * returns its first type argument (the raw class when that argument is itself generic). A raw
     * {@code new Callback() {...}} has no argument and gives Object.class.
     */
    public static Class getClass(Callback callback) {
        Class<?> c = callback.getClass();
        while (c != null && c != Object.class) {
            Class<?> found = firstArgument(c.getGenericSuperclass());
            if (found != null) {
                return found;
            }
            for (Type type : c.getGenericInterfaces()) {
                found = firstArgument(type);
                if (found != null) {
                    return found;
                }
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }

    private static Class<?> firstArgument(Type type) {
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (arg instanceof Class) {
            return (Class<?>) arg;
        }
        if (arg instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) arg).getRawType();
        }
        return null;
    }
}
