/*
 * Adds a suggestion by sending each of its fields to SuggestionApi on the IO dispatcher and
 * turning the reply into a SuggestionResult.
 */
package app.recipes.data.repository

import app.remote.api.SuggestionApi
import app.domain.appinfo.SuggestionRepository
import com.belrifen.domain.models.Suggestion
import com.belrifen.domain.models.SuggestionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuggestionsRepositoryImpl(
    private val api: SuggestionApi
) : SuggestionRepository {

    override suspend fun addSuggestion(suggestion: Suggestion): SuggestionResult =
        withContext(Dispatchers.IO) {
            val response = api.addSuggestion(
                suggestion.security_code,
                suggestion.user_name,
                suggestion.user_email,
                suggestion.type,
                suggestion.txt
            )
            // A null response gives an empty message and a false state, so callers get a failed
            // result instead of a null.
            SuggestionResult(response?.msg ?: "", response?.state ?: false)
        }
}
