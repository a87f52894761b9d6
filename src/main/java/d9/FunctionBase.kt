/*
 * Extends Kotlin's Function so a function object can report its arity.
 */
package d9

/**
 * arity is the number of parameters taken.
 */
interface FunctionBase<out R> : Function<R> {
    public val arity: Int
}
