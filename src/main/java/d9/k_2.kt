package d9

/**
 * arity is the number of parameters taken.
 */
interface k_2<out R> : Function<R> {
    public val arity: Int
}
