package ru.gardetra.sbis.notification_settings.ui.main_screen.section

import androidx.fragment.app.Fragment

/** Экран [fragment], в списке которого показываются секции: по его жизни секции загружают данные. */
internal class FragmentListSectionHolder(val fragment: Fragment)
