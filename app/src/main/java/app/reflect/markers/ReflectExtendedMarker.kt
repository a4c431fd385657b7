/*
 * Empty marker interface that extends ReflectMarker and adds no members.
 */
package app.reflect.markers

public interface ReflectExtendedMarker: ReflectMarker
