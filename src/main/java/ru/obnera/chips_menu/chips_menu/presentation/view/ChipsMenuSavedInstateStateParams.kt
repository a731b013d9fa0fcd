package ru.obnera.chips_menu.chips_menu.presentation.view

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Сохраняемое состояние экрана меню чипсов.
 *
 * @property isInitFolderInitialized начальная папка уже открыта.
 * @property cartKeyUuid ключ корзины экрана.
 */
@Parcelize
data class ChipsMenuSavedInstateStateParams(
    val isInitFolderInitialized: Boolean,
    val cartKeyUuid: UUID
) : Parcelable
