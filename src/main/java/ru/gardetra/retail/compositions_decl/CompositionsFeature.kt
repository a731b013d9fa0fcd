package ru.gardetra.retail.compositions_decl

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича составов (модификаторов) розничной номенклатуры.
 */
interface CompositionsFeature {

    /**
     * Источник данных составов позиции продажи.
     */
    interface DataSource {

        /**
         * Поставщик источника данных составов.
         */
        interface Provider : Feature {

            /** Источник данных составов. */
            val retailCompositionsDataSourceFeature: DataSource
        }
    }

    /**
     * Presentation-слой списка составов позиции продажи.
     */
    interface Presentation {

        /**
         * Поставщик presentation-слоя составов.
         */
        interface Provider : Feature {

            /** Presentation-слой составов. */
            val retailCompositionsPresentationFeature: Presentation
        }
    }
}
