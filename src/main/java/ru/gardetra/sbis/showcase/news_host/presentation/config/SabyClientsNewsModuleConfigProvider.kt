package ru.gardetra.sbis.showcase.news_host.presentation.config

import ru.gardetra.sbis.news.contract.NewsModuleConfiguration

/**
 * Конфигурация модуля новостей для приложений SabyClients.
 */
object SabyClientsNewsModuleConfigProvider {

    /** Конфигурация модуля новостей приложения. */
    fun getNewsModuleConfiguration(): NewsModuleConfiguration = NewsModuleConfiguration()
}
