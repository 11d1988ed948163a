/*
 * Gson type token for List<String>; it is a subclass so the generic argument survives erasure and
 * the token reports List<String> as its type.
 */
package app.read.list;

import com.google.gson.reflect.TypeToken;
import com.garvetix.read.module.main.ReadDetailActivity;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {
    /**
     * Kept alongside the token; nothing in this class reads it.
     */
    public final ReadDetailActivity activity;

    public StringListTypeToken(ReadDetailActivity activity) {
        this.activity = activity;
    }
}
