package d9

/**
 * Returns an ArrayIterator over the given array.
 */
fun <T> iterator(array: Array<out T>): Iterator<T> = ArrayIterator(array)
