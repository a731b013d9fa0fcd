/*
 * Presents a KSTypeReference whose resolve returns a fixed, already resolved KSType, while every
 * other member, including visitor dispatch through accept, goes to the original reference.
 */
package unnamed

import com.google.devtools.ksp.symbol.KSType
import com.google.devtools.ksp.symbol.KSTypeReference
import com.google.devtools.ksp.symbol.KSVisitor

internal class ResolvedTypeReference(
    private val original: KSTypeReference,
    private val resolved: KSType
) : KSTypeReference by original {
    override fun <D, R> accept(visitor: KSVisitor<D, R>, data: D): R {
        return original.accept(visitor, data)
    }

    override fun resolve(): KSType {
        return resolved
    }
}
