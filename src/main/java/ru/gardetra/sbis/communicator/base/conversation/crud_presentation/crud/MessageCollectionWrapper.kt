/*
 * Adapts a generated hierarchical message collection to the generic Wrapper contract of the list
 * component, forwarding navigation, expand/collapse, marking, selection and refresh calls straight
 * to the collection. Collection events come back through an inner observer, which relays them to
 * the component callback until it is disposed, and which also pushes each end-of-update status
 * into a shared BehaviorSubject. setObserver keeps one observer live at a time: installing a
 * different one disposes the previous one, so late events from a replaced observer are dropped. A
 * top-level factory builds the component view model around a given wrapper, mapper and stub
 * factory.
 */
package ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud

import android.util.Log

import io.reactivex.subjects.BehaviorSubject

import java.util.ArrayList

import androidx.lifecycle.ViewModelStoreOwner

import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.MessageCollectionFilter
import ru.gardetra.sbis.communicator.base.conversation.data.model.BaseConversationMessage
import ru.gardetra.sbis.communicator.generated.DecoratedOfMessage
import ru.gardetra.sbis.communicator.generated.HierarchyCollectionObserverOfMessage
import ru.gardetra.sbis.communicator.generated.HierarchyCollectionOfMessage
import ru.gardetra.sbis.communicator.generated.ItemWithIndexOfDecoratedOfMessage
import ru.gardetra.sbis.communicator.generated.PathModelOfMessageMapOfStringString
import ru.gardetra.sbis.communicator.generated.TupleOfUuidOptionalOfBool
import ru.gardetra.sbis.crud4.ComponentViewModel
import ru.gardetra.sbis.crud4.createComponentViewModel
import ru.gardetra.sbis.crud4.domain.ItemMapper
import ru.gardetra.sbis.crud4.domain.ObserverCallback
import ru.gardetra.sbis.crud4.domain.Wrapper
import ru.gardetra.sbis.crud4.view.StubFactory
import ru.gardetra.sbis.service.SelectionDataProtocol
import ru.gardetra.sbis.service.generated.DirectionStatus
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.Mark
import ru.gardetra.sbis.service.generated.Selection
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/**
 *  Обертка для связывания api грида с сообщениями диалога композиором
 * @see ItemMapper
 */
