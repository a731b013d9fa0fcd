package ru.gardetra.sbis.news.contract

/**
 * Конфигурация модуля новостей, которую задаёт приложение.
 */
class NewsModuleConfiguration
