/*
 * Wraps a SimpleType so that it always reports isMarkedNullable as false. replaceDelegate wraps
 * the new delegate again, so the non-null view is kept when the delegate is swapped.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

internal class NonNullableSimpleType(delegate: SimpleType) : DelegatingSimpleTypeImpl(delegate) {
    override fun replaceDelegate(delegate: SimpleType): NonNullableSimpleType = NonNullableSimpleType(delegate)

    override val isMarkedNullable: Boolean
        get() = false
}
