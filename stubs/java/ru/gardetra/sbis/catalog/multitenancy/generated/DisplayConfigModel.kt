// Stand-in for the native core's DisplayConfigModel record (binding ru.gardetra.sbis.catalog.multitenancy.generated):
// the display configuration of a catalog; its readers add the fields they read.
package ru.gardetra.sbis.catalog.multitenancy.generated

/** Настройки отображения каталога. */
class DisplayConfigModel
