package ru.gardetra.sbis.catalog_screens.presentation.units.editpacks.contract

/** Экран, который открывает окно упаковки [ru.gardetra.sbis.catalog_screens.presentation.units.editpacks.view.EditPackNomenclatureDialogFragment]. */
interface EditPackNomenclatureHostContract
