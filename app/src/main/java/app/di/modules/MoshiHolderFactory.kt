/*
 * Creates MoshiHolder around the Moshi singleton resolved from the container, so both share one
 * serializer configuration.
 */
package app.di.modules

import app.remote.moshi.MoshiHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MoshiHolderFactory : (Scope, DefinitionParameters) -> MoshiHolder {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MoshiHolder {
        return MoshiHolder(moshi = scope.get())
    }
}
