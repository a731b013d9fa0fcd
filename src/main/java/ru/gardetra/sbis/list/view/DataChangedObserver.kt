package ru.gardetra.sbis.list.view

/**
 * Получатель вставок элементов в список ([SbisList]) — например, чтобы удержать список вверху.
 */
interface DataChangedObserver {

    /** В список вставлено [itemCount] элементов с позиции [positionStart]. */
    fun onItemRangeInserted(positionStart: Int, itemCount: Int, provider: ItemVisibilityPositionProvider)

    /** Видимые позиции списка. */
    interface ItemVisibilityPositionProvider {

        /** Позиция первого видимого элемента; [androidx.recyclerview.widget.RecyclerView.NO_POSITION], если его нет. */
        fun findFirstVisibleItemPosition(): Int
    }
}
