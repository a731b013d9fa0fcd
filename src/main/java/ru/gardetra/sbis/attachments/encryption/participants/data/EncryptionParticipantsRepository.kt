/*
 * Supplies the recipients of an encrypted attachment as a list repository: each list call with an
 * attachment id goes straight to the read-attachment use case, with no caching or filtering here.
 */
package ru.gardetra.sbis.attachments.encryption.participants.data

import java.util.ArrayList
import javax.inject.Inject
import ru.gardetra.sbis.attachments.base.data.interactor.ReadAttachmentUseCase
import ru.gardetra.sbis.attachments.generated.RecipientFace
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.mvp.interactor.crudinterface.ListRepository

/** Получатели зашифрованного вложения. */
class EncryptionParticipantsRepository @Inject constructor(
    private val readAttachmentUseCase: ReadAttachmentUseCase
) : ListRepository<ArrayList<RecipientFace>, AttachmentId> {

    override fun list(filter: AttachmentId): ArrayList<RecipientFace> = readAttachmentUseCase.readEncryptionRecipients(filter)
}
