/*
 * Gives CollectionStorageProtocol a native-backed implementation for type view models filtered by
 * TypeFilter, using the same proxy pattern as the nomenclature storage. CppProxy wraps a non-zero
 * native handle and passes it to an external function in every call. It guards those calls with an
 * atomic destroyed flag that destroy or finalize sets. The native object is released through
 * nativeDestroy at most once, whichever of the two runs first.
 */
package ru.gardetra.sbis.catalog.nomenclature.crud.generated

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.service.CollectionStorageProtocol

abstract class CollectionStorageOfTypeViewModelTypeFilter :
    CollectionStorageProtocol<HierarchyCollectionOfTypeViewModel, PathModelOfTypeViewModelMapOfStringString, TupleOfUuid, TypeFilter> {

  /**
   * Proxy over a native storage object referenced by [nativeRef].
   */
  class CppProxy(
    private var nativeRef: Long
  ) : CollectionStorageOfTypeViewModelTypeFilter() {
    /**
     * Zero is refused here, so every external call below receives a handle that was non-zero when
     * the proxy was built.
     */
    init {
      if (nativeRef.toLong() == 0L) {
        throw RuntimeException("nativeRef is zero")
      }
    }

    /**
     * Starts false. Only destroy sets it, and only to true, and the forwarding methods read it
     * before each native call.
     */
    private val destroyed: AtomicBoolean = AtomicBoolean(false)

    fun destroy() {
      // The atomic swap lets exactly one caller observe the old false value, so a second destroy,
      // or the later finalize, skips nativeDestroy.
      val destroyed = destroyed.getAndSet(true)
      if (!destroyed) {
        nativeDestroy(this.nativeRef)
      }
    }

    /**
     * The JVM treats this method as the finalizer, which gives a release path when the owner never
     * calls destroy.
     */
    fun finalize() {
      destroy()
    }

    override fun get(): HierarchyCollectionOfTypeViewModel {
      // The assertion is active only with JVM assertions enabled, so it reports use after destroy
      // in such runs rather than in every build.
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      return native_get(this.nativeRef)
    }

    override fun prev(): HierarchyCollectionOfTypeViewModel {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      return native_prev(this.nativeRef)
    }

    override fun createPrev(folder: TupleOfUuid?): HierarchyCollectionOfTypeViewModel {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      return native_createPrev(this.nativeRef, folder)
    }

    override fun prev(folder: TupleOfUuid?): HierarchyCollectionOfTypeViewModel {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      return native_prev(this.nativeRef, folder)
    }

    override fun rollbackPrev() {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      native_rollbackPrev(this.nativeRef)
    }

    override fun commitPrev() {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      native_commitPrev(this.nativeRef)
    }

    /**
     * This forwards to native_dispose while leaving the destroyed flag untouched, so it is
     * separate from destroy and does not replace it.
     */
    override fun dispose() {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      native_dispose(this.nativeRef)
    }

    /**
     * view is non-null and folder may be null, matching the external signature.
     */
    override fun next(view: TupleOfUuid, folder: TupleOfUuid?): HierarchyCollectionOfTypeViewModel {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      return native_next(this.nativeRef, view, folder)
    }

    override fun move(path: PathModelOfTypeViewModelMapOfStringString): HierarchyCollectionOfTypeViewModel {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      return native_move(this.nativeRef, path)
    }

    override fun changeFilter(filter: TypeFilter): HierarchyCollectionOfTypeViewModel {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      return native_changeFilter(this.nativeRef, filter)
    }

    private external fun nativeDestroy(nativeRef: Long)

    private external fun native_get(_nativeRef: Long): HierarchyCollectionOfTypeViewModel

    private external fun native_prev(_nativeRef: Long): HierarchyCollectionOfTypeViewModel

    private external fun native_createPrev(_nativeRef: Long, folder: TupleOfUuid?):
        HierarchyCollectionOfTypeViewModel

    /**
     * This overload shares its name with the one-argument native_prev, so the native binding has
     * to tell the two apart by parameter list.
     */
    private external fun native_prev(_nativeRef: Long, folder: TupleOfUuid?): HierarchyCollectionOfTypeViewModel

    private external fun native_rollbackPrev(_nativeRef: Long)

    private external fun native_commitPrev(_nativeRef: Long)

    private external fun native_dispose(_nativeRef: Long)

    private external fun native_next(
      _nativeRef: Long,
      view: TupleOfUuid,
      folder: TupleOfUuid?
    ): HierarchyCollectionOfTypeViewModel

    private external fun native_move(_nativeRef: Long, path: PathModelOfTypeViewModelMapOfStringString):
        HierarchyCollectionOfTypeViewModel

    private external fun native_changeFilter(_nativeRef: Long, filter: TypeFilter): HierarchyCollectionOfTypeViewModel
  }
}
