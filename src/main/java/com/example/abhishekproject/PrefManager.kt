/*
 * Keeps whether the app is on its first launch as one boolean in a private SharedPreferences file.
 * The constructor opens the file and keeps one editor, and every setter call reuses that editor.
 */
package com.example.abhishekproject

import android.content.Context
import android.content.SharedPreferences

class PrefManager(var _context: Context) {
    var PRIVATE_MODE = Context.MODE_PRIVATE
   var pref: SharedPreferences
   var editor: SharedPreferences.Editor

    init {
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref.edit()
    }

    // Getter method for IsFirstTimeLaunch preference
     fun isFirstTimeLaunch(): Boolean {
        // This defaults to true, so a fresh install with nothing stored reads as a first launch.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true)
    }

    // Setter method for IsFirstTimeLaunch preference
    fun setFirstTimeLaunch(isFirstTime: Boolean) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime)
        // commit writes synchronously, so the value is on disk when this returns.
        editor.commit()
    }

    companion object {
        // SharedPreferences file name
        private const val PREF_NAME = "csm-welcome"

        // All shared preferences keys
        private const val IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch"
    }
}
