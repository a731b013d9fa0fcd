package ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel

/**
 * Вью-модель экрана.
 */
interface ViewModelArch {

    /**
     * Состояние заглушки экрана.
     */
    sealed class EmptyData {

        /** Заглушка скрыта. */
        object Hidden : EmptyData()

        /** Данных нет. */
        object Empty : EmptyData()

        /**
         * Ошибка загрузки.
         *
         * @property message текст ошибки
         */
        data class Error(val message: String?) : EmptyData()
    }
}
