package d9

/**
 * b() returns the Class this instance stands for.
 */
interface e_2 : k9.e_2 {
    fun b(): Class<*>
}
