/*
 * Builds a StubFactory whose content has only a message: BAD_FILTER uses
 * viper_no_items_found_placeholder, every other type uses viper_no_items_placeholder, and there is
 * no icon or details.
 */
package ru.gardetra.sbis.crud3.view

import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.viper.R

/** Заглушки списка crud3 по умолчанию. */
class ListEmptyViewConfig {

    /** Заглушки «нет записей», «ничего не найдено» и «нет сети» одним текстом. */
    class EmptyViewConfig {

        fun build(): StubFactory = StubFactory { type -> content(type) }

        private fun content(type: StubType): StubViewContent = object : StubViewContent {
            override fun getIcon(context: android.content.Context) = null
            override fun getMessage(context: android.content.Context): CharSequence = context.getString(
                when (type) {
                    // The when lists every StubType without an else, so adding a type fails
                    // compilation until it is mapped here.
                    StubType.BAD_FILTER -> R.string.viper_no_items_found_placeholder
                    StubType.NO_NETWORK, StubType.SERVER_TROUBLE, StubType.NO_DATA -> R.string.viper_no_items_placeholder
                }
            )
            override fun getDetails(context: android.content.Context): CharSequence? = null
        }
    }
}
