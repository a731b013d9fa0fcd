package ru.gardetra.retail.compositions_decl

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentOnAttachListener
import java.util.UUID
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича составов (модификаторов) розничной номенклатуры.
 */
interface CompositionsFeature {

    /**
     * Источник данных составов позиции продажи.
     */
    interface DataSource {

        /** Можно ли менять составы позиции продажи [saleNomenclatureUUID]. */
        suspend fun isEditAvailable(saleNomenclatureUUID: UUID): Boolean

        /** Составы, применённые к позиции продажи [saleNomenclatureUUID]. */
        suspend fun getCompositions(saleNomenclatureUUID: UUID): List<CompositionElement>

        /**
         * Применённый состав.
         *
         * @property name название
         */
        class CompositionElement(val name: String)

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

        /** Диалог выбора составов в режиме [mode]; null - показать нечего. */
        fun createCompositionsDialogFragment(mode: ModuleMode): DialogFragment?

        /**
         * Режим экрана составов.
         */
        sealed class ModuleMode {

            /** Составы позиции продажи [saleNomenclatureId] из карточки товара. */
            class CardMode(val saleNomenclatureId: UUID) : ModuleMode()
        }

        /**
         * Получатель изменений составов.
         */
        interface ActionListener {

            /** Составы изменены. */
            fun onCompositionsWasChanged()
        }

        /**
         * Экран составов, которому нужен получатель изменений.
         */
        interface ActionListenerHolder {

            /** Получатель изменений составов. */
            var actionListener: ActionListener?
        }

        /**
         * Поставщик presentation-слоя составов.
         */
        interface Provider : Feature {

            /** Presentation-слой составов. */
            val retailCompositionsPresentationFeature: Presentation
        }
    }

    companion object {

        /**
         * Слушатель прикрепления дочерних фрагментов: экрану составов ([Presentation.ActionListenerHolder])
         * передаётся получатель изменений [listener].
         */
        fun createCompositionActionListenerAttachHelper(listener: Presentation.ActionListener): FragmentOnAttachListener =
            FragmentOnAttachListener { _, fragment ->
                (fragment as? Presentation.ActionListenerHolder)?.actionListener = listener
            }
    }
}
