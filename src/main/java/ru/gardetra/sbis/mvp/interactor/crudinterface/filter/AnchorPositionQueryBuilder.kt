package ru.gardetra.sbis.mvp.interactor.crudinterface.filter

/**
 * Построитель запроса страницы от записи-якоря типа [AnchorModel].
 */
abstract class AnchorPositionQueryBuilder<AnchorModel, Result> :
    ListFilter.Builder<Result, AnchorPositionQueryBuilder<AnchorModel, Result>>() {

    /** Запись, от которой грузится страница; null — с начала. */
    override var mAnchorModel: AnchorModel? = null

    /** Якорь страницы: элемент, от которого читается страница; null - первая страница. */
    fun anchorModel(anchorModel: AnchorModel?): AnchorPositionQueryBuilder<AnchorModel, Result> = apply {
        mAnchorModel = anchorModel
    }
}
