package ru.gardetra.sbis.news.contract

import android.content.Context
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.communication_decl.complain.data.ComplainUseCase
import ru.gardetra.sbis.info_decl.news.ui.NewsCompanyFragmentProvider
import ru.gardetra.sbis.news.view.votingview.model.InterviewVM
import ru.gardetra.sbis.socnet_common.util.DocumentLinkOpener
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider

/**
 * Зависимости модуля новостей от других модулей.
 */
interface NewsDependency : DocumentLinkOpener {

    /** Контейнер, в который открываются экраны поверх новости; null - нет. */
    val hierarchyContainerIdProvider: ContainerFrameIdProvider?

    /** Карточки компаний (каналов); null - недоступны. */
    val companyFragmentProvider: NewsCompanyFragmentProvider?

    /** Показать диалог жалобы [useCase] в [fragmentManager]. */
    fun showComplainDialogFragment(fragmentManager: FragmentManager, useCase: ComplainUseCase)

    /** Открыть подробности опроса [model]. */
    fun showInterviewDetails(context: Context, model: InterviewVM)

    /** Открыть документ по ссылке [url] с заголовком [title]. */
    override fun showDocumentLink(context: Context, title: String?, url: String)
}
