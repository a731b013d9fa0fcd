// Stand-in for the native core's MessageFilter record (binding ru.gardetra.sbis.communicator.generated).
package ru.gardetra.sbis.communicator.generated

import java.util.UUID

/**
 * Фильтр списка сообщений диалога.
 *
 * @property themeId идентификатор диалога (темы)
 * @property requestId метка запроса ("initial_loading" - первая загрузка при открытии диалога)
 * @property count размер страницы
 * @property fromUuid сообщение, старше которого нужна страница (null - с последнего)
 */
class MessageFilter(
    var themeId: UUID,
    var requestId: String = "",
    var count: Int = 30,
    var fromUuid: UUID? = null
)
