package d9

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class D9Test {
    /** A collection whose size() says [claimed] while its iterator yields [items]. */
    private fun changing(claimed: Int, vararg items: String) = object : AbstractCollection<String>() {
        override val size = claimed
        override fun iterator() = items.iterator()
    }

    // The array iterator yields the elements in order, then stays at the end: every
    // further next() throws NoSuchElementException and hasNext stays false.
    @Test
    fun arrayIteratorStopsAtTheEnd() {
        val iterator = iterator(arrayOf("x", "y"))
        assertTrue(iterator is ArrayIterator<*>)
        assertEquals(listOf("x", "y"), iterator.asSequence().toList())
        repeat(2) {
            try {
                iterator.next()
                fail("next past the end")
            } catch (e: NoSuchElementException) {
            }
            assertFalse(iterator.hasNext())
        }
    }

    // Collection to array: a new array of the elements, the shared empty array for an
    // empty collection, and a size() that is wrong (too big / too small) is mended by the elements
    // actually iterated; into a given array: filled and null-terminated when it is bigger, a new array
    // of its component type when it is smaller.
    @Test
    fun collectionToArray() {
        assertArrayEquals(arrayOf<Any?>("x", "y"), collectionToArray(listOf("x", "y")))
        assertSame(EMPTY, collectionToArray(emptyList<String>()))
        assertArrayEquals(arrayOf<Any?>("x", "y"), collectionToArray(changing(5, "x", "y")))
        assertArrayEquals(arrayOf<Any?>("w", "x", "y", "z"), collectionToArray(changing(2, "w", "x", "y", "z")))

        val bigger = arrayOf<Any?>("0", "1", "2", "3")
        assertSame(bigger, collectionToArray(listOf("x", "y"), bigger))
        assertArrayEquals(arrayOf<Any?>("x", "y", null, "3"), bigger)
        @Suppress("UNCHECKED_CAST")
        val smaller = arrayOf<String?>("0") as Array<Any?>
        val copied = collectionToArray(listOf("x", "y", "z"), smaller)
        assertNotSame(smaller, copied)
        assertArrayEquals(arrayOf<Any?>("x", "y", "z"), copied)
        assertEquals(String::class.java, copied.javaClass.componentType)
        assertSame(bigger, collectionToArray(emptyList<String>(), bigger))
        assertNull(bigger[0])
    }
}
