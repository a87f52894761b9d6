package d9

/**
 * arity is the number of parameters taken.
 */
interface k_2<out R> : q8.b<R> {
    public val arity: Int
}
