package ru.gardetra.sbis.news.view.listview

import ru.gardetra.sbis.design.text_span.SimpleInformationView

/**
 * Заглушка списка вида [type]: её текст и действие готовит [DefaultStubViewContentFactory] списка.
 */
class PreparedInformationContent(val type: StubType) : SimpleInformationView.Content(null, null, null) {

    /** Вид заглушки. */
    enum class StubType {
        /** Нет сети. */
        NO_NETWORK,

        /** Ошибка загрузки. */
        LOAD_ERROR
    }
}
