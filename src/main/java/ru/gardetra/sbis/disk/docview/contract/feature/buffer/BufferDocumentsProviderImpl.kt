package ru.gardetra.sbis.disk.docview.contract.feature.buffer

import dagger.Reusable
import javax.inject.Inject
import ru.gardetra.sbis.attachments.decl.mapper.NewAttachmentModelFromVMMapper
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.disk.decl.buffer.BufferDocumentsProvider
import ru.gardetra.sbis.smartbuffer.generated.BufferController

/**
 * Поставщик документов буфера диска: буфер читается через [controller], его файлы переводятся в
 * модели вложений [attachmentModelMapper].
 */
@Reusable
internal class BufferDocumentsProviderImpl @Inject constructor(
    private val controller: DependencyProvider<BufferController>,
    private val attachmentModelMapper: NewAttachmentModelFromVMMapper
) : BufferDocumentsProvider
