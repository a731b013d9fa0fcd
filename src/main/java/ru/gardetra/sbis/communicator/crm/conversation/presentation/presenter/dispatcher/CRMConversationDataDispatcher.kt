package ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.dispatcher

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationData

/**
 * Общие данные презентеров экрана переписки: консультация, последняя загруженная одним из них.
 */
class CRMConversationDataDispatcher {

    private val subject = BehaviorSubject.create<CRMConversationData>()

    /** Консультация: последняя и все следующие. */
    val conversationData: Observable<CRMConversationData> = subject.hide()

    /** Последняя консультация, если уже загружена. */
    val currentData: CRMConversationData? get() = subject.value

    /** Консультация загружена или изменилась. */
    fun dispatch(data: CRMConversationData) = subject.onNext(data)
}
