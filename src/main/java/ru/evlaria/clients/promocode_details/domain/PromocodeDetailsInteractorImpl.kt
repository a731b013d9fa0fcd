/*
 * Wraps the promocode and wallet providers so that both requests subscribe on the io scheduler and
 * deliver on the Android main thread, where results can touch views directly. The wallet link
 * always uses the UUID given at construction, while getDetails takes its UUID on each call.
 */
package ru.evlaria.clients.promocode_details.domain

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.evlaria.clients.domain.obnera_domain_google_pay_wallet.GPayWalletCommandProvider
import ru.evlaria.clients.promocode_details.contract.internal.PromocodeDetailsInteractor
import ru.obnera.domain.promocode.PromocodeCommandProvider
import ru.obnera.models.model.Promocode

/** Промокод [promocodeUuid] из команд промокодов и его ссылка кошелька. */
internal class PromocodeDetailsInteractorImpl(
    private val promocodeUuid: UUID,
    private val promocodes: PromocodeCommandProvider,
    private val wallet: GPayWalletCommandProvider
) : PromocodeDetailsInteractor {

    override fun getDetails(uuid: UUID): Single<Promocode> =
        promocodes.wrapper.getDetails(uuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun getGPayPromocodeWalletLink(): Maybe<String> =
        wallet.getPromocodeWalletLink(promocodeUuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
