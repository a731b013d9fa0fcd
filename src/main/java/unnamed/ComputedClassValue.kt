/*
 * Wraps a per-class compute function in a ClassValue, and copy builds a fresh instance that shares
 * that function but has its own separate per-class cache.
 */
package unnamed

internal class ComputedClassValue(
    private val compute: (type: Class<*>) -> Any?,
): ClassValue<Any?>() {

    fun copy() = ComputedClassValue(
        compute = compute,
    )

    override fun computeValue(type: Class<*>): Any? = throw AbstractMethodError()

}
