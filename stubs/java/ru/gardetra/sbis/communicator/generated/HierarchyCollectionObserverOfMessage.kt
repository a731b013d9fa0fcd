// Stand-in for the native core's HierarchyCollectionObserverOfMessage (binding ru.gardetra.sbis.communicator.generated):
// the callbacks through which a message collection reports its changes.
package ru.gardetra.sbis.communicator.generated

import java.util.ArrayList
import ru.gardetra.sbis.service.generated.DirectionStatus
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.Mark
import ru.gardetra.sbis.service.generated.Selection
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/** Наблюдатель коллекции сообщений. */
abstract class HierarchyCollectionObserverOfMessage {
    abstract fun onAdd(param: ArrayList<ItemWithIndexOfDecoratedOfMessage>)
    abstract fun onAddStub(stubType: StubType, position: ViewPosition)
    abstract fun onAddThrobber(position: ViewPosition)
    abstract fun onBeginUpdate()
    abstract fun onEndUpdate(haveMore: DirectionStatus)
    abstract fun onMark(marked: Mark)
    abstract fun onMove(param: ArrayList<IndexPair>)
    abstract fun onPath(path: ArrayList<PathModelOfMessageMapOfStringString>)
    abstract fun onRemove(index: ArrayList<Long>)
    abstract fun onRemoveStub()
    abstract fun onRemoveThrobber()
    abstract fun onReplace(param: ArrayList<ItemWithIndexOfDecoratedOfMessage>)
    abstract fun onReset(items: ArrayList<DecoratedOfMessage>)
    abstract fun onRestorePosition(pos: Long)
    abstract fun onSelect(selected: ArrayList<Selection>, size: Long?)
}
