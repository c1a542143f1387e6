/*
 * Gives every Context one shared preferences DataStore, kept in a file named "session", for
 * session data.
 */
package app.remote

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "session",
)
