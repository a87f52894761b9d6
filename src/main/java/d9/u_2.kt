package d9

/**
 * Equality and hash use only a; b is ignored.
 */
class u_2(@JvmField val a: Class<*>, @JvmField val b: String) :
    e_2 {
    override fun b(): Class<*> = a
    override val members: Collection<kotlin.reflect.KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean =
        other is u_2 && a == other.a

    override fun hashCode(): Int =
        a.hashCode()

    override fun toString(): String =
        "$a (Kotlin reflection is not available)"
}
