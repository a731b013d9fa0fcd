/*
 * A dialog fragment that keeps its settings in the arguments bundle: a Serializable or Parcelable
 * content creator and an instant flag. onCreateView supplies a FrameLayout with a fixed id.
 * onViewCreated adds the creator's fragment there as a child unless one is already present, and
 * onStart drops the window animation when instant is set. Because the settings live in arguments,
 * they come back when the fragment is recreated.
 */
package ru.gardetra.sbis.design_dialogs.dialogs.container.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design_dialogs.dialogs.container.Container
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreator
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable

/**
 * Диалог-контейнер: показывает фрагмент, созданный фабрикой содержимого из аргументов.
 */
abstract class BaseContainerDialogFragment : DialogFragment(), Container.Closeable, Container.Showable {

    /** Показывать окно без анимации. */
    protected var isInstant: Boolean
        get() = arguments?.getBoolean(ARG_INSTANT) ?: false
        set(value) = args().putBoolean(ARG_INSTANT, value)

    /** Задаёт фабрику содержимого [creator]. */
    fun setContentCreator(creator: ContentCreator): BaseContainerDialogFragment = apply {
        // Both overloads write the same key, so the last call decides which creator is used.
        args().putSerializable(ARG_CREATOR, creator)
    }

    /** Задаёт фабрику содержимого [creator]. */
    fun setContentCreator(creator: ContentCreatorParcelable): BaseContainerDialogFragment = apply {
        args().putParcelable(ARG_CREATOR, creator)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.design_dialogs_container_content }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the earlier child, and this check
        // keeps a second copy from being added. commitNow adds the child synchronously.
        if (childFragmentManager.findFragmentById(R.id.design_dialogs_container_content) == null) {
            createContent()?.let { childFragmentManager.beginTransaction().add(R.id.design_dialogs_container_content, it).commitNow() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Zero as the animation style turns off the window animation. dialog is null when the
        // fragment shows no dialog.
        if (isInstant) dialog?.window?.setWindowAnimations(0)
    }

    override fun closeContainer() = dismiss()

    override fun showContent() {
        // Before the view exists this does nothing.
        view?.isVisible = true
    }

    /**
     * With no creator in arguments, the result is null and no child fragment is added.
     */
    @Suppress("DEPRECATION")
    private fun createContent() = when (val creator = arguments?.get(ARG_CREATOR)) {
        is ContentCreatorParcelable -> creator.createFragment()
        is ContentCreator -> creator.createFragment()
        else -> null
    }

    /**
     * An empty bundle is created and set on first use, so the setters can write before any
     * arguments exist.
     */
    protected fun args(): Bundle = arguments ?: Bundle().also { arguments = it }

    private companion object {
        const val ARG_CREATOR = "CONTAINER_CONTENT_CREATOR"
        const val ARG_INSTANT = "CONTAINER_INSTANT"
    }
}
