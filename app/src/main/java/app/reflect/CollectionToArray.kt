/*
 * Copies a collection into an array, letting the iterator rather than the reported size decide how
 * many elements end up there, so a size that changes mid-copy still works. The one-argument form
 * returns a new, trimmed array; the two-argument form fills the caller's array when it fits.
 */
package app.reflect

@JvmField
val EMPTY = arrayOf<Any?>()

public fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size

    if (size == 0) return EMPTY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY
    var result: Array<Any?> = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result

            // grow by about half; on overflow use the largest size
            var newSize = i * 3 + 1 ushr 1
            // Example: i=10 gives 31 ushr 1 = 15; once 3*i+1 exceeds 32 unsigned bits, newSize
            // wraps to at most i, so it is capped.
            if (newSize <= i) {
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            return result.copyOf(i)
        }
    }
}

public fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty())
            array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty())
            array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result

            // grow by about half; on overflow use the largest size
            var newSize = i * 3 + 1 ushr 1
            if (newSize <= i) {
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
            // The iterator ran out inside the caller's own array: mark the slot after the last
            // element with null.
            if (result === array) {
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
}
