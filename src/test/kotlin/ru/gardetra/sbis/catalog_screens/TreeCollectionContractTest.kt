/*
 * Robolectric test of CategoryListServiceWrapper as a crud4 tree collection, using the collection
 * from CategoryCollectionStorage. The callback mirrors the list into rows by applying onReset,
 * onAdd and onRemove as an adapter would. It also logs add, remove, path, mark, select and stub
 * calls into events and ignores the other callbacks. The test drives expand, collapse, mark,
 * select and changeRoot on the wrapper, checks the mirrored rows and the filtered event log, and
 * after dispose checks that a later expand changes nothing.
 */
package ru.gardetra.sbis.catalog_screens

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.DecoratedOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.ItemWithIndexOfDecoratedOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfCategoryViewModelMapOfStringString
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.crud.CategoryCollectionStorage
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.crud.CategoryListServiceWrapper
import ru.gardetra.sbis.crud4.domain.ObserverCallback
import ru.gardetra.sbis.service.generated.DirectionStatus
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.Mark
import ru.gardetra.sbis.service.generated.Selection
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/** UI-11: the crud4 tree collection contract as the catalog category wrapper implements it. */
@RunWith(RobolectricTestRunner::class)
class TreeCollectionContractTest {

    /**
     * Ordered log of callback calls, each as short text such as "add 1 Bakery" or "path [Food]".
     */
    private val events = mutableListOf<String>()
    /**
     * Mirror of the visible list, kept in step only through the callback.
     */
    private val rows = mutableListOf<String>()

    private val callback = object : ObserverCallback<ItemWithIndexOfDecoratedOfCategoryViewModel, DecoratedOfCategoryViewModel, PathModelOfCategoryViewModelMapOfStringString> {
        // Items are inserted one by one at their index, so each index must refer to the list after
        // the earlier inserts of the same batch: expanding Food at 0 adds Bakery at 1, then
        // Juicers at 2.
        override fun onAdd(items: List<ItemWithIndexOfDecoratedOfCategoryViewModel>) =
            items.forEach { rows.add(it.index.toInt(), it.item.origin!!.name!!).also { _ -> events += "add ${it.index} ${it.item.origin!!.name}" } }
        // Indexes are removed highest first, so an earlier removal does not shift a later one;
        // collapsing Food removes 2, then 1.
        override fun onRemove(ids: List<Long>) = ids.sortedDescending().forEach { rows.removeAt(it.toInt()).also { _ -> events += "remove $it" } }
        // A reset replaces the whole mirror, as when a new root is shown.
        override fun onReset(items: List<DecoratedOfCategoryViewModel>) {
            rows.clear()
            rows += items.map { it.origin!!.name!! }
        }
        override fun onPath(path: List<PathModelOfCategoryViewModelMapOfStringString>) { events += "path ${path.map { it.title }}" }
        override fun onMark(marked: Mark) { events += "mark ${marked.index}" }
        // The expected "select [1]" entry can only come from this overload, since the other one
        // logs nothing.
        @Deprecated("Используй перегрузку с количеством выделенных элементов")
        override fun onSelect(selected: ArrayList<Selection>) { events += "select ${selected.map { it.index }}" }
        override fun onSelect(selected: ArrayList<Selection>, size: Long?) = Unit
        override fun onAddThrobber(position: ViewPosition) = Unit
        override fun onRemoveThrobber() = Unit
        override fun onAddStub(stubType: StubType, position: ViewPosition) { events += "stub $stubType" }
        override fun onRemoveStub() = Unit
        override fun onEndUpdate(haveMore: DirectionStatus) = Unit
        override fun onMove(indexPairs: List<IndexPair>) = Unit
        override fun onRestorePosition(pos: Long) = Unit
        override fun onReplace(items: List<ItemWithIndexOfDecoratedOfCategoryViewModel>) = Unit
    }

    @Test
    fun `UI-11 expanding a folder adds its children below it, collapsing removes them, a leaf is selected and a folder becomes the root`() {
        val wrapper = CategoryListServiceWrapper()
        val collection = CategoryCollectionStorage().get()
        // Attaching the observer delivers an initial reset with the three top-level categories.
        wrapper.setObserver(wrapper.createCollectionObserver(callback), collection)
        assertEquals(listOf("Food", "Drinks", "Juices"), rows)

        wrapper.expand(collection, 0)
        assertEquals(listOf("Food", "Bakery", "Juicers", "Drinks", "Juices"), rows)
        // The two adds arrive in index order.
        assertEquals(listOf("add 1 Bakery", "add 2 Juicers"), events.filter { it.startsWith("add") })
        wrapper.collapse(collection, 0)
        assertEquals(listOf("Food", "Drinks", "Juices"), rows)

        // mark(2) is logged as mark 2, and selecting the row at 1 is reported as select [1] rather
        // than changing the rows.
        wrapper.mark(collection, 2)
        wrapper.select(collection, 1)
        assertEquals(listOf("mark 2", "select [1]"), events.filter { it.startsWith("mark") || it.startsWith("select") })

        // Selecting the folder Food at 0 makes it the root: its children replace the rows and path
        // [Food] is reported.
        wrapper.select(collection, 0)
        assertEquals(listOf("Bakery", "Juicers"), rows)
        wrapper.changeRoot(collection, null)
        // The path log holds the initial empty path, then [Food], then the empty path again after
        // changeRoot(null).
        assertEquals(listOf("path []", "path [Food]", "path []"), events.filter { it.startsWith("path") })
        // changeRoot(null) has brought back three rows, and an expand after dispose must not add
        // to them.
        wrapper.dispose(collection)
        wrapper.expand(collection, 0)
        assertEquals(3, rows.size)
    }
}
