/*
 * PackageReference implements this by returning the Class it was built with.
 */
package d9

/**
 * jClass() returns the Class this instance stands for.
 */
interface ClassBasedDeclarationContainer : kotlin.reflect.KDeclarationContainer {
    fun jClass(): Class<*>
}
