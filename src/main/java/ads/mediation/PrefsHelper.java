/*
 * Static helpers that read and write single SharedPreferences values, where each key name also
 * serves as the preferences file name, so each value sits alone in a private file named after its
 * key. Readers return a fixed default when the key is missing, and writers commit at once.
 */
package ads.mediation;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrefsHelper {

  @Nullable
  public static String getString2(@NotNull Context context, @Nullable String name) {
    // A missing key comes back as "", not null, although the return type is marked nullable.
    SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    return sp.getString(name, "");
  }

  @Nullable
  public static String getString(@NotNull Context context, @Nullable String name) {
    return getString2(context, name);
  }

  public static int getInt(@NotNull Context context, @Nullable String name) {
    return getInt2(context, name);
  }

  public static int getInt2(@NotNull Context context, @Nullable String name) {
    SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    // A missing key reads as 0, which looks the same as a stored 0; getIntWithDefault lets the
    // caller pick a distinct default.
    return sp.getInt(name, 0);
  }

  public static int getIntWithDefault(@NotNull Context context, @Nullable String name, int defaultValue) {
    SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    return sp.getInt(name, defaultValue);
  }

  public static long getLong2(@NotNull Context context, @Nullable String name) {
    SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    // A missing key reads as 0L.
    return sp.getLong(name, 0L);
  }

  public static boolean getBoolean2(@NotNull Context context, @Nullable String name) {
    SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    // A missing key reads as false.
    return sp.getBoolean(name, false);
  }

  public static boolean getBooleanWithDefault(@NotNull Context context, @Nullable String name, boolean defaultValue) {
    SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    return sp.getBoolean(name, defaultValue);
  }

  /**
   * Passing a null value removes the key, so later reads return the default.
   */
  public static void putString(@NotNull Context context, @Nullable String name, @Nullable String value) {
    SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString(name, value);
    // commit writes synchronously on the calling thread, unlike apply, so the value is persisted
    // before this method returns.
    editor.commit();
  }

  public static void putInt(@NotNull Context context, @Nullable String name, int value) {
    SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putInt(name, value);
    editor.commit();
  }

  public static void putLong(@NotNull Context context, @Nullable String name, long value) {
    SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putLong(name, value);
    editor.commit();
  }

  public static void putBoolean(@NotNull Context context, @Nullable String name, boolean value) {
    SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putBoolean(name, value);
    editor.commit();
  }

  /**
   * All helpers are static, so this instance carries no state of its own.
   */
  public static final PrefsHelper INSTANCE;

  static {
    INSTANCE = new PrefsHelper();
  }

}
