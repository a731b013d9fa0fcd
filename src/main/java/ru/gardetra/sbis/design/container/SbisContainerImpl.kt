package ru.gardetra.sbis.design.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Контейнер окна: диалог, содержимое которого создаёт [contentFactory].
 * Содержимое не переживает пересоздание экрана: восстановленный без него контейнер закрывается.
 */
class SbisContainerImpl : DialogFragment() {

    /** Создаёт view содержимого для контейнера. */
    internal var contentFactory: ((SbisContainerImpl, LayoutInflater, ViewGroup?) -> View)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (contentFactory == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        contentFactory?.invoke(this, inflater, container)
}
