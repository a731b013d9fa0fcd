package ru.gardetra.sbis.viewer.decl.slider.source

/**
 * Коллекция элементов слайдера просмотрщика, подгружаемая страницами.
 */
interface ViewerSliderCollection {

    /** Подписать обсервер; коллекция грузит первую страницу и сообщает ему изменения. */
    fun setObserver(observer: ViewerSliderCollectionObserver)

    /** Загрузить страницу после элемента [anchorIndex]. */
    fun loadNext(anchorIndex: Long)

    /** Загрузить страницу перед элементом [anchorIndex]. */
    fun loadPrevious(anchorIndex: Long)

    /** Перечитать коллекцию. */
    fun refresh()

    /** Освободить коллекцию. */
    fun dispose()
}
