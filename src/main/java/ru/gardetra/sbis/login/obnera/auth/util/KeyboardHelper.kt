package ru.gardetra.sbis.login.obnera.auth.util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.design.utils.KeyboardUtils

/** Скрытие клавиатуры экрана по нажатию вне поля ввода. */
interface KeyboardHelper {

    /** Нажатие на контейнер [containerId] экрана [fragment] убирает фокус с поля [inputId] и клавиатуру. */
    fun initKeyboardHelper(fragment: Fragment, @IdRes containerId: Int, @IdRes inputId: Int)
}

/** Реализация [KeyboardHelper]. */
class KeyboardHelperImpl : KeyboardHelper {

    override fun initKeyboardHelper(fragment: Fragment, containerId: Int, inputId: Int) {
        val root = fragment.requireView()
        root.findViewById<android.view.View>(containerId)?.setOnClickListener { container ->
            root.findViewById<android.view.View>(inputId)?.clearFocus()
            KeyboardUtils.hideKeyboard(container)
        }
    }
}
