package ru.gardetra.sbis.news.util

import ru.gardetra.sbis.socnet_common.util.ActionBlockSettings
import ru.gardetra.sbis.socnet_common.util.ActionBlockSettingsFactory

/** Настройки блока действий новости: на планшете в полноэкранной карточке "поделиться" не показывается. */
class NewsActionBlockSettingsFactory(private val isTabletFullScreen: Boolean) : ActionBlockSettingsFactory {

    override fun create() = ActionBlockSettings(showShare = !isTabletFullScreen)
}
