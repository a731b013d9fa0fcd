package ru.gardetra.sbis.attachments.base.presentation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.common.util.hasFragmentOrPendingTransaction

/**
 * Добавить фрагмент, созданный [create], под тегом [tag], если такого ещё нет (окна показываются).
 */
internal fun FragmentManager.addFragment(tag: String, create: () -> Fragment) {
    if (hasFragmentOrPendingTransaction(tag)) return
    when (val fragment = create()) {
        is DialogFragment -> fragment.show(this, tag)
        else -> beginTransaction().add(fragment, tag).commit()
    }
}
