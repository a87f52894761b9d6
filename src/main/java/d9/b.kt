package d9

class b<T>(@JvmField val a: Array<out T>) : Iterator<T> {
    @JvmField
    var b = 0

    override fun hasNext(): Boolean = (b < a.size)

    /**
     * On overrun the index is stepped back, so hasNext stays false and every further call throws
     * NoSuchElementException.
     */
    override fun next(): T {
        try {
            return a[b++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            b--
            throw NoSuchElementException(e.message)
        }
    }
}
