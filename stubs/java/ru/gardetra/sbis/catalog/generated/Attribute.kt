// Stand-in for the native core's catalog Attribute record (binding ru.gardetra.sbis.catalog.generated):
// an item's characteristic (such as a service's duration); its readers compare it only as a whole.
package ru.gardetra.sbis.catalog.generated

/** Характеристика позиции каталога. */
class Attribute
