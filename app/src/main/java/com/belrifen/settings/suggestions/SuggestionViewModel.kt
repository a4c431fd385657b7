/*
 * Builds a Suggestion from the form values plus a constant security_code and starts the send in
 * viewModelScope, so the send is cancelled when the view model is cleared. suggestionResultData is
 * the mutable backing of suggestionResult, which the fragment observes. Both
 * AddSuggestionCoroutine and SuggestionExceptionHandler receive the view model itself, so they can
 * reach its repository, mapper and LiveData.
 */
package com.belrifen.settings.suggestions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.appinfo.SuggestionRepository
import app.remote.error.ErrorMapper
import app.settings.suggestions.AddSuggestionCoroutine
import app.settings.suggestions.SuggestionExceptionHandler
import app.util.Result
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.Suggestion
import com.belrifen.domain.models.SuggestionResult
import kotlinx.coroutines.launch

class SuggestionViewModel(
    val suggestionRepository: SuggestionRepository,
    val errorMapper: ErrorMapper
) : BaseViewModel() {

    val suggestionResultData: MutableLiveData<Result<SuggestionResult>> = MutableLiveData()
    val suggestionResult: LiveData<Result<SuggestionResult>> = suggestionResultData

    /**
     * AddSuggestionCoroutine checks the form first and asks the server only when it passes; a
     * failure reaches SuggestionExceptionHandler, which posts the mapped error.
     */
    fun addSuggestion(userName: String, userEmail: String, type: String, txt: String) {
        // security_code is the same constant for every suggestion; only the four form values vary
        // from call to call.
        val suggestion = Suggestion(
            security_code = "2YfYsNinINin2YTYqti32KjZitmCINmE2LXYp9mE2K0g2YHYsdmK2YIgZ29sZGVuY29kZQ==",
            user_name = userName,
            user_email = userEmail,
            type = type,
            txt = txt
        )
        viewModelScope.launch(SuggestionExceptionHandler(this)) {
            // The trailing () invokes the AddSuggestionCoroutine object as a function inside the
            // launched coroutine. Anything it throws goes to the handler passed to launch.
            AddSuggestionCoroutine(this@SuggestionViewModel, suggestion)()
        }
    }
}
