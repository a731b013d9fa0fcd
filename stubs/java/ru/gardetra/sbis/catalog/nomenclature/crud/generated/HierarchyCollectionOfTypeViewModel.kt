// Stand-in for the native core's hierarchical type collection (binding ru.gardetra.sbis.catalog.nomenclature.crud.generated): the nodes are the
// records of the table "catalog_nom_types" of NativeCoreData, shown by the StandInHierarchy engine.
package ru.gardetra.sbis.catalog.nomenclature.crud.generated

import java.util.UUID
import ru.gardetra.sbis.catalog.generated.AccountingType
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
enum class TypeViewModelSearchFields { NAME }

/** Узел коллекции [origin] и признак папки [nodeType]. */
data class DecoratedOfTypeViewModel(var origin: TypeViewModel?, var nodeType: Boolean?)

/** Узел коллекции [item] на позиции [index]. */
data class ItemWithIndexOfDecoratedOfTypeViewModel(var index: Long, var item: DecoratedOfTypeViewModel)

/** Папка пути: идентификатор [ident] и название [title]. */
data class PathModelOfTypeViewModelMapOfStringString(var ident: TupleOfUuid?, var title: String?)

/** Страница узла [node] (null - корня). */
data class PaginationUnitOfTypeViewModelPkAnchor(var node: TupleOfUuid?, var pagination: PaginationOfPkAnchor)

/** Страницы коллекции по узлам. */
class HierarchyPaginationOfTypeViewModelPkAnchor(var pagination: ArrayList<PaginationUnitOfTypeViewModelPkAnchor> = ArrayList())

/** Обсервер коллекции. */
abstract class HierarchyCollectionObserverOfTypeViewModel :
    StandInHierarchyObserver<DecoratedOfTypeViewModel, ItemWithIndexOfDecoratedOfTypeViewModel, PathModelOfTypeViewModelMapOfStringString>()

private val table = HierarchyTable("catalog_nom_types")

private val models = HierarchyModels<DecoratedOfTypeViewModel, ItemWithIndexOfDecoratedOfTypeViewModel, PathModelOfTypeViewModelMapOfStringString>(
    decorate = { node -> DecoratedOfTypeViewModel(TypeViewModel(node.id, node.parent?.let(::TupleOfUuid), node.record.get("pk")?.asLong ?: 0L, node.folder, node.record.string("accounting")?.let(AccountingType::valueOf), node.name, 0L, null), node.folder) },
    withIndex = ::ItemWithIndexOfDecoratedOfTypeViewModel,
    pathModel = { node -> PathModelOfTypeViewModelMapOfStringString(TupleOfUuid(node.id), node.name) }
)

/** Коллекция папки [root] с поиском [search]. */
class HierarchyCollectionOfTypeViewModel internal constructor(root: UUID?, search: String?, pageSize: Int) :
    StandInHierarchyCollection<DecoratedOfTypeViewModel, ItemWithIndexOfDecoratedOfTypeViewModel, PathModelOfTypeViewModelMapOfStringString>(
        table, models, root, search, pageSize
    ) {

    /** Выделенные узлы. */
    val selection = StandInSelection<TupleOfUuid>()

    /** Обсервер коллекции; заданный получает первую страницу. */
    var observer: HierarchyCollectionObserverOfTypeViewModel? = null
        set(value) {
            field = value
            attach(value)
        }

    /** Открыть папку [ident]; null - корень. */
    fun changeRoot(ident: TupleOfUuid?) = changeRootTo(ident?.field0)
}

/** Хранилище коллекций справочника. */
private class StandInTypeStorage(pageSize: Int) : CollectionStorageOfTypeViewModelTypeFilter() {

    private val storage = StandInHierarchyStorage(table) { folder, search -> HierarchyCollectionOfTypeViewModel(folder, search, pageSize) }

    override fun move(path: PathModelOfTypeViewModelMapOfStringString) = storage.next(path.ident!!.field0)
    override fun changeFilter(filter: TypeFilter) = storage.changeFilter(filter.search, filter.folder)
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
class TypeCollectionStorageProvider private constructor() : CollectionStorageProviderProtocol {

    /** Хранилище с первой страницей из [paginationAnchor]. */
    override fun get(filter: Any, paginationAnchor: Any): CollectionStorageProtocol<*, *, *, *> =
        StandInTypeStorage(((paginationAnchor as HierarchyPaginationOfTypeViewModelPkAnchor).pagination.firstOrNull()?.pagination?.pageSize ?: 45L).toInt())
            .also { it.changeFilter(filter as TypeFilter) }

    companion object {
        private val INSTANCE = TypeCollectionStorageProvider()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): CollectionStorageProviderProtocol = INSTANCE
    }
}
