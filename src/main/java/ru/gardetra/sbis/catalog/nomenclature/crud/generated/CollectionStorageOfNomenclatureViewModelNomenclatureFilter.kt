/*
 * Exposes a native storage handle through CollectionStorageProtocol, fixed to nomenclature view
 * models, their path model, UUID tuples and NomenclatureFilter. The nested CppProxy keeps the
 * handle as a Long and refuses zero at construction. Each protocol call is forwarded to a matching
 * external function, with the handle passed first. An atomic flag shared by all methods records
 * release, so the native destroy runs once, and every forwarding call asserts that the flag is
 * still clear.
 */
package ru.gardetra.sbis.catalog.nomenclature.crud.generated

import java.util.concurrent.atomic.AtomicBoolean

import ru.gardetra.sbis.service.CollectionStorageProtocol

abstract class CollectionStorageOfNomenclatureViewModelNomenclatureFilter :
    CollectionStorageProtocol<HierarchyCollectionOfNomenclatureViewModel, PathModelOfNomenclatureViewModelMapOfStringString, TupleOfUuid, NomenclatureFilter> {

  /**
   * Proxy over a native storage object referenced by [nativeRef].
   */
  class CppProxy(
    private var nativeRef: Long
  ) : CollectionStorageOfNomenclatureViewModelNomenclatureFilter() {
    /**
     * A zero handle is rejected before the object exists, so later calls can pass nativeRef to
     * native code without checking it again.
     */
    init {
      if (nativeRef.toLong() == 0L) {
        throw RuntimeException("nativeRef is zero")
      }
    }

    /**
     * Shared by destroy and every forwarding method. Once set to true, nothing in this class sets
     * it back to false.
     */
    private val destroyed: AtomicBoolean = AtomicBoolean(false)

    fun destroy() {
      // getAndSet returns the previous value, so among repeated or concurrent calls, including the
      // one from finalize, only the first sees false and frees the native object.
      val destroyed = destroyed.getAndSet(true)
      if (!destroyed) {
        nativeDestroy(this.nativeRef)
      }
    }

    /**
     * This has the JVM finalizer signature, so the garbage collector calls it and the native
     * object is freed even if destroy was never called. After an explicit destroy it does nothing.
     */
    fun finalize() {
      destroy()
    }

    override fun get(): HierarchyCollectionOfNomenclatureViewModel {
      // Like every forwarding method below, this check runs only when JVM assertions are enabled.
      // Without them, the call goes straight to native code.
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      return native_get(this.nativeRef)
    }

    override fun prev(): HierarchyCollectionOfNomenclatureViewModel {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      return native_prev(this.nativeRef)
    }

    override fun createPrev(folder: TupleOfUuid?): HierarchyCollectionOfNomenclatureViewModel {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      return native_createPrev(this.nativeRef, folder)
    }

    /**
     * This overload differs from prev() only by the nullable folder, which is handed to native
     * code unchanged, null included.
     */
    override fun prev(folder: TupleOfUuid?): HierarchyCollectionOfNomenclatureViewModel {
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

    override fun dispose() {
      // Unlike destroy, this does not set destroyed. Later calls still pass the assertion, and
      // destroy still frees the handle afterwards.
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      native_dispose(this.nativeRef)
    }

    override fun next(view: TupleOfUuid, folder: TupleOfUuid?): HierarchyCollectionOfNomenclatureViewModel {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      return native_next(this.nativeRef, view, folder)
    }

    override fun move(path: PathModelOfNomenclatureViewModelMapOfStringString):
        HierarchyCollectionOfNomenclatureViewModel {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      return native_move(this.nativeRef, path)
    }

    override fun changeFilter(filter: NomenclatureFilter): HierarchyCollectionOfNomenclatureViewModel {
      assert(!this.destroyed.get()) { "trying to use a destroyed object" }
      return native_changeFilter(this.nativeRef, filter)
    }

    private external fun nativeDestroy(nativeRef: Long)

    private external fun native_get(_nativeRef: Long): HierarchyCollectionOfNomenclatureViewModel

    private external fun native_prev(_nativeRef: Long): HierarchyCollectionOfNomenclatureViewModel

    private external fun native_createPrev(_nativeRef: Long, folder: TupleOfUuid?):
        HierarchyCollectionOfNomenclatureViewModel

    /**
     * Two external functions share the name native_prev, so the native side must be bound by full
     * signature rather than by the short name alone.
     */
    private external fun native_prev(_nativeRef: Long, folder: TupleOfUuid?): HierarchyCollectionOfNomenclatureViewModel

    private external fun native_rollbackPrev(_nativeRef: Long)

    private external fun native_commitPrev(_nativeRef: Long)

    private external fun native_dispose(_nativeRef: Long)

    private external fun native_next(
      _nativeRef: Long,
      view: TupleOfUuid,
      folder: TupleOfUuid?
    ): HierarchyCollectionOfNomenclatureViewModel

    private external fun native_move(_nativeRef: Long, path: PathModelOfNomenclatureViewModelMapOfStringString):
        HierarchyCollectionOfNomenclatureViewModel

    private external fun native_changeFilter(_nativeRef: Long, filter: NomenclatureFilter):
        HierarchyCollectionOfNomenclatureViewModel
  }
}
