package ru.gardetra.sbis.viper.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

/** Получение результатов других фрагментов презентером экрана. */
interface FragmentResultDelegateContract {

    /** Получатель результатов: [onFragmentResult] с ключом запроса и результатом. */
    interface Presenter : FragmentResultListener

    interface View {

        /** Передаёт [callback] результаты с ключами [resultKeyList], пока фрагмент жив. */
        fun Fragment.setResultListener(callback: Presenter, resultKeyList: List<String>)
    }
}
