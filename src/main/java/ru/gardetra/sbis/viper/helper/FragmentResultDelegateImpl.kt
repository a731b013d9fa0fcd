package ru.gardetra.sbis.viper.helper

import androidx.fragment.app.Fragment

/**
 * Слушает результаты в менеджере фрагментов, где фрагмент лежит (результаты соседних экранов),
 * и в его дочернем менеджере (результаты вложенных экранов).
 */
class FragmentResultDelegateImpl : FragmentResultDelegateContract.View {

    override fun Fragment.setResultListener(
        callback: FragmentResultDelegateContract.Presenter,
        resultKeyList: List<String>
    ) {
        resultKeyList.forEach { key ->
            parentFragmentManager.setFragmentResultListener(key, this, callback)
            childFragmentManager.setFragmentResultListener(key, this, callback)
        }
    }
}
