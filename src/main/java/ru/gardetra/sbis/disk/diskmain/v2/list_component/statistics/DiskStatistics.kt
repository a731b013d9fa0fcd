/*
 * Turns user actions in the disk list into statistics events: each public method checks its input,
 * writes a debug log line and then sends a StatisticEvent to StatisticService. Every event carries
 * the same functional name plus a context/action pair from the constants below. The object keeps
 * no state, so the methods can be called in any order and each call reports on its own.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.statistics

import java.util.UUID

import ru.gardetra.sbis.attachments.models.AttachmentModel
import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskRoot
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskQuickAccessParams
import ru.gardetra.sbis.statistic.StatisticService
import ru.gardetra.sbis.statistic.model.StatisticEvent

import timber.log.Timber

/**
 * Объект для сбора статистики.
 */
internal object DiskStatistics {

    /**
     * The functional name is the first argument of every StatisticEvent built here; the context
     * and action pairs below fill the second and third arguments.
     */
    private const val STATISTICS_DISK_FUNCTIONAL = "СБИС Диск"
    private const val STATISTICS_DISK_SEARCH_CONTEXT = "Используют поиск"
    private const val STATISTICS_DISK_SEARCH_ACTION = "По всему Диску"
    private const val STATISTICS_DISK_FAVORITES_CONTEXT = "Пользуются избранными файлами и папками"
    private const val STATISTICS_DISK_OPEN_FAVORITES_ACTION = "Открывают файл или папку из Избранных"
    private const val STATISTICS_DISK_ADD_TO_FAVORITES_ACTION = "Отмечают избранными файл или папку"
    private const val STATISTICS_DISK_OPEN_ROOT_CONTEXT = "Работают в Диске"
    private const val STATISTICS_DISK_OPEN_ROOT_MY_ACTION = "Работают в Дисках сотрудников"
    private const val STATISTICS_DISK_OPEN_ROOT_COMPANY_ACTION = "Работают в Диске компании"
    private const val STATISTICS_DISK_ADD_FILES_CONTEXT = "Работают с файлами"
    private const val STATISTICS_DISK_ADD_FILES_ACTION = "Создают файлы"
    private const val STATISTICS_DISK_CREATE_FOLDER_CONTEXT = "Работают с папками"
    private const val STATISTICS_DISK_CREATE_FOLDER_ACTION = "Создают папки"

    /**
     * Matched against DiskRoot.cloudId in onOpenRoot; a root with any other id produces no event.
     */
    private const val DISK_ROOT_MY_CLOUD_ID = "mydocs"
    private const val DISK_ROOT_COMPANY_CLOUD_ID = "commondocs"

    /**
     * Собрать статистику по использовании избранных файлов и папок.
     */
    fun onOpenFolder(params: DiskListParams) {
        // Quick-access params count as favorites whatever their root. For other params a null root
        // makes the safe call yield null, which is not equal to "favorites", so nothing is
        // reported.
        if (params is DiskQuickAccessParams || params.root?.cloudId == "favorites") {
            logStatistics(STATISTICS_DISK_OPEN_FAVORITES_ACTION)
            StatisticService.report(StatisticEvent(STATISTICS_DISK_FUNCTIONAL,
                STATISTICS_DISK_FAVORITES_CONTEXT, STATISTICS_DISK_OPEN_FAVORITES_ACTION))
        }
    }

    /**
     * Собрать статистику по использовании избранных файлов и папок.
     */
    fun onOpenFile(attachmentModel: AttachmentModel) {
        // Файл открыт из каталога избранного
        if (attachmentModel.id.catalogId == UUID(0, 4)) {
            logStatistics(STATISTICS_DISK_OPEN_FAVORITES_ACTION)
            // Uses the same context and action as onOpenFolder, so file and folder opens from
            // favorites add up under one action.
            StatisticService.report(StatisticEvent(STATISTICS_DISK_FUNCTIONAL,
                STATISTICS_DISK_FAVORITES_CONTEXT, STATISTICS_DISK_OPEN_FAVORITES_ACTION))
        }
    }

    /**
     * Собрать статистику по использовании страницы поиска.
     */
    fun onSearch(params: DiskListParams?, query: String) {
        // A null params fails the type check. A query of only whitespace counts as blank, so
        // clearing or emptying the search field sends nothing.
        if (params is DiskQuickAccessParams && query.isNotBlank()) {
            logStatistics(STATISTICS_DISK_SEARCH_ACTION)
            StatisticService.report(StatisticEvent(STATISTICS_DISK_FUNCTIONAL,
                STATISTICS_DISK_SEARCH_CONTEXT, STATISTICS_DISK_SEARCH_ACTION))
        }
    }

    /**
     * Собрать статистику по использовании Диска.
     */
    fun onOpenRoot(root: DiskRoot) {
        // The else branch returns from the whole function, not just from the when, so an unknown
        // root skips both the log and the report. For example, cloudId "commondocs" selects the
        // company action.
        val eventName = when(root.cloudId) {
            DISK_ROOT_MY_CLOUD_ID -> STATISTICS_DISK_OPEN_ROOT_MY_ACTION
            DISK_ROOT_COMPANY_CLOUD_ID -> STATISTICS_DISK_OPEN_ROOT_COMPANY_ACTION
            else -> return
        }
        logStatistics(eventName)
        StatisticService.report(StatisticEvent(STATISTICS_DISK_FUNCTIONAL,
            STATISTICS_DISK_OPEN_ROOT_CONTEXT, eventName))

    }

    /**
     * Собрать статистику по использовании Диска.
     */
    fun onAddToFavorite() {
        // This and the two methods below have no checks and report once per call, so calling one
        // twice counts the action twice.
        logStatistics(STATISTICS_DISK_ADD_TO_FAVORITES_ACTION)
        StatisticService.report(StatisticEvent(STATISTICS_DISK_FUNCTIONAL,
            STATISTICS_DISK_FAVORITES_CONTEXT, STATISTICS_DISK_ADD_TO_FAVORITES_ACTION))
    }

    /**
     * Собрать статистику по использовании Диска.
     */
    fun onAttachFiles() {
        logStatistics(STATISTICS_DISK_ADD_FILES_ACTION)
        StatisticService.report(StatisticEvent(STATISTICS_DISK_FUNCTIONAL,
            STATISTICS_DISK_ADD_FILES_CONTEXT, STATISTICS_DISK_ADD_FILES_ACTION))
    }

    /**
     * Собрать статистику по использовании Диска.
     */
    fun onCreateFolder() {
        logStatistics(STATISTICS_DISK_CREATE_FOLDER_ACTION)
        StatisticService.report(StatisticEvent(STATISTICS_DISK_FUNCTIONAL,
            STATISTICS_DISK_CREATE_FOLDER_CONTEXT, STATISTICS_DISK_CREATE_FOLDER_ACTION))
    }

    /**
     * Each public method calls this before reporting, with the action string as the message under
     * a fixed tag, so the log shows the same action text that is sent.
     */
    private fun logStatistics(event: String) {
        Timber.tag("DiskStatistics").d(event)
    }
}
