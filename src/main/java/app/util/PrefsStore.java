/*
 * Thin wrapper over SharedPreferences in which every method opens a preferences file named after
 * the key itself and reads or writes that single key there, so each key lives in its own private
 * file.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrefsStore {
    public static final PrefsStore INSTANCE = new PrefsStore();

    public final void putString(@NotNull Context context,
                                @Nullable String key,
                                @Nullable String value) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor=sp.edit();
        editor.putString(key, value);

        // commit writes synchronously on the calling thread before returning, unlike apply.
        editor.commit();
    }

    public final void putInt(@NotNull Context context,
                             @Nullable String key,
                             int value) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor=sp.edit();
        editor.putInt(key, value);

        editor.commit();
    }

    @Nullable
    public final String getString3(@NotNull Context context,
                                   @Nullable String key) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        // An absent key returns an empty string rather than null.
        return sp.getString(key, "");
    }

    public final int getIntOrZero(@NotNull Context context,
                                   @Nullable String key) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        // Absent keys read as 0; getInt3 lets the caller choose the default instead, as IdiomStats
        // does with -1 to detect first use.
        return sp.getInt(key, 0);
    }

    public final int getInt3(@NotNull Context context,
                             @Nullable String key,
                             int defValue) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }
}
