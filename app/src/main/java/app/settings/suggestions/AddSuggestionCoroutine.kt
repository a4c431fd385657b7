/*
 * Submits a suggestion and reports the outcome through the view model's suggestion result data,
 * posting Loading first and then Success or Failure. Local validation runs before the repository,
 * so a suggestion that fails the check never reaches it.
 */
package app.settings.suggestions

import app.remote.error.ApiException
import app.util.Result.Failure
import app.util.Result.Loading
import app.util.Result.Success
import com.belrifen.domain.models.Suggestion
import com.belrifen.domain.models.SuggestionResult
import com.belrifen.settings.suggestions.SuggestionViewModel

class AddSuggestionCoroutine(
        private val viewModel: SuggestionViewModel,
        private val suggestion: Suggestion
){
    suspend operator fun invoke(){
        viewModel.suggestionResultData.postValue(Loading)
        val resultHolder : SuggestionResult?
        val checkValues = suggestion.isInformationFilledCorrectly()
        // A failed check is still posted as Success, carrying the check's pair as a
        // SuggestionResult.
        if(!checkValues.second){ // Turn into response
            resultHolder = SuggestionResult(checkValues.first, checkValues.second)
        }else{
            resultHolder = viewModel.suggestionRepository.addSuggestion(suggestion)
        }

        // A null from the repository is reported as an unknown API exception.
        if(resultHolder!= null){
            viewModel.suggestionResultData.postValue(Success(resultHolder))
        }else{
            viewModel.suggestionResultData.postValue(Failure(ApiException.UnknownException()))
        }
    }
}
