package ru.gardetra.sbis.showcase.payment_settings.presentation.presenter

/**
 * Пустое действие при обработке результата фрагмента.
 */
internal object OnFragmentResultEmptyAction : () -> Unit {
	/**
	 * Used where a result callback is required but no follow-up is needed.
	 */
	override fun invoke() {
		// no-op
	}
}
