/*
 * Reads string, number and boolean tokens as text; any other token, such as an object or array,
 * still fails in nextString.
 */
package io.dcloud.H51167406.httpModule.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for String that reads a JSON null as "" and writes a null String as "".
 */
public class StringNullAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // Consumes the null token so the reader moves past it before "" is returned.
            reader.nextNull();
            return "";
        }
        if (reader.peek() == JsonToken.BOOLEAN) {
            // A JSON true or false becomes "true" or "false", since nextString would reject a
            // boolean token.
            return Boolean.toString(reader.nextBoolean());
        }
        return reader.nextString();
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        writer.value(value == null ? "" : value);
    }
}
