package ru.gardetra.sbis.viewer.decl.slider.source

import android.os.Parcelable

import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Фабрика коллекции слайдера просмотрщика. Parcelable: передаётся в аргументах экрана слайдера.
 */
interface ViewerSliderCollectionFactory : Parcelable {

    /**
     * Создать коллекцию от элемента [anchor] (null — с начала) по [itemsOnPage] элементов на страницу
     * в направлении [direction].
     */
    fun createCollection(anchor: ViewerArgs?, itemsOnPage: Long, direction: ViewerSliderDirection): ViewerSliderCollection
}
