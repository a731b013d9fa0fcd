package ru.gardetra.sbis.attachments.decl

import ru.gardetra.sbis.attachments.generated.FileInfoViewModel

/**
 * Доступ к файлу запрещён.
 */
val FileInfoViewModel.isAccessDenied: Boolean
    get() = accessDenied

/**
 * Файл зашифрован.
 */
val FileInfoViewModel.isEncrypted: Boolean
    get() = encrypted

/**
 * В файле найден вредоносный код.
 */
val FileInfoViewModel.isMalware: Boolean
    get() = malware
