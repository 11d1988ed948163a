/*
 * Implements SharedPreferences by forwarding every call to one private-mode preferences file named
 * by fileName, and adds editWith for one-shot edits. Every getter, edit and listener call goes
 * straight to that file with no caching or changes of its own. getInstance builds a new wrapper on
 * the "APP" file each time it is called.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

@Suppress("SpellCheckingInspection")
class PreferencesWrapper(context: Context, fileName: String) : SharedPreferences {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)


    fun editWith(block: SharedPreferences.Editor.() -> Unit) {
        // The first apply is Kotlin's scope function, which runs block with the new editor as
        // receiver; the second is Editor.apply, which saves the changes in the background. For
        // example, editWith { putInt("steps", 10) } puts 10 into the editor and then commits it
        // asynchronously.
        edit().apply(block).apply()
    }

    override fun contains(key: String?): Boolean {
        return preferences.contains(key)
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }

    override fun getAll(): MutableMap<String, *> {
        return preferences.all
    }

    override fun edit(): SharedPreferences.Editor {
        return preferences.edit()
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun getStringSet(
        key: String?,
        defValues: MutableSet<String>?
    ): MutableSet<String>? {
        return preferences.getStringSet(key, defValues)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return preferences.getFloat(key, defValue)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return preferences.getLong(key, defValue)
    }

    override fun getString(key: String?, defValue: String?): String? {
        return preferences.getString(key, defValue)
    }

    companion object {
        fun getInstance(context: Context): PreferencesWrapper {
            return PreferencesWrapper(context, "APP")
        }
    }
}
