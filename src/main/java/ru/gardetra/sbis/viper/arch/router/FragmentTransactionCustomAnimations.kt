package ru.gardetra.sbis.viper.arch.router

import androidx.annotation.AnimRes

/**
 * Анимации транзакции фрагментов: появление [enter], уход [exit] и их пары при возврате.
 */
class FragmentTransactionCustomAnimations(
    @AnimRes val enter: Int,
    @AnimRes val exit: Int,
    @AnimRes val popEnter: Int,
    @AnimRes val popExit: Int
) {
    companion object {
        /** Экран выезжает и уезжает вправо. */
        val rightInRightOutAnimations = FragmentTransactionCustomAnimations(
            android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.slide_out_right
        )

        /** Экран приходит слева, прежний уезжает вправо. */
        val leftInRightOutAnimations = FragmentTransactionCustomAnimations(
            android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.fade_out
        )
    }
}
