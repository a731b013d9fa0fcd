package ru.gardetra.sbis.base_components.adapter

import android.os.Bundle
import ru.obnera.pagination.SabyClientsPaginationAdapter

/**
 * Адаптер списка, который догружается в обе стороны: страница может заменить часть списка без
 * перерисовки ([setDataWithoutNotify]); состояние элементов сохраняется вместе с экраном.
 */
abstract class BaseTwoWayPaginationAdapter<T> : SabyClientsPaginationAdapter<T>() {

    /** Заменить элементы с позиции [offset] на [dataList], не сообщая списку. */
    open fun setDataWithoutNotify(dataList: MutableList<T>?, offset: Int) {
        val data = dataList.orEmpty()
        val kept = mContent.take(offset.coerceIn(0, mContent.size))
        mContent = ArrayList(kept + data)
    }

    /** Сохранить состояние элементов в [outState]. */
    open fun onSavedInstanceState(outState: Bundle) = Unit

    /** Восстановить состояние элементов из [savedInstanceState]. */
    open fun onRestoreInstanceState(savedInstanceState: Bundle) = Unit
}
