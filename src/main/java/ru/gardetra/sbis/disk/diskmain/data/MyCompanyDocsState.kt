package ru.gardetra.sbis.disk.diskmain.data

import dagger.Reusable
import javax.inject.Inject

/**
 * Доступность пользователю раздела "Документы компании", как её узнал экран диска.
 */
@Reusable
class MyCompanyDocsState @Inject constructor() {

    /** Раздел доступен. */
    var isAvailable: Boolean = false
}
