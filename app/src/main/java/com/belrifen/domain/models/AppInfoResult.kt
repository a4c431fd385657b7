/*
 * Result pairing a message with a state flag, both required.
 */
package com.belrifen.domain.models

data class AppInfoResult(
    val msg: String,
    val state: Boolean
)
