/*
 * Holds one shared instance, exposed to Java as static field a.
 */
package d9

class i0_2 {
    companion object {
        @JvmField
        val a = i0_2()
    }
}