class MessageCollectionWrapper : Wrapper<
    HierarchyCollectionOfMessage,
    HierarchyCollectionObserverOfMessage,
    MessageCollectionFilter,
    Unit,
    ItemWithIndexOfDecoratedOfMessage,
    DecoratedOfMessage,
    PathModelOfMessageMapOfStringString,
    TupleOfUuidOptionalOfBool> {

    /**
     * The one observer whose events still reach the component; setObserver disposes it and
     * replaces it when a different observer is installed.
     */
    private var lastObserver: HierarchyCollectionObserverOfMessageImpl? = null
    /**
     * Holds the latest DirectionStatus passed to a live observer's onEndUpdate. It starts as
     * DirectionStatus(false, false), so a subscriber gets a value even before the first update
     * ends.
     */
    val onEndUpdate : BehaviorSubject<DirectionStatus> = BehaviorSubject.createDefault(DirectionStatus(false, false))

    override fun changeRoot(
        collection: HierarchyCollectionOfMessage,
        path: PathModelOfMessageMapOfStringString?
    ) {
        // A null path gives a null ident through the safe call rather than throwing here.
        collection.changeRoot(path?.ident)
    }

    override fun collapse(collection: HierarchyCollectionOfMessage, pos: Long) {
        collection.collapse(pos)
    }

    override fun createCollectionObserver(observer: ObserverCallback<ItemWithIndexOfDecoratedOfMessage, DecoratedOfMessage, PathModelOfMessageMapOfStringString>): HierarchyCollectionObserverOfMessage {
        // Each call creates a fresh observer bound to this wrapper instance, so its end-of-update
        // events feed this wrapper's onEndUpdate subject.
        return HierarchyCollectionObserverOfMessageImpl(observer)
    }

    override fun dispose(collection: HierarchyCollectionOfMessage) {
        collection.dispose()
    }

    override fun expand(collection: HierarchyCollectionOfMessage, pos: Long) {
        collection.expand(pos)
    }

    override fun getIndex(item: ItemWithIndexOfDecoratedOfMessage): Long {
        return item.index
    }

    override fun getItem(item: ItemWithIndexOfDecoratedOfMessage): DecoratedOfMessage {
        return item.item
    }

    override fun getSelection(collection: HierarchyCollectionOfMessage): SelectionDataProtocol<TupleOfUuidOptionalOfBool> {
        return collection.selection
    }

    override fun goNext(collection: HierarchyCollectionOfMessage, pos: Long) {
        collection.next(pos)
        Log.d("ConversationCollection", "goNext $pos")
    }

    override fun goPrev(collection: HierarchyCollectionOfMessage, pos: Long) {
        collection.prev(pos)
        Log.d("ConversationCollection", "getPrev $pos")
    }

    override fun mark(collection: HierarchyCollectionOfMessage, pos: Long) {
        collection.mark(pos)
    }

    override fun refresh(collection: HierarchyCollectionOfMessage) {
        collection.refresh()
    }

    override fun select(collection: HierarchyCollectionOfMessage, pos: Long) {
        collection.select(pos, null)
    }

    override fun setObserver(
        observer: HierarchyCollectionObserverOfMessage,
        toCollection: HierarchyCollectionOfMessage
    ) {
        // The check compares references, so setting the same observer again leaves it active
        // instead of disposing it. The observer must be one created by createCollectionObserver,
        // or the cast throws ClassCastException.
        if (lastObserver !== observer) {
            lastObserver?.dispose()
            lastObserver = observer as HierarchyCollectionObserverOfMessageImpl
        }
        // The collection is given the observer on every call, including when it is already the
        // current one.
        toCollection.setObserver(observer)
    }


    /**
     * Наблюдатель коллекции сообщений; после dispose перестаёт передавать события дальше.
     */
    inner class HierarchyCollectionObserverOfMessageImpl(
        private val componentObserver:
        ObserverCallback<
            ItemWithIndexOfDecoratedOfMessage,
            DecoratedOfMessage,
            PathModelOfMessageMapOfStringString
            >
    ) : HierarchyCollectionObserverOfMessage() {

        /**
         * The flag is set once and never cleared, so a disposed observer stays silent for good.
         * Every forwarding method checks it first.
         */
        private var isDisposed : Boolean = false


        fun dispose(){
            isDisposed = true
        }

        override fun onAdd(param: ArrayList<ItemWithIndexOfDecoratedOfMessage>) {
            if (isDisposed) return
            Log.d("ConversationCollection", "Observer onAdd")
            componentObserver.onAdd(param)
        }

        override fun onAddStub(stubType: StubType, position: ViewPosition) {
            if (isDisposed) return
            Log.d("ConversationCollection", "Observer onAddStub $stubType, $position")
            componentObserver.onAddStub(stubType, position)
        }

        override fun onAddThrobber(position: ViewPosition) {
            if (isDisposed) return
            componentObserver.onAddThrobber(position)
        }

        /**
         * The begin event is only logged and is not passed on to the component.
         */
        override fun onBeginUpdate() {
            if (isDisposed) return
            Log.d("ConversationCollection", "Observer onBeginUpdate")
        }


        /**
         * The component handles the status first, and only then is it published to the subject, so
         * subject subscribers see it after the component has processed it.
         */
        override fun onEndUpdate(haveMore: DirectionStatus) {
            if (isDisposed) return
            Log.d("ConversationCollection", "Observer onEndUpdate")
            componentObserver.onEndUpdate(haveMore)
            this@MessageCollectionWrapper.onEndUpdate.onNext(haveMore)
        }

        /**
         * Mark events, and likewise restore-position and selection events below, are dropped
         * whether or not the observer is disposed.
         */
        override fun onMark(marked: Mark) {  }

        override fun onMove(param: ArrayList<IndexPair>) {
            if (isDisposed) return
            componentObserver.onMove(param)
        }

        override fun onPath(path: ArrayList<PathModelOfMessageMapOfStringString>) {
            if (isDisposed) return
            componentObserver.onPath(path)
        }
        override fun onRemove(index: ArrayList<Long>) {
            if (isDisposed) return
            Log.d("ConversationCollection", "Observer onRemove")
            componentObserver.onRemove(index)
        }

        override fun onRemoveStub() {
            if (isDisposed) return
            componentObserver.onRemoveStub()
        }

        override fun onRemoveThrobber() {
            if (isDisposed) return
            componentObserver.onRemoveThrobber()
        }

        override fun onReplace(param: ArrayList<ItemWithIndexOfDecoratedOfMessage>) {
            if (isDisposed) return
            componentObserver.onReplace(param)
        }

        /**
         * A reset passes bare items, not items with indices, matching the component's onReset
         * signature.
         */
        override fun onReset(items: ArrayList<DecoratedOfMessage>) {
            if (isDisposed) return
            Log.d("ConversationCollection", "Observer onReset")
            componentObserver.onReset(items)
        }

        override fun onRestorePosition(pos: Long) {  }

        override fun onSelect(selected: ArrayList<Selection>, size: Long?) {}

    }
}

//VM для композитного списка сообщений диалога
fun <MESSAGE : BaseConversationMessage>
/**
 * Each lazy only returns the instance passed in, so the view model reuses the caller's wrapper,
 * mapper and stub factory. maxCountBefore is 90 and maxCountAfter is 30, both fixed values.
 */
createConversationComponentVM(viewModelStoreOwner: ViewModelStoreOwner,
                              wrapper: MessageCollectionWrapper,
                              mapper: ItemMapper<
                                      DecoratedOfMessage,
                                      MESSAGE,
                                      TupleOfUuidOptionalOfBool>,
                              stubFactory : StubFactory) :

        //Композитное VM для виджета списка сообщений
        ComponentViewModel<
                HierarchyCollectionOfMessage,
                MESSAGE,
                MessageCollectionFilter,
                DecoratedOfMessage,
                PathModelOfMessageMapOfStringString,
                TupleOfUuidOptionalOfBool> =

        createComponentViewModel(viewModelStoreOwner,
            wrapper = lazy { wrapper },
            mapper = lazy { mapper },
            stubFactory = lazy { stubFactory },
            maxCountBefore = 90,
            maxCountAfter = 30)
