package ru.gardetra.sbis.communicator.common.conversation.data

import ru.gardetra.sbis.communicator.generated.Message

/**
 * Страница сообщений, разобранная из бинарного ответа контроллера сообщений.
 *
 * @property result сообщения страницы, новые первыми
 * @property haveMore есть ли более старые сообщения
 * @property metadata метаданные ответа
 */
class ListResultOfMessageMapOfStringString(
    val result: List<Message>,
    val haveMore: Boolean,
    val metadata: Map<String, String>
)
