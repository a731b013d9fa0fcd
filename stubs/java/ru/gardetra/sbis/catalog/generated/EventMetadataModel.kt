// Stand-in for the native core's EventMetadataModel record (binding ru.gardetra.sbis.catalog.generated):
// what a refresh event of the catalog Controller, or the metadata of one of its lists, tells.
package ru.gardetra.sbis.catalog.generated

import ru.gardetra.sbis.model.generated.BaseException

/**
 * Метаданные события обновления каталога.
 *
 * @property stopSync синхронизация завершена: данные списка окончательные
 * @property dependRefresh обновились зависимые данные (остатки, цены), а не сами позиции
 * @property error ошибка обновления; null - обновление прошло
 */
class EventMetadataModel(
    var stopSync: Boolean = true,
    var dependRefresh: Boolean = false,
    var error: BaseException? = null
)
