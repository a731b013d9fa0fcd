package ru.gardetra.sbis.catalog_decl.catalog

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Обработчик штрихкодов, полученных каталогом от сканера; публикует внешний модуль.
 */
interface BarcodeReceiveHandler : Feature
