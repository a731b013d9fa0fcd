package ru.gardetra.sbis.link_opener.contract

import androidx.annotation.ArrayRes

/**
 * Конфигурация открытия ссылок в приложении.
 *
 * @param keywordsRes массив ключевых слов, раскрывающих компоненты; null — без ключевых слов.
 */
data class LinkOpenerFeatureConfiguration(
    @param:ArrayRes val keywordsRes: Int? = null
) {
    companion object {
        /** Конфигурация приложения SabyGet. */
        @JvmField
        val SABYGET = LinkOpenerFeatureConfiguration()
    }
}
