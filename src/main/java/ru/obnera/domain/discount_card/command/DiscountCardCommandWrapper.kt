package ru.obnera.domain.discount_card.command

import io.reactivex.Completable
import io.reactivex.Observable
import ru.gardetra.sbis.discount_cards.generated.DiscountCardController
import ru.gardetra.sbis.mvp.interactor.BaseInteractor
import ru.obnera.models.model.discountcard.CardInfo
import ru.obnera.models.model.discountcard.map

/**
 * Команды дисконтных карт пользователя: ядро отвечает в фоне, результат приходит в главном потоке.
 */
class DiscountCardCommandWrapper(
    private val controller: Lazy<DiscountCardController> = lazy { DiscountCardController.instance() }
) : BaseInteractor() {

    /** Карты по фильтру [filter]. */
    fun getList(filter: DiscountCardListFilter): Observable<List<CardInfo>> =
        Observable.fromCallable { controller.value.list(filter.companyUuid).map { it.map() } }
            .compose(getObservableBackgroundSchedulers())

    /** Карта [id]; ошибка [NoSuchElementException], если её нет. */
    fun read(id: String): Observable<CardInfo> =
        Observable.fromCallable { controller.value.read(id)?.map() ?: throw NoSuchElementException(id) }
            .compose(getObservableBackgroundSchedulers())

    /** Закрепить или открепить карту [id]. */
    fun setPinned(id: String, pinned: Boolean): Completable =
        Completable.fromAction { controller.value.setPinned(id, pinned) }.compose(completableBackgroundSchedulers)

    /** Удалить фото лицевой ([front]) или обратной стороны карты [id]. */
    fun deleteImage(id: String, front: Boolean): Completable =
        Completable.fromAction { controller.value.deleteImage(id, front) }.compose(completableBackgroundSchedulers)
}
