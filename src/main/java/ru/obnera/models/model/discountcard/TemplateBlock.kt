package ru.obnera.models.model.discountcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Блок шаблона дисконтной карты: подпись и значение.
 *
 * @property title подпись, пустая строка если нет.
 * @property value значение, пустая строка если нет.
 */
@Parcelize
data class TemplateBlock(
    val title: String,
    val value: String
) : Parcelable {

    companion object {
        // Один общий экземпляр: заглушка узнаётся по равенству содержимого.
        private val STUB = TemplateBlock(title = "", value = "")

        /** Заглушка на месте отсутствующего блока. */
        fun stub(): TemplateBlock = STUB

        /** Задан ли блок, то есть [block] - не заглушка. */
        fun isNotStub(block: TemplateBlock): Boolean = block != STUB
    }
}

/** Блок шаблона из модели ядра. */
fun ru.gardetra.sbis.discount_cards.generated.TemplateBlock.map() = TemplateBlock(title.orEmpty(), value.orEmpty())
