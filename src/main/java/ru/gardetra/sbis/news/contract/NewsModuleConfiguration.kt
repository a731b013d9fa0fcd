package ru.gardetra.sbis.news.contract

import ru.gardetra.sbis.socnet_common.util.AttachmentOpenerConfiguration

/**
 * Конфигурация модуля новостей, которую задаёт приложение.
 *
 * @property attachmentOpenerConfiguration как открывать вложения и ссылки новостей; null - по умолчанию
 */
class NewsModuleConfiguration(val attachmentOpenerConfiguration: AttachmentOpenerConfiguration? = null)
