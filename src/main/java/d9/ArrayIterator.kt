/*
 * Walks an array by index from 0 upward. The index is a public field, so setting it moves the
 * iterator, and the array is held by reference, not copied.
 */
package d9

class ArrayIterator<T>(@JvmField val array: Array<out T>) : Iterator<T> {
    @JvmField
    var index = 0

    override fun hasNext(): Boolean = (index < array.size)

    /**
     * On overrun the index is stepped back, so hasNext stays false and every further call throws
     * NoSuchElementException.
     */
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
