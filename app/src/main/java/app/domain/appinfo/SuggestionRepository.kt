/*
 * Declares a suspending call that submits a suggestion and returns its result.
 */
package app.domain.appinfo

import com.belrifen.domain.models.Suggestion
import com.belrifen.domain.models.SuggestionResult

interface SuggestionRepository {
    suspend fun addSuggestion(suggestion: Suggestion): SuggestionResult
}
