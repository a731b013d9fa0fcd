// Stand-in for the native core's CollectionOfQuickReply (binding ru.gardetra.sbis.consultations.generated): the
// quick replies of a channel from the "quick_replies" records ({"uuid", "channelUuid", "title", "text"}) that match
// the filter's search, by title, all in one page.
package ru.gardetra.sbis.consultations.generated

import com.google.gson.Gson
import java.util.ArrayList
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition
import ru.gardetra.sbis.stubs.NativeCoreData

/** Коллекция быстрых ответов. */
class CollectionOfQuickReply internal constructor(private val filter: QuickReplyFilter) {

    private var observer: CollectionObserverOfQuickReply? = null

    /** Подписать [observer]: он сразу получает ответы. */
    fun setObserver(observer: CollectionObserverOfQuickReply) {
        this.observer = observer
        refresh()
    }

    /** Перечитать ответы. */
    fun refresh() {
        val observer = observer ?: return
        val search = filter.searchString?.trim()?.takeIf { it.isNotEmpty() }
        val replies = QuickReplyCollectionProvider.repliesOf(filter.channelUuid)
            .filter { search == null || it.title.contains(search, true) || it.text.contains(search, true) }
            .sortedBy { it.title }
        observer.onReset(ArrayList(replies))
        if (replies.isEmpty()) observer.onAddStub(StubType.NO_DATA_STUB, ViewPosition.IN_PLACE) else observer.onRemoveStub()
    }

    /** Все ответы уже показаны: следующих страниц нет. */
    fun next(index: Long) = Unit

    /** Освободить коллекцию. */
    fun dispose() {
        observer = null
    }

    internal companion object {
        val GSON = Gson()

        fun records() = NativeCoreData.table("quick_replies").map { GSON.fromJson(it, QuickReply::class.java) }
    }
}
