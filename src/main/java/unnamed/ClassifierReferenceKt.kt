/*
 * Sends a classifier reference to a KSP visitor's visitClassifierReference, passing the data
 * through and returning the visitor's result.
 */
package unnamed

import com.google.devtools.ksp.symbol.KSClassifierReference
import com.google.devtools.ksp.symbol.KSVisitor

public fun KSClassifierReference.accept(visitor: KSVisitor<Any?, Any?>, data: Any?): Any? {
    return visitor.visitClassifierReference(this, data)
}
