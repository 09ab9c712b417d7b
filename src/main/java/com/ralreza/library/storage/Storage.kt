/*
 * Declares an empty Cache type and a SharedPreferences reader whose getString never returns null.
 */
package com.ralreza.library.storage

import android.content.SharedPreferences

interface Cache

class Preferences(private val preferences: SharedPreferences) {
    fun getString(key: String, defValue: String): String = preferences.getString(key, defValue) ?: defValue
}
