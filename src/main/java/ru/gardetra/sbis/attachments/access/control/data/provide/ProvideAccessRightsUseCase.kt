/*
 * Grants a list of persons access to one attachment. The implementation wraps the work in a
 * `Completable`, so nothing runs until subscription. On subscription it resolves the attachment's
 * local UUID and passes a fresh `ArrayList` copy of the person ids to the `Attachment` dependency.
 */
package ru.gardetra.sbis.attachments.access.control.data.provide

import io.reactivex.Completable
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.attachments.generated.Attachment
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.attachments.models.id.safeRequireLocalUuid
import ru.gardetra.sbis.common.data.DependencyProvider

/**
 * Предоставление доступа к вложению выбранным лицам.
 */
interface ProvideAccessRightsUseCase {

    /** Дать лицам [personIds] доступ к вложению [id]. */
    fun provide(id: AttachmentId, personIds: List<UUID>): Completable
}

class ProvideAccessRightsUseCaseImpl @Inject constructor(
    private val attachment: DependencyProvider<Attachment>
) : ProvideAccessRightsUseCase {

    override fun provide(id: AttachmentId, personIds: List<UUID>): Completable =
        Completable.fromAction { attachment.get().grantAccess(id.safeRequireLocalUuid(), ArrayList(personIds)) }
}
