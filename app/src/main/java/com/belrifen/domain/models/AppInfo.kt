/*
 * App and device details; fields default to empty strings, and device_id defaults to null.
 */
package com.belrifen.domain.models

data class AppInfo(
    val security_code: String = "",
    val package_name: String = "",
    val version_code: String = "",
    val device_id:String?=null,
    val fcm_token: String = ""
)
