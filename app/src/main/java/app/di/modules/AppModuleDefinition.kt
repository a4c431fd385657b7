/*
 * Registers app-level singletons into a Koin module: build values, update logic, preferences, JSON
 * serializer, error reporting and the Moshi holder. Each single is built once per Koin container
 * on first request, so registration order here does not set construction order.
 */
package app.di.modules

import android.content.Context
import android.content.SharedPreferences
import app.util.BuildValuesProvider
import app.crash.report.ErrorReporter
import app.remote.moshi.MoshiHolder
import com.belrifen.domain.models.update.UpdateLogic
import com.squareup.moshi.Moshi
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

internal object AppModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<BuildValuesProvider>(definition = ApplicationProvider)
        module.single<UpdateLogic>(definition = UpdateLogicDefinition)

        // The preferences file is opened through androidContext, so Koin must be started with an
        // Android context before this is resolved.
        module.single<SharedPreferences> {
            androidContext()
                .getSharedPreferences("AppInfoPrefs", Context.MODE_PRIVATE)
        }

        module.single<Moshi>(definition = SerializerDefinition)

        module.single<ErrorReporter>(definition = ErrorReporterFactory)

        module.single<MoshiHolder>(definition = MoshiHolderFactory)
    }
}
