/*
 * Gson adapter for String that turns a JSON null into an empty string on read, so parsed string
 * fields are never null. Writing keeps a null value as JSON null.
 */
package com.garvefen.net;

import androidx.annotation.NonNull;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * String类型出现null时，空字符串转换
 */
public final class StringNullAdapter extends TypeAdapter<String> {
    @Override
    public String read(@NonNull JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        if (peek == JsonToken.NULL) {
            // The null token must be consumed, or the reader stays on it and the next read fails.
            reader.nextNull();
            return "";
        }
        // nextString also returns numbers in string form, and throws IllegalStateException for
        // objects, arrays and booleans.
        String s = reader.nextString();
        return s;
    }

    @Override
    public void write(@NonNull JsonWriter writer, String value) throws IOException {
        // A null written here as JSON null reads back as an empty string, so a round trip does not
        // preserve null.
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }
}
