/*
 * Gives a member container's name: a type element's own name, otherwise the simple name of its
 * className.
 */
package unnamed

import dagger.spi.shaded.androidx.room.compiler.processing.XMemberContainer
import dagger.spi.shaded.androidx.room.compiler.processing.XTypeElement

internal val XMemberContainer.nonNullName: String
  get() {
    if (this is XTypeElement) return this.name
    return this.className.simpleName()
  }
