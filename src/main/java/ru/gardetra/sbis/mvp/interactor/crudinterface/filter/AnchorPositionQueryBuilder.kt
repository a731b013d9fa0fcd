package ru.gardetra.sbis.mvp.interactor.crudinterface.filter

/**
 * Построитель запроса страницы от записи-якоря типа [AnchorModel].
 */
abstract class AnchorPositionQueryBuilder<AnchorModel, Result> :
    ListFilter.Builder<Result, AnchorPositionQueryBuilder<AnchorModel, Result>>() {

    /** Запись, от которой грузится страница; null — с начала. */
    override var mAnchorModel: AnchorModel? = null
}
