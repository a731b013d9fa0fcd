package ru.gardetra.sbis.attachments.ui.v2.pattern

import ru.gardetra.sbis.attachments.ui.v2.handler.AttachmentControlButtonsHandler
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.AttachmentVerticalItemVM
import ru.gardetra.sbis.attachments.ui.v2.handler.AttachmentPullToRefreshHandler
import ru.gardetra.sbis.attachments.ui.v2.state.counter.AttachmentCheckCounterStateProvider
import ru.gardetra.sbis.list.view.section.ForceBackgroundColor

/**
 * Способ отображения коллекции вложений в [ru.gardetra.sbis.attachments.ui.v2.AttachmentListCollectionView].
 *
 * @param MODEL модель вложения
 * @param VM вью-модель элемента списка: у таблицы [AttachmentVerticalItemVM], у ленты карточек любая
 */
sealed class AttachmentListCollectionViewPattern<MODEL, out VM> {

    /** Маппер моделей в элементы списка. */
    abstract val mapper: AttachmentVMMapper<MODEL, VM>

    /** Фон секций списка. */
    abstract val backgroundColor: ForceBackgroundColor

    /**
     * Вертикальный список (таблица) с заглушкой, обновлением жестом и кнопками управления.
     *
     * @property controlButtonsHandler кнопки управления под списком
     * @property checkCounterStateProvider счётчик отмеченных вложений
     * @property pullToRefreshHandler обработчик обновления жестом; null - жест выключен
     */
    class Vertical<MODEL>(
        override val mapper: AttachmentVMMapper<MODEL, AttachmentVerticalItemVM>,
        val controlButtonsHandler: AttachmentControlButtonsHandler,
        val checkCounterStateProvider: AttachmentCheckCounterStateProvider,
        val pullToRefreshHandler: AttachmentPullToRefreshHandler? = null,
        override val backgroundColor: ForceBackgroundColor = ForceBackgroundColor.NONE
    ) : AttachmentListCollectionViewPattern<MODEL, AttachmentVerticalItemVM>()

    /**
     * Горизонтальная лента карточек; пустая лента скрывается.
     *
     * @property isSkeletonLoadingEnabled показывать скелетон до загрузки
     * @property hasItemsChangeListener получает, есть ли в ленте элементы
     */
    class Horizontal<MODEL>(
        override val mapper: AttachmentVMMapper<MODEL, Any>,
        val isSkeletonLoadingEnabled: Boolean = false,
        val hasItemsChangeListener: (Boolean) -> Unit = {},
        override val backgroundColor: ForceBackgroundColor = ForceBackgroundColor.NONE
    ) : AttachmentListCollectionViewPattern<MODEL, Any>()
}
