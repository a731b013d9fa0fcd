package ru.gardetra.sbis.mvp.interactor.crudinterface.filter

/**
 * Построитель запроса страницы, отсчитываемой от якорного элемента (mAnchorModel):
 * без якоря запрашивается первая страница.
 */
abstract class AnchorPositionQueryBuilder<ANCHOR, FILTER> : ListFilter.Builder<ANCHOR, FILTER>()
