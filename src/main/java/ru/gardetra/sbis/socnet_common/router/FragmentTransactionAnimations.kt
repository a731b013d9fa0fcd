package ru.gardetra.sbis.socnet_common.router

import androidx.annotation.AnimRes
import ru.gardetra.sbis.design.R as DesignR

/**
 * Анимации перехода между фрагментами: появление, скрытие и обратный переход по кнопке "назад".
 */
class FragmentTransactionAnimations(
    @AnimRes val enter: Int,
    @AnimRes val exit: Int,
    @AnimRes val popEnter: Int,
    @AnimRes val popExit: Int
) {

    companion object {
        /** Новый экран въезжает справа и уезжает вправо при возврате. */
        fun rightInRightOutAnimations() = FragmentTransactionAnimations(
            DesignR.anim.right_in,
            DesignR.anim.nothing,
            DesignR.anim.nothing,
            DesignR.anim.right_out
        )
    }
}
