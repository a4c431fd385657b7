/*
 * Build values the app exposes; TestApp supplies fixed ones under tests.
 */
package app.util

interface BuildValuesProvider {

    val versionName: String
    val securityCode: String
    val appPackageName: String

}
