package ru.obnera.declaration.feature.reviewlist.ui

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common.util.UUIDUtils

/**
 * Аргументы для перехода на экран с хронологией.
 *
 * @property hasToolbar   Флаг определяет отображение или нет тулбара в HistoryFragment.
 * @property hasBackButton    Флаг определяет отображение или нет кнопки "назад" в HistoryFragment.
 * @property onlyMy    Параметр для определения публикаций на текущей странице.
 * @property socialGroupUuid    Параметр для определения публикаций на странице социальной группы компании.
 * @property parentCompanyId    Идентификатор головной компании, для которой нужно отобразить публикации.
 * @property isSimpleModeView    Способ отображения отзывной ленты.
 *      Если true, то отображение ленты 'по умолчанию'.
 *      Если false, то отображение для многоколоночного режима.
 * @property isChain    Только для режима просмотра 'по умолчанию'. Определяет процесс получения списка публикаций.
 * @property navTabsVisible Видимость таб-бара с переключением активного таба в списке документов
 */
@Parcelize
data class ReviewListParams(
    val hasToolbar: Boolean = true,
    val hasBackButton: Boolean = false,
    val onlyMy: Boolean = false,
    val socialGroupUuid: UUID = UUIDUtils.NIL_UUID,
    val parentCompanyId: Int = -1,
    val isSimpleModeView: Boolean = false,
    val isChain: Boolean = false,
    val navTabsVisible: Boolean = true
) : Parcelable
