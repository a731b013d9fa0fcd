// Stand-in for the hierarchical collections of the native core behind the `*.crud.generated` bindings
// (category, item type and unit classifier trees): the nodes are records of a NativeCoreData table
// ({"id": "<uuid>", "parent": "<uuid>"|null, "folder": true|false, "name": …, other fields of the view
// model}); a collection shows one folder (or, with a search, the matching nodes under it) in pages and
// tells its observer what changed, as the core's collections do.
package ru.gardetra.sbis.stubs

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.CXX.EnumFlags
import ru.gardetra.sbis.service.SelectionDataProtocol
import ru.gardetra.sbis.service.generated.DirectionStatus
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.Mark
import ru.gardetra.sbis.service.generated.Selection
import ru.gardetra.sbis.service.generated.SelectionTypeFlags
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/** Узел справочника: запись таблицы. */
class HierarchyNode(val record: JsonObject) {
    val id: UUID = UUID.fromString(record.string("id"))
    val parent: UUID? = record.string("parent")?.let(UUID::fromString)
    val folder: Boolean = record.flag("folder")
    val name: String = record.string("name").orEmpty()
}

/** Справочник из таблицы [table]: папки первыми, затем по названию. */
class HierarchyTable(private val table: String) {

    fun nodes(): List<HierarchyNode> = NativeCoreData.table(table).map { HierarchyNode(it.asJsonObject) }
        .sortedWith(compareBy<HierarchyNode>({ !it.folder }, { it.name.lowercase() }))

    fun node(id: UUID?): HierarchyNode? = id?.let { nodes().firstOrNull { node -> node.id == it } }

    /** Путь от корня к папке [folder]. */
    fun path(folder: UUID?): List<HierarchyNode> =
        generateSequence(node(folder)) { node(it.parent) }.toList().reversed()

    /** Содержимое папки [folder]; с поиском [search] - все узлы под ней, в названии которых он есть. */
    fun level(folder: UUID?, search: String?): List<HierarchyNode> =
        if (search.isNullOrBlank()) nodes().filter { it.parent == folder }
        else nodes().filter { it.name.contains(search, ignoreCase = true) && (folder == null || path(it.parent).any { p -> p.id == folder }) }
}

/** Выделение в коллекции. */
class StandInSelection<ID> : SelectionDataProtocol<ID> {
    override var selected = ArrayList<ID>()
    override var excluded = ArrayList<ID>()
    override var recursive = false
    override var types = EnumFlags<SelectionTypeFlags>(0)
}

/** Обсервер иерархической коллекции: элементы [D], элементы с индексом [IWI], элементы пути [P]. */
abstract class StandInHierarchyObserver<D, IWI, P> {
    abstract fun onAdd(param: ArrayList<IWI>)
    abstract fun onAddStub(stubType: StubType, position: ViewPosition)
    abstract fun onAddThrobber(position: ViewPosition)
    abstract fun onBeginUpdate()
    abstract fun onEndUpdate(haveMore: DirectionStatus)
    abstract fun onMark(marked: Mark)
    abstract fun onMove(param: ArrayList<IndexPair>)
    abstract fun onPath(path: ArrayList<P>)
    abstract fun onRemove(index: ArrayList<Long>)
    abstract fun onRemoveStub()
    abstract fun onRemoveThrobber()
    abstract fun onReplace(param: ArrayList<IWI>)
    abstract fun onReset(items: ArrayList<D>)
    abstract fun onRestorePosition(pos: Long)
    abstract fun onSelect(selected: ArrayList<Selection>, size: Long?)
}

/** Как из узла получить элемент коллекции, элемент с индексом и элемент пути. */
class HierarchyModels<D, IWI, P>(
    val decorate: (HierarchyNode) -> D,
    val withIndex: (Long, D) -> IWI,
    val pathModel: (HierarchyNode) -> P
)

/**
 * Коллекция справочника [table], открытая на папке [root], с поиском [search], страницами по [pageSize].
 * События приходят обсерверу сразу, в потоке вызова.
 */
