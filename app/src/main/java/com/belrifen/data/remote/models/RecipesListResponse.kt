/*
 * Moshi model of a paged recipe list reply, with its items parsed as the nested RecipeResponse.
 */
package com.belrifen.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only state is non-null, so the generated adapter throws if that key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class RecipesListResponse(
    @Json(name = "count") val count: Int?,
    @Json(name = "data") val data: List<RecipeResponse>?,
    @Json(name = "page") val page: String?,
    @Json(name = "msg") val msg: String?,
    @Json(name = "state") val state: Boolean
) {

    /**
     * Each field, the visitor count included, is a nullable string.
     */
    @JsonClass(generateAdapter = true)
    data class RecipeResponse(
        @Json(name = "file_link") val fileLink: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "img") val img: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "cat_name") val cat_name: String?,
        @Json(name = "no_of_visitors") val no_of_visitors: String?
    )
}
