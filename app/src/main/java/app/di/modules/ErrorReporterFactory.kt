/*
 * Builds the ErrorReporter singleton by wrapping the process-wide FirebaseCrashlytics instance in
 * CrashlyticsErrorReporter; no container dependencies or definition parameters are used.
 */
package app.di.modules

import app.crash.report.CrashlyticsErrorReporter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ErrorReporterFactory : (Scope, DefinitionParameters) -> CrashlyticsErrorReporter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CrashlyticsErrorReporter {

        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

        return CrashlyticsErrorReporter(firebaseCrashlytics)
    }
}
