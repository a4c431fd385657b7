/*
 * Moshi-decoded reply with a message, a state flag and a visitor count kept as a nullable string.
 */
package com.belrifen.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateRecipeCountResponse(
    @Json(name = "msg") val msg: String?,
    @Json(name = "no_of_visitors") val noOfVisitors: String?,
    @Json(name = "state") val state: Boolean?,
) {
}
