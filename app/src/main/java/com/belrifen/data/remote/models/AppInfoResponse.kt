/*
 * Moshi codegen model for a reply with a message and a nullable state flag.
 */
package com.belrifen.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppInfoResponse(
    @Json(name = "msg") val msg: String?,
    @Json(name = "state") val state: Boolean?
)