open class StandInHierarchyCollection<D, IWI, P>(
    private val table: HierarchyTable,
    private val models: HierarchyModels<D, IWI, P>,
    private var root: UUID?,
    private val search: String?,
    private val pageSize: Int
) {
    private class Row(val node: HierarchyNode, val depth: Int)

    private var listener: StandInHierarchyObserver<D, IWI, P>? = null
    private val rows = ArrayList<Row>()
    private var loaded = 0

    /** Папка, которую показывает коллекция; null - корень. */
    val currentRoot: UUID? get() = root

    /** Подписать обсервер и загрузить первую страницу. */
    protected fun attach(observer: StandInHierarchyObserver<D, IWI, P>?) {
        listener = observer
        reload()
    }

    /** Загрузить страницу после позиции [pos]. */
    fun next(pos: Long) {
        val observer = listener ?: return
        val level = table.level(root, search)
        if (loaded >= level.size) return
        val page = level.drop(loaded).take(pageSize)
        loaded += page.size
        val from = rows.size
        rows.addAll(page.map { Row(it, 0) })
        observer.onAdd(page.mapIndexedTo(ArrayList()) { i, node -> models.withIndex((from + i).toLong(), models.decorate(node)) })
        observer.onEndUpdate(DirectionStatus(false, loaded < level.size))
    }

    /** Страницы грузятся с начала: предыдущей нет. */
    fun prev(pos: Long) = Unit

    fun refresh() = reload()

    /** Раскрыть папку на позиции [pos]: её содержимое встаёт под ней. */
    fun expand(pos: Long) {
        val row = rows.getOrNull(pos.toInt())?.takeIf { it.node.folder } ?: return
        if (rows.getOrNull(pos.toInt() + 1)?.let { it.depth > row.depth } == true) return
        val children = table.level(row.node.id, null).map { Row(it, row.depth + 1) }
        rows.addAll(pos.toInt() + 1, children)
        listener?.onAdd(children.mapIndexedTo(ArrayList()) { i, child -> models.withIndex(pos + 1 + i, models.decorate(child.node)) })
    }

    /** Свернуть папку на позиции [pos]. */
    fun collapse(pos: Long) {
        val row = rows.getOrNull(pos.toInt()) ?: return
        val removed = ArrayList<Long>()
        var index = pos.toInt() + 1
        while (index < rows.size && rows[index].depth > row.depth) removed += (index++).toLong()
        if (removed.isEmpty()) return
        repeat(removed.size) { rows.removeAt(pos.toInt() + 1) }
        listener?.onRemove(removed)
    }

    fun mark(pos: Long) {
        listener?.onMark(Mark(pos.takeIf { it.toInt() in rows.indices }))
    }

    /** Перейти на узел [pos]: папка открывается, иначе узел выбирается. */
    fun select(pos: Long, expression: Any?) {
        val row = rows.getOrNull(pos.toInt()) ?: return
        if (row.node.folder) changeRootTo(row.node.id) else listener?.onSelect(arrayListOf(Selection(pos)), 1L)
    }

    /** Открыть папку [folder]; null - корень. */
    protected fun changeRootTo(folder: UUID?) {
        root = folder
        reload()
    }

    fun dispose() {
        listener = null
    }

    private fun reload() {
        val observer = listener ?: return
        val level = table.level(root, search)
        rows.clear()
        rows.addAll(level.take(pageSize).map { Row(it, 0) })
        loaded = rows.size
        observer.onBeginUpdate()
        observer.onRemoveStub()
        observer.onPath(table.path(root).mapTo(ArrayList(), models.pathModel))
        observer.onReset(rows.mapTo(ArrayList()) { models.decorate(it.node) })
        if (rows.isEmpty()) {
            observer.onAddStub(if (search.isNullOrBlank()) StubType.NO_DATA_STUB else StubType.BAD_FILTER_STUB, ViewPosition.IN_PLACE)
        }
        observer.onEndUpdate(DirectionStatus(false, loaded < level.size))
    }
}

/**
 * Хранилище коллекций справочника: коллекция текущей папки с текущим поиском; переходы по папкам
 * создают новые коллекции.
 */
class StandInHierarchyStorage<C : StandInHierarchyCollection<*, *, *>>(
    private val table: HierarchyTable,
    private val create: (folder: UUID?, search: String?) -> C
) {
    private var search: String? = null
    private var current: C = create(null, null)
    private var beforePrev: C? = null

    fun get(): C = current

    fun changeFilter(search: String?, folder: UUID?): C = open(folder ?: current.currentRoot, search)

    fun next(view: UUID): C = open(view, search)

    /** Коллекция папки над [folder] (null - над текущей). */
    fun prev(folder: UUID?): C = open(table.node(folder ?: current.currentRoot)?.parent, search)

    fun createPrev(folder: UUID?): C {
        beforePrev = current
        return prev(folder)
    }

    fun commitPrev() {
        beforePrev = null
    }

    fun rollbackPrev() {
        beforePrev?.let { current = it }
        beforePrev = null
    }

    private fun open(folder: UUID?, search: String?): C {
        this.search = search
        current = create(folder, search)
        return current
    }
}
