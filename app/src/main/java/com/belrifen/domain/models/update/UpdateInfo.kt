/*
 * Models three update outcomes. None leaves both message and URL empty, while Normal and Mandatory
 * pass theirs to the shared base properties.
 */
package com.belrifen.domain.models.update

sealed class UpdateInfo(val updateMessage: String = "", val updateUrl: String = "") {
    object None : UpdateInfo()

    data class Normal(val msg: String, val url: String) :
        UpdateInfo(updateMessage = msg, updateUrl = url)

    data class Mandatory(
        val forcedUntil: String?,
        val msg: String,
        val url: String
    ) : UpdateInfo(updateMessage = msg, updateUrl = url)
}
