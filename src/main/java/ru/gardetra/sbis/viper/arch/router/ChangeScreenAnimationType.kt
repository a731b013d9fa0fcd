package ru.gardetra.sbis.viper.arch.router

/**
 * Направление смены экрана: вперёд по шагам или назад.
 */
enum class ChangeScreenAnimationType {
    FORWARD,
    BACKWARD;

    /** Анимации транзакции для этого направления. */
    fun toAnimation(): FragmentTransactionCustomAnimations = when (this) {
        FORWARD -> FragmentTransactionCustomAnimations.rightInRightOutAnimations
        BACKWARD -> FragmentTransactionCustomAnimations.leftInRightOutAnimations
    }
}
