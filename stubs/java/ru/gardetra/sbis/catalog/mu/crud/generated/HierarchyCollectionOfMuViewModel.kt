// Stand-in for the native core's hierarchical mu collection (binding ru.gardetra.sbis.catalog.mu.crud.generated): the nodes are the
// records of the table "catalog_units" of NativeCoreData, shown by the StandInHierarchy engine.
package ru.gardetra.sbis.catalog.mu.crud.generated

import java.util.UUID
import ru.gardetra.sbis.service.CollectionStorageProtocol
import ru.gardetra.sbis.service.CollectionStorageProviderProtocol
import ru.gardetra.sbis.stubs.HierarchyModels
import ru.gardetra.sbis.stubs.HierarchyTable
import ru.gardetra.sbis.stubs.StandInHierarchyCollection
import ru.gardetra.sbis.stubs.StandInHierarchyObserver
import ru.gardetra.sbis.stubs.StandInHierarchyStorage
import ru.gardetra.sbis.stubs.StandInSelection
import ru.gardetra.sbis.stubs.string

/** Поля, в которых подсвечивается найденный текст. */
enum class MuViewModelSearchFields { NAME }

/** Узел коллекции [origin] и признак папки [nodeType]. */
data class DecoratedOfMuViewModel(var origin: MuViewModel?, var nodeType: Boolean?)

/** Узел коллекции [item] на позиции [index]. */
data class ItemWithIndexOfDecoratedOfMuViewModel(var index: Long, var item: DecoratedOfMuViewModel)

/** Папка пути: идентификатор [ident] и название [title]. */
data class PathModelOfMuViewModelMapOfStringString(var ident: TupleOfUuid?, var title: String?)

/** Страница узла [node] (null - корня). */
data class PaginationUnitOfMuViewModelPkAnchor(var node: TupleOfUuid?, var pagination: PaginationOfPkAnchor)

/** Страницы коллекции по узлам. */
class HierarchyPaginationOfMuViewModelPkAnchor(var pagination: ArrayList<PaginationUnitOfMuViewModelPkAnchor> = ArrayList())

/** Обсервер коллекции. */
abstract class HierarchyCollectionObserverOfMuViewModel :
    StandInHierarchyObserver<DecoratedOfMuViewModel, ItemWithIndexOfDecoratedOfMuViewModel, PathModelOfMuViewModelMapOfStringString>()

private val table = HierarchyTable("catalog_units")

private val models = HierarchyModels<DecoratedOfMuViewModel, ItemWithIndexOfDecoratedOfMuViewModel, PathModelOfMuViewModelMapOfStringString>(
    decorate = { node -> DecoratedOfMuViewModel(MuViewModel(id = node.id, parent = node.parent?.let(::TupleOfUuid), nodeType = node.folder, code = node.record.string("code").orEmpty(), name = node.name, shortName = node.record.string("shortName")), node.folder) },
    withIndex = ::ItemWithIndexOfDecoratedOfMuViewModel,
    pathModel = { node -> PathModelOfMuViewModelMapOfStringString(TupleOfUuid(node.id), node.name) }
)

/** Коллекция папки [root] с поиском [search]. */
class HierarchyCollectionOfMuViewModel internal constructor(root: UUID?, search: String?, pageSize: Int) :
    StandInHierarchyCollection<DecoratedOfMuViewModel, ItemWithIndexOfDecoratedOfMuViewModel, PathModelOfMuViewModelMapOfStringString>(
        table, models, root, search, pageSize
    ) {

    /** Выделенные узлы. */
    val selection = StandInSelection<TupleOfUuid>()

    /** Подписать [observer] и загрузить первую страницу. */
    fun setObserver(observer: HierarchyCollectionObserverOfMuViewModel) = attach(observer)

    /** Открыть папку [ident]; null - корень. */
    fun changeRoot(ident: TupleOfUuid?) = changeRootTo(ident?.field0)
}

/** Хранилище коллекций справочника. */
private class StandInMuStorage(pageSize: Int) : CollectionStorageOfMuViewModelMuFilter() {

    private val storage = StandInHierarchyStorage(table) { folder, search -> HierarchyCollectionOfMuViewModel(folder, search, pageSize) }

    override fun move(path: PathModelOfMuViewModelMapOfStringString) = storage.next(path.ident!!.field0)
    override fun changeFilter(filter: MuFilter) = storage.changeFilter(filter.search, filter.folder)
    override fun prev() = storage.prev(null)
    override fun prev(folder: TupleOfUuid?) = storage.prev(folder?.field0)
    override fun next(view: TupleOfUuid, folder: TupleOfUuid?) = storage.next(view.field0)
    override fun createPrev(folder: TupleOfUuid?) = storage.createPrev(folder?.field0)
    override fun commitPrev() = storage.commitPrev()
    override fun rollbackPrev() = storage.rollbackPrev()
    override fun get() = storage.get()
    override fun dispose() = Unit
}

/** Создаёт хранилища коллекций справочника. */
class MuCollectionStorageProvider private constructor() : CollectionStorageProviderProtocol {

    /** Хранилище с первой страницей из [paginationAnchor]. */
    override fun get(filter: Any, paginationAnchor: Any): CollectionStorageProtocol<*, *, *, *> =
        StandInMuStorage(((paginationAnchor as HierarchyPaginationOfMuViewModelPkAnchor).pagination.firstOrNull()?.pagination?.pageSize ?: 45L).toInt())
            .also { it.changeFilter(filter as MuFilter) }

    companion object {
        private val INSTANCE = MuCollectionStorageProvider()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): CollectionStorageProviderProtocol = INSTANCE
    }
}
