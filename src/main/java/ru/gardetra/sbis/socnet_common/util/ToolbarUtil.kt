package ru.gardetra.sbis.socnet_common.util

import android.view.View
import android.widget.TextView
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.topNavigation.view.SbisTopNavigationView
import ru.gardetra.sbis.socnet_common.R

/** Добавляет в шапку вторую правую кнопку с иконкой [icon]. */
fun SbisTopNavigationView.addRightButton2(icon: SbisMobileIcon.Icon): View = TextView(context).apply {
    id = R.id.socnet_top_navigation_right_button2
    text = icon.character.toString()
    contentDescription = icon.name
    addRightItem(this)
}

/** Вторая правая кнопка шапки; null - её не добавляли. */
fun SbisTopNavigationView.getRightButton2(): View? = findViewById(R.id.socnet_top_navigation_right_button2)
