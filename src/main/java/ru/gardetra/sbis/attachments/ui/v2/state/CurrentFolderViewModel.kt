package ru.gardetra.sbis.attachments.ui.v2.state

import kotlinx.coroutines.flow.Flow

/**
 * Вью-модель текущей папки списка вложений.
 */
interface CurrentFolderViewModel {

    /**
     * Заголовок текущей папки, null - список открыт в корне.
     */
    val currentFolderTitle: Flow<String?>

    /**
     * Нажатие на текущую папку.
     */
    fun onCurrentFolderClicked()
}
