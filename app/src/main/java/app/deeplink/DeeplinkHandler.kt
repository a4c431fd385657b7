/*
 * Receives a parsed Deeplink; as a fun interface, it can be written as a lambda.
 */
package app.deeplink

fun interface DeeplinkHandler {
    fun handle(deeplink: Deeplink)
}
