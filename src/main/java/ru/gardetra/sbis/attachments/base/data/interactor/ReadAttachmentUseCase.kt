/*
 * Reads attachment data from the core Attachment service and turns it into an AttachmentModel.
 * ReadAttachmentUseCaseImpl fetches the raw FileInfoViewModel by the attachment's local UUID.
 * ReadAttachmentModelUseCaseImpl wraps that read and the mapper in a deferred Single, so nothing
 * is read until it is subscribed. A missing attachment reaches subscribers as an error of that
 * Single.
 */
package ru.gardetra.sbis.attachments.base.data.interactor

import io.reactivex.Single
import java.util.ArrayList
import javax.inject.Inject
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentModelFromVMMapper
import ru.gardetra.sbis.attachments.generated.Attachment
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.generated.RecipientFace
import ru.gardetra.sbis.attachments.models.AttachmentModel
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.attachments.models.id.safeRequireLocalUuid
import ru.gardetra.sbis.common.data.DependencyProvider

/**
 * Чтение вложения из сервиса вложения ядра.
 */
interface ReadAttachmentUseCase {

    /** Сведения о вложении [id]; нет вложения - [NoSuchElementException]. */
    fun read(id: AttachmentId): FileInfoViewModel

    /** Получатели зашифрованного вложения [id]. */
    fun readEncryptionRecipients(id: AttachmentId): ArrayList<RecipientFace>
}

/**
 * The service is obtained from the provider with get() on each call rather than being stored at
 * construction.
 */
class ReadAttachmentUseCaseImpl @Inject constructor(
    private val attachment: DependencyProvider<Attachment>
) : ReadAttachmentUseCase {

    /**
     * The id is first resolved with safeRequireLocalUuid. A null from the core read becomes
     * NoSuchElementException, so this method never returns null.
     */
    override fun read(id: AttachmentId): FileInfoViewModel =
        attachment.get().read(id.safeRequireLocalUuid()) ?: throw NoSuchElementException("Attachment $id not found")

    /**
     * Unlike read, this method does no null check; the recipients list is returned exactly as the
     * service returns it.
     */
    override fun readEncryptionRecipients(id: AttachmentId): ArrayList<RecipientFace> =
        attachment.get().getEncryptionRecipients(id.safeRequireLocalUuid())
}

/**
 * Чтение модели вложения.
 */
interface ReadAttachmentModelUseCase {

    /** Модель вложения [id]. */
    fun read(id: AttachmentId): Single<AttachmentModel>
}

class ReadAttachmentModelUseCaseImpl @Inject constructor(
    private val readAttachmentUseCase: ReadAttachmentUseCase,
    private val mapper: AttachmentModelFromVMMapper
) : ReadAttachmentModelUseCase {

    /**
     * fromCallable runs the read and the mapping only at subscription, on the subscribing thread
     * unless subscribeOn changes it. A NoSuchElementException from read arrives as onError.
     */
    override fun read(id: AttachmentId): Single<AttachmentModel> =
        Single.fromCallable { mapper.map(id, readAttachmentUseCase.read(id)) }
}
