/*
 * Moshi-decoded reply carrying a message and a state flag; either may be null when absent.
 */
package com.belrifen.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionResponse(
    @Json(name = "msg") val msg: String?,
    @Json(name = "state") val state: Boolean?
) {

}
