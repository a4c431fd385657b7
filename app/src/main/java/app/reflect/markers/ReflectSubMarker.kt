package app.reflect.markers

/**
 * Empty marker interface that extends ReflectMarker and adds no members.
 */
public interface ReflectSubMarker: ReflectMarker
