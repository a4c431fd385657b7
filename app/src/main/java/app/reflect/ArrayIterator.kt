package app.reflect

import app.reflect.markers.ReflectMarker

/**
 * An [Iterator] over an input array[Array].
 *
 * @param array - The input array that will be iterated over.
 */
class ArrayIterator<T>(val array: Array<T>) : Iterator<T>, ReflectMarker {
    var index = 0
    override fun hasNext() = index < array.size
    override fun next() = try{
        array[index++]
    }catch (exception:ArrayIndexOutOfBoundsException){
        // Undo the increment so a failed next leaves index at array.size and hasNext stays false.
        index--
        throw NoSuchElementException(exception.message)
    }
}
