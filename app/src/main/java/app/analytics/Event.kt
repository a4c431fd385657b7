/*
 * Carries an event name and an optional, replaceable map of parameters.
 */
package app.analytics

class Event(
  val eventName: String,
  var params: Map<String, Any>?
) {

  companion object {
  }

}
