@file:JvmName("c")

package d9

/**
 * Returns a b iterator over the given array.
 */
fun <T> a(array: Array<out T>): Iterator<T> = b(array)
