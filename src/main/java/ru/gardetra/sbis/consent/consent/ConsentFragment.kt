package ru.gardetra.sbis.consent.consent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.consent.R
import ru.gardetra.sbis.consent.consent.di.DaggerConsentComponent
import ru.gardetra.sbis.login.common.contract.ConsentDependency
import ru.gardetra.sbis.login.common.data.repository.consent.ConsentRepository
import ru.gardetra.sbis.login.common.utils.ConsentConfig

/**
 * Экран соглашения с условиями сервиса: ответ (принято или нет) получает целевой фрагмент через
 * onActivityResult, его разбирает [extractAgreement]. Зависимости даёт родитель ([ConsentDependency]).
 */
class ConsentFragment : BaseFragment() {

    private lateinit var viewModel: ConsentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = DaggerConsentComponent.factory().create(this, parentFragment as ConsentDependency).viewModel()
        return inflater.inflate(R.layout.consent_fragment, container, false).apply {
            requireViewById<View>(R.id.consent_agree_button).setOnClickListener { viewModel.agree() }
            requireViewById<View>(R.id.disagree_button).setOnClickListener { viewModel.disagree() }
        }
    }

    companion object {
        /** Код ответа соглашения. */
        const val REQUEST_CODE = 0x5c
        internal const val EXTRA_AGREED = "CONSENT_AGREED"
    }
}

/** Передаёт ответ соглашения целевому фрагменту экрана. */
class ConsentRouter(private val fragment: Fragment, private val config: ConsentConfig) {

    @Suppress("DEPRECATION")
    fun sendResult(agreed: Boolean) {
        fragment.targetFragment?.onActivityResult(
            fragment.targetRequestCode, Activity.RESULT_OK, Intent().putExtra(ConsentFragment.EXTRA_AGREED, agreed)
        )
    }
}

/** Согласие: принятое сохраняется ядром, затем ответ уходит экрану, который его запросил. */
class ConsentViewModel(
    internal var router: ConsentRouter,
    val config: ConsentConfig,
    private val repository: ConsentRepository
) : ViewModel() {

    fun agree() {
        viewModelScope.launch {
            repository.accept()
            router.sendResult(true)
        }
    }

    fun disagree() = router.sendResult(false)
}

/**
 * Разобрать ответ экрана соглашения: [onAgreement] получает, принято ли оно; [onFailed] - ответ без
 * решения. Ответы других экранов не разбираются.
 */
fun extractAgreement(requestCode: Int, resultCode: Int, data: Intent?, onAgreement: (Boolean) -> Unit, onFailed: () -> Unit) {
    if (requestCode != ConsentFragment.REQUEST_CODE) return
    if (resultCode == Activity.RESULT_OK && data?.hasExtra(ConsentFragment.EXTRA_AGREED) == true) {
        onAgreement(data.getBooleanExtra(ConsentFragment.EXTRA_AGREED, false))
    } else {
        onFailed()
    }
}
