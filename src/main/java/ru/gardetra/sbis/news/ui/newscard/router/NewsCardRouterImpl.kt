/*
 * Carries out navigation for the news card through the fragment supplied by `executeOnFragment`
 * from `AbstractSocnetRouter`. Only `showRepost` and `showShareOutDialog` bypass that and call
 * `startActivity` directly. Closing depends on device type. On a tablet it removes the card from
 * the nearest `SubContentProvider`, or failing that from an external
 * `CommunicatorMasterDetailFragment`. Otherwise it pops the back stack or finishes the activity.
 * Opening the repost wizard relies on the card's parent implementing `RepostWizardHolder`, as
 * `NewsCardHostFragment` does. Most other actions delegate to `NewsDependency`.
 */
package ru.gardetra.sbis.news.ui.newscard.router

import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.topauthors.TopAuthorsRatingDetailsFragment
import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.common.util.CommonUtils
import ru.gardetra.sbis.communication_decl.communicator.CommunicatorMasterDetailFragment
import ru.gardetra.sbis.communication_decl.complain.data.ComplainUseCase
import ru.gardetra.sbis.news.IntentUtils
import ru.gardetra.sbis.news.contract.NewsDependency
import ru.gardetra.sbis.news.ui.SubContentProvider
import ru.gardetra.sbis.news.ui.newscard.NewsCardTransferModel
import ru.gardetra.sbis.news.ui.repost.wizard.RepostWizardHolder
import ru.gardetra.sbis.news.ui.repost.wizard.RepostWizardParams
import ru.gardetra.sbis.news.view.votingview.model.InterviewVM
import ru.gardetra.sbis.socnet_common.router.AbstractSocnetRouter
import ru.gardetra.sbis.socnet_common.router.FragmentTransactionAnimations

/**
 * Реализация [NewsCardRouter]
 * @property dependency NewsDependency
 */
class NewsCardRouterImpl(
    /** @SelfDocumented */
    private val dependency: NewsDependency,
    private val isTablet: Boolean
) : AbstractSocnetRouter(), NewsCardRouter {

    /**
     * Nothing happens for a fragment that is not added, so late calls after detachment are
     * ignored.
     */
    override fun closeCard() = executeOnFragment { fragment ->
        if (fragment.isAdded) {
            if (isTablet) {
                // Сначала ищем внутренний контейнер
                val provider = getSubContentProvider(fragment)
                // A sub-content provider takes priority; the external master-detail is asked only
                // when none is found, and if neither exists the call does nothing.
                if (provider != null) {
                    provider.removeSubContent()
                } else {
                    // Если не нашли, то ищем внешний master-detail
                    getExternalMasterDetailProvider(fragment)?.removeDetailFragment()
                }
            } else {
                val activity = fragment.activity
                // The activity finishes only when `popBackStackFragmentIfNeed` returns false. A
                // null activity skips both steps.
                if (activity != null && !popBackStackFragmentIfNeed(activity)) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * If the parent fragment is not a `RepostWizardHolder`, the call silently does nothing.
     */
    override fun openRepostWizard(params: RepostWizardParams) =
        executeOnFragment { fragment ->
            (fragment.parentFragment as? RepostWizardHolder)?.initRepostCreationProcess(params)
        }

    /**
     * Both a container frame id and a company detail fragment are required; if either is null, no
     * navigation happens. The new fragment goes onto the back stack with right-in/right-out
     * animations.
     */
    override fun showChannelCard(channelUuid: UUID) {
        executeOnFragment { fragment ->
            val container = dependency.hierarchyContainerIdProvider?.containerFrameId
            if (container != null) {
                (dependency.companyFragmentProvider?.getCompanyDetailFragment(channelUuid))?.let {
                    fragment.requireActivity().addFragmentWithBackStack(
                        it,
                        container,
                        FragmentTransactionAnimations.rightInRightOutAnimations()
                    )
                }
            }
        }
    }

    /**
     * The complaint dialog is attached to the card's child fragment manager, wrapping the news id
     * as `ComplainUseCase.News`.
     */
    override fun showComplainDialog(newsUuid: UUID) {
        executeOnFragment { fragment ->
            dependency.showComplainDialogFragment(
                fragment.childFragmentManager,
                ComplainUseCase.News(newsUuid)
            )
        }
    }

    override fun showInterviewDetails(model: InterviewVM) {
        executeOnFragment { fragment ->
            dependency.showInterviewDetails(fragment.requireContext(), model)
        }
    }

    override fun showLinkInWebView(url: String, title: String?) {
        executeOnFragment { fragment ->
            dependency.showDocumentLink(fragment.requireContext(), title, url)
        }
    }

    /**
     * The dialog's tag is the class's simple name, and the news id is passed as a string.
     */
    override fun showRatingDetails(newsUuid: UUID) {
        executeOnFragment { fragment ->
            TopAuthorsRatingDetailsFragment.newInstance(newsUuid.toString())
                .show(fragment.childFragmentManager, TopAuthorsRatingDetailsFragment::class.java.simpleName)
        }
    }

    override fun showRepost(uuid: String, transferModel: NewsCardTransferModel) {
        startActivity(IntentUtils.getNewsIntent(uuid, transferModel))
    }

    override fun showShareOutDialog(url: String) {
        startActivity(CommonUtils.getShareLinkDialogIntent(url))
    }

    /**
     * The lookup order is parent fragment, own activity, grandparent fragment, then the parent's
     * activity. The first match is returned, or null if none of the four implements
     * `SubContentProvider`.
     */
    private fun getSubContentProvider(fragment: Fragment): SubContentProvider? {
        // Ищем Master-Detail, который находится внутри
        var subContentProvider: SubContentProvider? = fragment.parentFragment as? SubContentProvider
        if (subContentProvider == null) {
            subContentProvider = fragment.activity as? SubContentProvider
        }
        if (subContentProvider == null) {
            // Поднимаемся на уровень выше по иерархии фрагментов
            subContentProvider = fragment.parentFragment?.parentFragment as? SubContentProvider
            if (subContentProvider == null) {
                val parentFragment = fragment.parentFragment
                if (parentFragment != null) {
                    subContentProvider = parentFragment.activity as? SubContentProvider
                }
            }
        }
        return subContentProvider
    }

    /**
     * Uses the same four-step order as `getSubContentProvider`, including casting the activities
     * to `CommunicatorMasterDetailFragment`. It returns null when nothing matches.
     */
    private fun getExternalMasterDetailProvider(fragment: Fragment): CommunicatorMasterDetailFragment? {
        var masterDetail: CommunicatorMasterDetailFragment? =
            fragment.parentFragment as? CommunicatorMasterDetailFragment
        if (masterDetail == null) {
            masterDetail = fragment.activity as? CommunicatorMasterDetailFragment
        }
        if (masterDetail == null) {
            // Поднимаемся на уровень выше по иерархии фрагментов
            masterDetail = fragment.parentFragment?.parentFragment as? CommunicatorMasterDetailFragment
            if (masterDetail == null) {
                val parentFragment = fragment.parentFragment
                if (parentFragment != null) {
                    masterDetail = parentFragment.activity as? CommunicatorMasterDetailFragment
                }
            }
        }
        return masterDetail
    }
}
