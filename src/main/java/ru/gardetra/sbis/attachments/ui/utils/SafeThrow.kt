package ru.gardetra.sbis.attachments.ui.utils

import ru.gardetra.sbis.common.util.safeThrow as commonSafeThrow

/**
 * Ошибка, которая не должна ронять приложение у пользователя, см. [ru.gardetra.sbis.common.util.safeThrow].
 */
fun safeThrow(throwable: Throwable) = commonSafeThrow(throwable)
