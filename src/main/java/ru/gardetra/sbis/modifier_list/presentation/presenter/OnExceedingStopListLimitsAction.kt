package ru.gardetra.sbis.modifier_list.presentation.presenter

import ru.gardetra.saby.clients.cart.generated.UnavailableCartItem

/** Показывает сообщение о превышении лимитов стоп-листа для недоступных позиций корзины. */
internal class OnExceedingStopListLimitsAction(
    private val presenter: ModifierListPresenter,
    private val unavailableCartItems: ArrayList<UnavailableCartItem>
) : () -> Unit
{
    // Invoked as a plain function, so it fits wherever a () -> Unit callback is expected.
    override fun invoke() {
        presenter.showStopListErrorMessage(unavailableCartItems)
    }
}
