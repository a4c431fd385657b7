package app.reflect.markers

/**
 * Marker extending ReflectMarker that also nests a second marker, NestedMarker.
 */
public interface ReflectNestedMarker : ReflectMarker {
     public interface NestedMarker : ReflectMarker
}
