package ru.gardetra.sbis.communicator.crm.conversation.interactor.contract

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationData
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage

/**
 * Данные переписки с поддержкой: консультация и её сообщения. Результаты приходят в главном потоке.
 */
interface CRMConversationInteractor {

    /** Консультация открываемой переписки [info] (её консультация, консультация сообщения или точки продаж). */
    fun openConsultation(info: CRMCoreConversationInfo): Single<CRMConversationData>

    /** Консультация [uuid]. */
    fun readConsultation(uuid: UUID): Single<CRMConversationData>

    /** Отправить в консультацию [uuid] сообщение [text]. */
    fun sendMessage(uuid: UUID, text: String): Single<CRMConversationMessage>

    /** Пометить прочитанными сообщения консультации [uuid]. */
    fun markRead(uuid: UUID): Completable

    /** Оценить консультацию [uuid]: [rating] с комментарием [comment]. */
    fun rate(uuid: UUID, rating: Int, comment: String): Completable

    /** Завершить консультацию [uuid]. */
    fun complete(uuid: UUID): Completable

    /** Вернуть консультацию [uuid] в очередь. */
    fun reassignToQueue(uuid: UUID): Completable

    /** Запросить в консультации [uuid] контакты собеседника. */
    fun requestContacts(uuid: UUID): Completable

    /** Ссылка на консультацию [uuid]. */
    fun getLink(uuid: UUID): Single<String>

    /** Есть ли быстрые ответы в канале [channelUuid]. */
    fun hasQuickReplies(channelUuid: UUID): Single<Boolean>
}
