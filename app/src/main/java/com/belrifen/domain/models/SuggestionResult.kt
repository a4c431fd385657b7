/*
 * Pairs a result message with a success flag.
 */
package com.belrifen.domain.models

data class SuggestionResult(
    val msg: String,
    val state: Boolean
)
