// Stand-in for the maker's view library (not served by any registry): JSON array to list.
package com.youyi.yyviewsdklibrary;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ArrayGson {
    /** Returns null for null, empty, malformed or non-array JSON. */
    public <T> List<T> fromJsonList(String json, Class<T> cls) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonArray()) {
                return null;
            }
            return new Gson().fromJson(element, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            return null;
        }
    }
}
