package ru.gardetra.sbis.communicator.common.crud

import java.util.UUID
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.communicator.generated.ThemeController

/**
 * Диалоги (темы) коллекций коммуникатора.
 */
interface ThemeRepository {

    /** Ссылка на диалог [themeUuid]. */
    fun getThemeUrl(themeUuid: UUID): String
}

/** Диалоги контроллера ядра [controller]. */
class ThemeRepositoryImpl(private val controller: DependencyProvider<ThemeController>) : ThemeRepository {

    override fun getThemeUrl(themeUuid: UUID): String = controller.get().getUrlByUuid(themeUuid)
}
