package ru.gardetra.sbis.news.di

import ru.gardetra.sbis.news.contract.NewsDependency
import ru.gardetra.sbis.news.contract.NewsModuleConfiguration

/**
 * Общие зависимости экранов модуля новостей.
 *
 * @property dependency зависимости от других модулей
 * @property moduleConfiguration конфигурация модуля от приложения
 */
class NewsSingletonComponent(
    val dependency: NewsDependency,
    val moduleConfiguration: NewsModuleConfiguration?
)
