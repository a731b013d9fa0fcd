// Stand-in for the native core's HierarchyCollectionOfMessage (binding ru.gardetra.sbis.communicator.generated): the
// messages of one dialog ([MessageFilter.themeId]) from the "messages" records that MessageController keeps, newest
// first, in pages of [MessageFilter.count]. It reports to its observer as the core does: the first page on
// setObserver, older pages on next, everything again when the dialog's messages change (sent, edited, deleted).
package ru.gardetra.sbis.communicator.generated

import java.util.ArrayList
import ru.gardetra.sbis.CXX.EnumFlags
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.service.SelectionDataProtocol
import ru.gardetra.sbis.service.generated.DirectionStatus
import ru.gardetra.sbis.service.generated.Mark
import ru.gardetra.sbis.service.generated.Selection
import ru.gardetra.sbis.service.generated.SelectionTypeFlags
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition
import ru.gardetra.sbis.stubs.NativeNetwork

/** Коллекция сообщений диалога. */
class HierarchyCollectionOfMessage internal constructor(private val filter: MessageFilter) {

    private var observer: HierarchyCollectionObserverOfMessage? = null
    private var subscription: Subscription? = null
    /** Сколько сообщений (с последнего) коллекция показывает. */
    private var shown = 0
    private var items: List<DecoratedOfMessage> = emptyList()

    /** Выделенные сообщения. */
    val selection: SelectionDataProtocol<TupleOfUuidOptionalOfBool> = object : SelectionDataProtocol<TupleOfUuidOptionalOfBool> {
        override var selected = ArrayList<TupleOfUuidOptionalOfBool>()
        override var excluded = ArrayList<TupleOfUuidOptionalOfBool>()
        override var recursive = false
        override var types = EnumFlags<SelectionTypeFlags>(0)
    }

    /** Подписать [observer]: он сразу получает первую страницу. */
    fun setObserver(observer: HierarchyCollectionObserverOfMessage) {
        this.observer = observer
        if (subscription == null) {
            subscription = MessageController.instance().dataRefreshed().subscribe(
                DataRefreshedMessageControllerCallback { params ->
                    if (params["ThemeId"] == filter.themeId.toString()) reload(items.size.coerceAtLeast(filter.count))
                }
            ).apply { enable() }
        }
        reload(filter.count)
    }

    /** Загрузить страницу старше сообщения с позицией [pos]. */
    fun next(pos: Long) {
        if (pos >= items.lastIndex) reload(shown + filter.count)
    }

    /** Более новых сообщений, чем первая страница, нет: загружать нечего. */
    fun prev(pos: Long) = Unit

    /** Перечитать сообщения. */
    fun refresh() = reload(shown.coerceAtLeast(filter.count))

    /** Отметить сообщение с позицией [pos]. */
    fun mark(pos: Long) {
        observer?.onMark(Mark(pos))
    }

    /** Выделить сообщение с позицией [pos]. */
    fun select(pos: Long, recursive: Boolean?) {
        val item = items.getOrNull(pos.toInt()) ?: return
        selection.selected.add(item.ident)
        observer?.onSelect(arrayListOf(Selection(pos)), selection.selected.size.toLong())
    }

    /** У сообщений нет вложенности: смена корня ничего не меняет. */
    fun changeRoot(ident: TupleOfUuidOptionalOfBool?) = Unit

    /** У сообщений нет вложенности. */
    fun expand(pos: Long) = Unit

    /** У сообщений нет вложенности. */
    fun collapse(pos: Long) = Unit

    /** Освободить коллекцию: события больше не приходят. */
    fun dispose() {
        subscription?.disable()
        subscription = null
        observer = null
    }

    private fun reload(count: Int) {
        val observer = observer ?: return
        observer.onBeginUpdate()
        val all = try {
            NativeNetwork.requireCloud()
            MessageController.instance().messagesOf(filter.themeId)
        } catch (error: SbisException) {
            items = emptyList()
            observer.onReset(ArrayList())
            observer.onAddStub(StubType.NO_NETWORK_STUB, ViewPosition.IN_PLACE)
            observer.onEndUpdate(DirectionStatus(false, false))
            return
        }
        shown = count
        items = all.take(count).map { DecoratedOfMessage(it) }
        observer.onReset(ArrayList(items))
        if (items.isEmpty()) observer.onAddStub(StubType.NO_DATA_STUB, ViewPosition.IN_PLACE) else observer.onRemoveStub()
        observer.onEndUpdate(DirectionStatus(false, all.size > items.size))
    }
}
