// Stand-in for the native core's CollectionObserverOfQuickReply (binding ru.gardetra.sbis.consultations.generated):
// the callbacks through which a quick reply collection reports its data.
package ru.gardetra.sbis.consultations.generated

import java.util.ArrayList
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/** Наблюдатель коллекции быстрых ответов. */
abstract class CollectionObserverOfQuickReply {
    abstract fun onReset(items: ArrayList<QuickReply>)
    abstract fun onAddStub(stubType: StubType, position: ViewPosition)
    abstract fun onRemoveStub()
}
