package ru.gardetra.sbis.attachments.ui.v2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.gardetra.sbis.design.theme.res.PlatformSbisString

/**
 * Вью-модель шапки компонента списка вложений. Метка и кнопка меню по умолчанию не показываются.
 */
interface AttachmentListComponentHeaderVM {

    /**
     * Заголовок.
     */
    val headerTitle: StateFlow<PlatformSbisString>

    /**
     * Метка рядом с заголовком, null - без метки.
     */
    val headerLabel: StateFlow<HeaderLabelVM?>
        get() = noHeaderLabel

    /**
     * Видимость кнопки "назад".
     */
    val headerBackButtonVisibility: StateFlow<Boolean>

    /**
     * Видимость кнопки меню.
     */
    val headerMenuButtonVisibility: StateFlow<Boolean>
        get() = hiddenHeaderMenuButton

    /**
     * Нажатие на кнопку "назад".
     */
    fun onBackClicked()

    /**
     * Нажатие на метку.
     */
    fun onLabelClicked() = Unit

    /**
     * Нажатие на кнопку меню.
     */
    fun onMenuClicked() = Unit
}

private val noHeaderLabel: StateFlow<HeaderLabelVM?> = MutableStateFlow(null)

private val hiddenHeaderMenuButton: StateFlow<Boolean> = MutableStateFlow(false)
