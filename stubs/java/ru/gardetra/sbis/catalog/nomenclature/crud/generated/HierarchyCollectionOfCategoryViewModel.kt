// Stand-in for the native core's hierarchical category collection (binding ru.gardetra.sbis.catalog.nomenclature.crud.generated): the nodes are the
// records of the table "catalog_categories" of NativeCoreData, shown by the StandInHierarchy engine.
package ru.gardetra.sbis.catalog.nomenclature.crud.generated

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
enum class CategoryViewModelSearchFields { NAME }

/** Узел коллекции [origin] и признак папки [nodeType]. */
data class DecoratedOfCategoryViewModel(var origin: CategoryViewModel?, var nodeType: Boolean?)

/** Узел коллекции [item] на позиции [index]. */
data class ItemWithIndexOfDecoratedOfCategoryViewModel(var index: Long, var item: DecoratedOfCategoryViewModel)

/** Папка пути: идентификатор [ident] и название [title]. */
data class PathModelOfCategoryViewModelMapOfStringString(var ident: TupleOfUuid?, var title: String?)

/** Страница узла [node] (null - корня). */
data class PaginationUnitOfCategoryViewModelPkAnchor(var node: TupleOfUuid?, var pagination: PaginationOfPkAnchor)

/** Страницы коллекции по узлам. */
class HierarchyPaginationOfCategoryViewModelPkAnchor(var pagination: ArrayList<PaginationUnitOfCategoryViewModelPkAnchor> = ArrayList())

/** Обсервер коллекции. */
abstract class HierarchyCollectionObserverOfCategoryViewModel :
    StandInHierarchyObserver<DecoratedOfCategoryViewModel, ItemWithIndexOfDecoratedOfCategoryViewModel, PathModelOfCategoryViewModelMapOfStringString>()

private val table = HierarchyTable("catalog_categories")

private val models = HierarchyModels<DecoratedOfCategoryViewModel, ItemWithIndexOfDecoratedOfCategoryViewModel, PathModelOfCategoryViewModelMapOfStringString>(
    decorate = { node -> DecoratedOfCategoryViewModel(CategoryViewModel(node.id, node.parent?.let(::TupleOfUuid), node.record.get("pk")?.asLong ?: 0L, node.folder, node.name, 0L), node.folder) },
    withIndex = ::ItemWithIndexOfDecoratedOfCategoryViewModel,
    pathModel = { node -> PathModelOfCategoryViewModelMapOfStringString(TupleOfUuid(node.id), node.name) }
)

/** Коллекция папки [root] с поиском [search]. */
class HierarchyCollectionOfCategoryViewModel internal constructor(root: UUID?, search: String?, pageSize: Int) :
    StandInHierarchyCollection<DecoratedOfCategoryViewModel, ItemWithIndexOfDecoratedOfCategoryViewModel, PathModelOfCategoryViewModelMapOfStringString>(
        table, models, root, search, pageSize
    ) {

    /** Выделенные узлы. */
    val selection = StandInSelection<TupleOfUuid>()

    /** Подписать [observer] и загрузить первую страницу. */
    fun setObserver(observer: HierarchyCollectionObserverOfCategoryViewModel) = attach(observer)

    /** Открыть папку [ident]; null - корень. */
    fun changeRoot(ident: TupleOfUuid?) = changeRootTo(ident?.field0)
}

/** Хранилище коллекций справочника. */
private class StandInCategoryStorage(pageSize: Int) : CollectionStorageOfCategoryViewModelCategoryFilter() {

    private val storage = StandInHierarchyStorage(table) { folder, search -> HierarchyCollectionOfCategoryViewModel(folder, search, pageSize) }

    override fun move(path: PathModelOfCategoryViewModelMapOfStringString) = storage.next(path.ident!!.field0)
    override fun changeFilter(filter: CategoryFilter) = storage.changeFilter(filter.search, filter.folder)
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
class CategoryCollectionStorageProvider private constructor() : CollectionStorageProviderProtocol {

    /** Хранилище с первой страницей из [paginationAnchor]. */
    override fun get(filter: Any, paginationAnchor: Any): CollectionStorageProtocol<*, *, *, *> =
        StandInCategoryStorage(((paginationAnchor as HierarchyPaginationOfCategoryViewModelPkAnchor).pagination.firstOrNull()?.pagination?.pageSize ?: 45L).toInt())
            .also { it.changeFilter(filter as CategoryFilter) }

    companion object {
        private val INSTANCE = CategoryCollectionStorageProvider()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): CollectionStorageProviderProtocol = INSTANCE
    }
}
