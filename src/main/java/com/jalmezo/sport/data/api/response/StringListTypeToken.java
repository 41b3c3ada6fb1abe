/*
 * A TypeToken subclass that captures List<? extends String> so Gson can read a JSON array into a
 * string list.
 */
package com.jalmezo.sport.data.api.response;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
