package ru.gardetra.sbis.list.view.utils

import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.section.Options
import ru.gardetra.sbis.list.view.section.SectionOptions

/**
 * Данные списка одной секцией.
 *
 * @property items элементы
 * @property options настройки секции
 */
class Plain(
    val items: List<Item<*, *>>,
    val options: SectionOptions = Options()
)
