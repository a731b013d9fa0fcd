package ru.gardetra.sbis.catalog_screens.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.presentation.widget.search.SearchPanel
import ru.gardetra.sbis.crud4.ListComponentView
import ru.gardetra.sbis.design.breadcrumbs.CurrentFolderView
import ru.gardetra.sbis.design.toolbar.Toolbar
import ru.gardetra.sbis.design.view.input.searchinput.SearchInput

/** Привязка разметки без переменных: корень и найденные в нём view. */
abstract class LayoutBinding(private val root: View) : ViewBinding {

    override fun getRoot(): View = root

    /** Создаёт привязку [create] разметки [layout]. */
    abstract class Factory<B : LayoutBinding>(@LayoutRes private val layout: Int, private val create: (View) -> B) {

        /** Привязка разметки, добавленной в [parent] при [attachToParent]. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): B =
            create(inflater.inflate(layout, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}

/** Экран списка по умолчанию: шапка, текущая папка, поиск и список. */
abstract class DefaultListBinding(root: View) : LayoutBinding(root) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)!!
    val currentFolder: CurrentFolderView = root.findViewById(R.id.current_folder)!!
    val searchPanel: SearchInput = root.findViewById(R.id.search_panel)!!
    val list: ListComponentView = root.findViewById(R.id.list)!!
}

/** Экран списка для розницы: кнопка закрытия, поиск, список и заголовок. */
abstract class RetailListBinding(root: View) : LayoutBinding(root) {
    val closeButton: View = root.findViewById(R.id.close_button)!!
    val searchPanel: SearchPanel = root.findViewById(R.id.search_panel)!!
    val list: ListComponentView = root.findViewById(R.id.list)!!
    val title: TextView = root.findViewById(R.id.title)!!
}
