package ru.gardetra.sbis.viewer.decl.viewer

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фасад просмотрщика одного вида содержимого, публикуемый модулем для слайдера просмотрщиков.
 */
interface ViewerFacade : Feature
