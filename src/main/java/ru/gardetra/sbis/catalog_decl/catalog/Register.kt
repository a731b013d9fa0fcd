package ru.gardetra.sbis.catalog_decl.catalog

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.DefaultFragmentContract

/**
 * Подписать [fragment] на результаты фрагментов контракта, которые он показывает в своём
 * childFragmentManager: каждый результат передаётся в [onResult]. Можно вызывать и до присоединения
 * фрагмента: подписка делается при его создании.
 *
 * @return фабрика фрагмента контракта
 */
fun <F, R> DefaultFragmentContract<F, R>.register(fragment: Fragment, onResult: (R) -> Unit): F {
    fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            fragment.childFragmentManager.setFragmentResultListener(requestKey, fragment) { _, bundle ->
                onResult(extractResult(bundle))
            }
        }
    })
    return factory
}

/** То же, что [DefaultFragmentContract.register], с контрактом первым аргументом. */
@JvmName("registerContract")
fun <F, R> register(contract: DefaultFragmentContract<F, R>, parentOwner: Fragment, onResult: (R) -> Unit): F =
    contract.register(parentOwner, onResult)
