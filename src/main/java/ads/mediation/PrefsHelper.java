package ads.mediation;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrefsHelper {

  @Nullable
  public final String getString2(@NotNull Context context, @Nullable String name) {
    SharedPreferences sp = context.getSharedPreferences(name, 0);
    return sp.getString(name, "");
  }

  public final int getInt2(@NotNull Context context, @Nullable String name) {
    SharedPreferences sp = context.getSharedPreferences(name, 0);
    return sp.getInt(name, 0);
  }

  public final int getIntWithDefault(@NotNull Context context, @Nullable String name, int defaultValue) {
    SharedPreferences sp = context.getSharedPreferences(name, 0);
    return sp.getInt(name, defaultValue);
  }

  public final long getLong2(@NotNull Context context, @Nullable String name) {
    SharedPreferences sp = context.getSharedPreferences(name, 0);
    return sp.getLong(name, 0L);
  }

  public final boolean getBoolean2(@NotNull Context context, @Nullable String name) {
    SharedPreferences sp = context.getSharedPreferences(name, 0);
    return sp.getBoolean(name, false);
  }

  public final boolean getBooleanWithDefault(@NotNull Context context, @Nullable String name, boolean defaultValue) {
    SharedPreferences sp = context.getSharedPreferences(name, 0);
    return sp.getBoolean(name, defaultValue);
  }

  public final void putString(@NotNull Context context, @Nullable String name, @Nullable String value) {
    SharedPreferences sp = context.getSharedPreferences(name, 0);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString(name, value);
    editor.commit();
  }

  public final void putInt(@NotNull Context context, @Nullable String name, int value) {
    SharedPreferences sp = context.getSharedPreferences(name, 0);
    SharedPreferences.Editor editor = sp.edit();
    editor.putInt(name, value);
    editor.commit();
  }

  public final void putLong(@NotNull Context context, @Nullable String name, long value) {
    SharedPreferences sp = context.getSharedPreferences(name, 0);
    SharedPreferences.Editor editor = sp.edit();
    editor.putLong(name, value);
    editor.commit();
  }

  public final void putBoolean(@NotNull Context context, @Nullable String name, boolean value) {
    SharedPreferences sp = context.getSharedPreferences(name, 0);
    SharedPreferences.Editor editor = sp.edit();
    editor.putBoolean(name, value);
    editor.commit();
  }

  public static final PrefsHelper INSTANCE;

  static {
    PrefsHelper prefsHelper = new PrefsHelper();
    INSTANCE = prefsHelper;
  }

}
