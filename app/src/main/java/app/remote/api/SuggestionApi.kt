/*
 * Declares a Retrofit suspend GET call that sends a suggestion as query parameters and returns a
 * nullable SuggestionResponse.
 */
package app.remote.api

import com.belrifen.data.remote.models.SuggestionResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Callers must invoke addSuggestion from a coroutine, because it is a suspend function.
 */
interface SuggestionApi {
    /**
     * The user_name query parameter is filled from the argument named userName.
     */
    @Headers("Content-Type: application/json")
    @GET("/api2/addSuggestion.php")
    suspend fun addSuggestion(
        @Query("security_code") securityCode: String,
        @Query("user_name") userName: String,
        @Query("user_email") email: String,
        @Query("type") suggestionType: String,
        @Query("txt") message: String,
    ): SuggestionResponse?

}
