package app.reflect.markers

/**
 * Empty marker interface; implementers such as ArrayIterator gain no members.
 */
public interface ReflectMarker
