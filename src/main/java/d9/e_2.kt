package d9

/**
 * b() returns the Class this instance stands for.
 */
interface e_2 : kotlin.reflect.KDeclarationContainer {
    fun b(): Class<*>
}
