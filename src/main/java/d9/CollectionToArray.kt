/*
 * Two forms of Collection.toArray. The first returns a new Object array, or EMPTY. The second
 * fills the caller's array when it is large enough and otherwise makes one of the same component
 * type. Both size the result from collection.size, then follow the iterator, growing when more
 * elements arrive and trimming when fewer do.
 */
package d9

/**
 * Shared empty array returned for every empty collection.
 */
@JvmField
val EMPTY: Array<Any?> = arrayOfNulls(0)

/**
 * Copies the collection into a new array and tolerates the element count changing during
 * iteration.
 */
fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Every empty result is this one shared array.
    if (size == 0) return EMPTY
    val it = collection.iterator()
    // Reached when size was non-zero but the collection emptied before iteration began.
    if (!it.hasNext()) return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            // The array is full: return if iteration is done, otherwise grow. For example, i = 10
            // gives (10 * 3 + 1) ushr 1 = 15.
            if (!it.hasNext()) return result
            // grow by about half again
            val newSize = (i * 3 + 1).ushr(1)
            // newSize <= i only when i * 3 + 1 overflows. The array is then capped at
            // Int.MAX_VALUE - 2.
            if (newSize <= i) {
                // Already at the cap, so no larger array can be made.
                if (i >= (Int.MAX_VALUE - 2)) throw OutOfMemoryError()
                result = result.copyOf(Int.MAX_VALUE - 2)
            } else {
                result = result.copyOf(newSize)
            }
        } else if (!it.hasNext()) {
            // Fewer elements than size arrived, so the array is trimmed to i.
            return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) {
            // A null at index 0 tells the caller that no elements were written.
            array[0] = null
        }
        return array
    }
    val it = collection.iterator()

    if (!it.hasNext()) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    // For example, size 3 with an array of length 5 reuses that array and leaves null at index 3.
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        (java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>)
    }
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // grow by about half again
            val newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= (Int.MAX_VALUE - 2)) throw OutOfMemoryError()
                result = result.copyOf(Int.MAX_VALUE - 2)
            } else {
                result = result.copyOf(newSize)
            }
        } else if (!it.hasNext()) {
            // we over-allocated, so need to trim the result and return it
            if (result === array) {
                // A null after the last element marks the end when the caller's array is reused.
                array[i] = null // null-terminate
                return array
            }
            // Here result is a new or grown array, so it is cut down to the i elements written.
            return result.copyOf(i)
        }
    }
}
