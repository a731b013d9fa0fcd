package ru.gardetra.sbis.attachments.decl

import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.models.id.AttachmentId

/** Имя файла с расширением. */
val FileInfoViewModel.fullName: String
    get() = getFullName()

/** Идентификаторы вложения файла. */
val FileInfoViewModel.oldAttachmentId: AttachmentId
    get() = getOldAttachmentId()

/** URI локальной копии файла. */
val FileInfoViewModel.canonicalLocalUri: String?
    get() = getCanonicalLocalUri()

/** Запись - папка. */
val FileInfoViewModel.isFolder: Boolean
    get() = folder

/** Файл удалён. */
val FileInfoViewModel.isDeleted: Boolean
    get() = deleted

/** Файл подписан мной. */
val FileInfoViewModel.isSignedByMe: Boolean
    get() = signedByMe

/** Файл подписан другими. */
val FileInfoViewModel.isSignedByOthers: Boolean
    get() = signedByOthers

/** Подписана прежняя редакция файла. */
val FileInfoViewModel.isSignedPreviousRedaction: Boolean
    get() = signedPreviousRedaction
