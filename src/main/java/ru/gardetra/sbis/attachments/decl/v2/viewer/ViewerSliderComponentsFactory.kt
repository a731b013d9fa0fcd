package ru.gardetra.sbis.attachments.decl.v2.viewer

import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollectionFactory

/**
 * Фабрика составляющих слайдера просмотрщиков, открываемого из списка вложений с параметрами [PARAMS].
 */
interface ViewerSliderComponentsFactory<PARAMS : AttachmentListParams> {

    /** Маппер вложений списка [params] в аргументы просмотрщиков. */
    fun createViewerArgsMapper(params: PARAMS): ViewerArgsMapper

    /** Фабрика коллекции слайдера по списку [params]. */
    fun createCollectionFactory(params: PARAMS): ViewerSliderCollectionFactory
}
