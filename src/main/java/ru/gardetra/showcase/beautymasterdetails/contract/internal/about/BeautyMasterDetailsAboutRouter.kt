package ru.gardetra.showcase.beautymasterdetails.contract.internal.about

import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderArgs

/**
 * Переходы вкладки "О специалисте".
 */
internal interface BeautyMasterDetailsAboutRouter {

    /** Просмотр фото [args]. */
    fun openViewerSliderView(args: ViewerSliderArgs)
}
