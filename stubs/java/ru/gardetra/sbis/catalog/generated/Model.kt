// Stand-in for the native core's catalog Model record (binding ru.gardetra.sbis.catalog.generated): a
// catalog item model; its readers add the fields they read.
package ru.gardetra.sbis.catalog.generated

/** Модель позиции каталога. */
class Model
