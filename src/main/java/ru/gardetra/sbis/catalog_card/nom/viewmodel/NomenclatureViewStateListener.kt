/*
 * Declares the card's clicks. NomenclatureViewState implements them by delegating to the listener
 * it receives, and hands six of them to its body view state as callbacks.
 */
package ru.gardetra.sbis.catalog_card.nom.viewmodel

/**
 * Нажатия на карточке номенклатуры, которые состояние [NomenclatureViewState] передаёт вью модели.
 */
interface NomenclatureViewStateListener {

    fun onClickBack()

    fun onClickMenu()

    fun onClickSave()

    fun onClickRemove()

    fun onClickAddImage()

    fun onClickCodes()

    fun onClickUnits()

    fun onClickBalance()

    fun onClickWhReports()

    fun onClickVatRate()

    fun onClickNomType()

    fun onClickNomenclatureCategory()

    fun onClickResetNomenclatureCategory()

    fun onClickMarkedProductionGroup()

    fun onClickMarkedProductionType()
}
