/*
 * Koin definition returning the application's default SharedPreferences; it reads the Android
 * application from the scope, so Koin must have an application context registered.
 */
package app.di.modules

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SharedPreferencesDefinition : (Scope, DefinitionParameters) -> SharedPreferences {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(scope.androidApplication())
}
