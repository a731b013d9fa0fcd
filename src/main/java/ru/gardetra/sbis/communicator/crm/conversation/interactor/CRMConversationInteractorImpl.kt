/*
 * Runs consultation operations for the support conversation on core services and maps the results
 * to UI models. Consultation reads and commands go through the consultation service, message
 * sending through the command wrapper's create command, read marks through the dialog controller,
 * and links through the theme repository. Each call is wrapped in fromCallable, fromAction or the
 * command's stream, so the work starts on subscription and any thrown exception reaches the
 * subscriber as an error. Each result passes through the base interactor's scheduler transformer.
 */
package ru.gardetra.sbis.communicator.crm.conversation.interactor

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.communicator.base.conversation.interactor.crud.BaseConversationCommandWrapper
import ru.gardetra.sbis.communicator.common.conversation.crud.MessageControllerBinaryMapper
import ru.gardetra.sbis.communicator.common.crud.ThemeRepository
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo
import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMConversationDataMapper
import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMMessageMapper
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationData
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage
import ru.gardetra.sbis.communicator.crm.conversation.interactor.contract.CRMConversationInteractor
import ru.gardetra.sbis.communicator.generated.DataRefreshedMessageControllerCallback
import ru.gardetra.sbis.communicator.generated.DialogController
import ru.gardetra.sbis.communicator.generated.Message
import ru.gardetra.sbis.communicator.generated.MessageController
import ru.gardetra.sbis.communicator.generated.MessageFilter
import ru.gardetra.sbis.consultations.generated.ConsultationService
import ru.gardetra.sbis.consultations.generated.QuickReplyCollectionProvider
import ru.gardetra.sbis.mvp.interactor.BaseInteractor

/**
 * Данные переписки с поддержкой: сообщения отправляют команды [commandWrapper], консультации ведёт
 * сервис консультаций ядра, прочтение - контроллер диалогов, ссылки - [themeRepository].
 */
class CRMConversationInteractorImpl @Inject constructor(
    private val commandWrapper: BaseConversationCommandWrapper<CRMConversationMessage, Message, MessageFilter, DataRefreshedMessageControllerCallback>,
    private val messageController: DependencyProvider<MessageController>,
    private val consultationService: DependencyProvider<ConsultationService>,
    private val dialogController: DependencyProvider<DialogController>,
    private val themeRepository: ThemeRepository,
    private val dataMapper: CRMConversationDataMapper,
    private val messageMapper: CRMMessageMapper,
    @Suppress("UNUSED_PARAMETER") binaryMapper: MessageControllerBinaryMapper,
    private val quickReplyCollectionProvider: DependencyProvider<QuickReplyCollectionProvider>
) : BaseInteractor(), CRMConversationInteractor {

    /**
     * Консультация переписки [info]: заданная, иначе та, где сообщение [CRMCoreConversationInfo.messageUuid],
     * иначе текущая консультация точки продаж.
     */
    override fun openConsultation(info: CRMCoreConversationInfo): Single<CRMConversationData> =
        Single.fromCallable {
            // Falls back from the conversation uuid to the theme id of the message, which is read
            // from the message controller. For example, with conversationUuid null and messageUuid
            // M, the consultation read is the one whose uuid equals M's themeId.
            val uuid = info.conversationUuid
                ?: info.messageUuid?.let { messageController.get().read(it).themeId }
            // With no uuid from either source, a consultation is opened for the sale point. If the
            // sale point is null too, checkNotNull throws and the Single fails with a message that
            // contains info.
            val consultation = uuid?.let(consultationService.get()::read)
                ?: consultationService.get().openConsultation(checkNotNull(info.salePoint) { "Nothing to open in $info" })
            dataMapper.apply(consultation)
        }.compose(getSingleBackgroundSchedulers())

    override fun readConsultation(uuid: UUID): Single<CRMConversationData> =
        Single.fromCallable { dataMapper.apply(consultationService.get().read(uuid)) }
            .compose(getSingleBackgroundSchedulers())

    /**
     * Builds a Message with a fresh random UUID, the consultation uuid, the text and the current
     * Date. singleOrError makes the Single fail if the create stream completes with no message or
     * emits more than one.
     */
    override fun sendMessage(uuid: UUID, text: String): Single<CRMConversationMessage> =
        commandWrapper.createCommand.create(Message(UUID.randomUUID(), uuid, text, "", true, Date()))
            .map(messageMapper::apply)
            .singleOrError()
            .compose(getSingleBackgroundSchedulers())

    /**
     * The consultation uuid is passed as the dialog id, so the read mark applies to the dialog of
     * the consultation's messages.
     */
    override fun markRead(uuid: UUID): Completable =
        Completable.fromAction { dialogController.get().markDialogRead(uuid) }.compose(completableBackgroundSchedulers)

    override fun rate(uuid: UUID, rating: Int, comment: String): Completable =
        Completable.fromAction { consultationService.get().rate(uuid, rating, comment) }.compose(completableBackgroundSchedulers)

    /**
     * The toolbar presenter re-reads the consultation after this completes, so the closed state
     * shows up only through that re-read.
     */
    override fun complete(uuid: UUID): Completable =
        Completable.fromAction { consultationService.get().close(uuid) }.compose(completableBackgroundSchedulers)

    override fun reassignToQueue(uuid: UUID): Completable =
        Completable.fromAction { consultationService.get().reassignToQueue(uuid) }.compose(completableBackgroundSchedulers)

    override fun requestContacts(uuid: UUID): Completable =
        Completable.fromAction { consultationService.get().requestContacts(uuid) }.compose(completableBackgroundSchedulers)

    override fun getLink(uuid: UUID): Single<String> =
        Single.fromCallable { themeRepository.getThemeUrl(uuid) }.compose(getSingleBackgroundSchedulers())

    /**
     * Takes the channel uuid, not the consultation uuid, because quick replies are looked up per
     * channel.
     */
    override fun hasQuickReplies(channelUuid: UUID): Single<Boolean> =
        Single.fromCallable { quickReplyCollectionProvider.get().hasQuickReplies(channelUuid) }
            .compose(getSingleBackgroundSchedulers())
}
