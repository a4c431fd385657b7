package app.di.modules

import com.belrifen.settings.notifications.NotificationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationViewModelFactory : (Scope, DefinitionParameters) -> NotificationViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationViewModel {
        // The only dependency is notificationsRepository, resolved by the inferred constructor parameter
        // type.
        return NotificationViewModel(
            notificationsRepository = scope.get(),
        )
    }
}
