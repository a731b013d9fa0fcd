/*
 * Hosts the news card fragment as a child and passes back presses, keyboard measurements, option
 * picks and dialog answers either to that child or to a repost wizard. On first creation it adds
 * the card fragment under a fixed tag. On every view creation it builds a new wizard from the
 * arguments' transfer model, the tablet flag and a router bound to this fragment, then restores
 * the wizard's state from the saved bundle. The wizard is destroyed in `onDestroyView`, so its
 * lifetime follows the view rather than the fragment. While no view exists, every wizard call here
 * is a no-op.
 */
package ru.gardetra.sbis.news.ui.newscard.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic
import ru.gardetra.sbis.base_components.fragment.FragmentBackPress
import ru.gardetra.sbis.common.util.AdjustResizeHelper
import ru.gardetra.sbis.common.util.DeviceConfigurationUtils
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.modalwindows.optionscontent.universal.immutable.UniversalImmutableOptionsContentFragment
import ru.gardetra.sbis.news.NewsActivity
import ru.gardetra.sbis.news.R
import ru.gardetra.sbis.news.ui.newscard.NewsCardFragment
import ru.gardetra.sbis.news.ui.newscard.NewsCardTransferModel
import ru.gardetra.sbis.news.ui.repost.wizard.NewsRepostWizard
import ru.gardetra.sbis.news.ui.repost.wizard.RepostWizardHolder
import ru.gardetra.sbis.news.ui.repost.wizard.RepostWizardParams
import ru.gardetra.sbis.news.ui.repost.wizard.RepostWizardRouter
import ru.gardetra.sbis.socnet.generated.PublicationDestination
import ru.gardetra.sbis.socnet_common.util.dispatchChildKeyboardEvents
import ru.gardetra.sbis.socnet_common.util.SocnetThemeUtil

/**
 * Контейнерный  фрагмент карточки новости
 *
 * @see NewsCardFragment
 */
class NewsCardHostFragment : Fragment(),
    FragmentBackPress,
    AdjustResizeHelper.KeyboardEventListener,
    RepostWizardHolder,
    UniversalImmutableOptionsContentFragment.OptionListener,
    PopupConfirmation.DialogYesNoWithTextListener {

    /**
     * Обработчик репоста.
     */
    private var repostWizard: NewsRepostWizard? = null

    /**
     * Признак того, что приложение работает на планшете и в аргументах передан флаг tablet_action.
     */
    private val isTablet: Boolean
        get() = DeviceConfigurationUtils.isTablet(requireContext())
                && arguments?.getBoolean("tablet_action") == true


    override fun finishRepostCreationProcess() {
        repostWizard?.onPassFinalRepostCreationStage()
    }

    override fun initRepostCreationProcess(params: RepostWizardParams) {
        repostWizard?.startRepostCreationProcess(params)
    }

    /**
     * An active repost flow always consumes the back press. Otherwise the press goes to the child
     * found by the literal tag, which must match the tag used when adding it in `onCreateView`.
     * The result is false when that child is missing or does not implement `FragmentBackPress`.
     */
    override fun onBackPressed(): Boolean {
        val fm = childFragmentManager
        return when {
            repostWizard?.isOnRepostCreation == true -> {
                repostWizard?.handleBackPress()
                true
            }
            else -> (fm.findFragmentByTag("NewsCardFragment.FRAGMENT_TAG") as? FragmentBackPress)?.onBackPressed()
                ?: false
        }
    }

    /**
     * Устанавливаем флаг на прозрачность статус-бара.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as? NewsActivity)?.let(SocnetThemeUtil::setupTransparentInsetStatusBar)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.news_fragment_container, container, false)

        // The child is added only without saved state, because after recreation the child fragment
        // manager restores it and adding it again would duplicate it. With null arguments, no card
        // fragment is added at all.
        if (savedInstanceState == null) {
            arguments?.apply {
                val cardFragment = NewsCardFragment.newInstance(this)
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.news_content_container, cardFragment, "NewsCardFragment.FRAGMENT_TAG")
                    .commit()
            }
        }

        // A new wizard is created for each view. The transfer model is null when the extra is
        // absent.
        repostWizard = NewsRepostWizard(
            arguments?.getParcelable<NewsCardTransferModel>("NewsActivity.TRANSFER_MODEL_EXTRA"),
            isTablet,
            RepostWizardRouter(this)
        )
        // State is restored only after the wizard has been constructed, since it is the object
        // that receives it.
        savedInstanceState?.apply { repostWizard?.onRestoreInstanceState(this) }
        return view
    }

    override fun onDestroyView() {
        repostWizard?.destroy()
        super.onDestroyView()
    }

    /**
     * Keyboard measurements go to child fragments, with the boolean telling them whether the
     * keyboard is opening or closing.
     */
    override fun onKeyboardCloseMeasure(keyboardHeight: Int): Boolean =
            dispatchChildKeyboardEvents(this, keyboardHeight, false)

    override fun onKeyboardOpenMeasure(keyboardHeight: Int): Boolean =
            dispatchChildKeyboardEvents(this, keyboardHeight, true)

    /**
     * Defers to the listener interface's default implementation, so the wizard never sees a "no"
     * answer.
     */
    override fun onNo(requestCode: Int, text: String?) {
        super<PopupConfirmation.DialogYesNoWithTextListener>.onNo(requestCode, text)
    }

    /**
     * The option value is treated as an ordinal of `PublicationDestination`: 0 selects the first
     * constant. A value matching no ordinal makes `first` throw `NoSuchElementException`.
     */
    override fun onOptionClick(optionValue: Int) {
        repostWizard?.apply {
            onPassRecipientTypeSelectionStage(PublicationDestination.values().first { it.ordinal == optionValue })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Wizard state is written into the same bundle after the fragment's own state.
        repostWizard?.onSaveInstanceState(outState)
    }

    /**
     * Only the request code reaches the wizard; the dialog text is ignored.
     */
    override fun onYes(requestCode: Int, text: String?) {
        repostWizard?.apply { handleDialogRequestCode(requestCode) }
    }

    override fun showReSelectionRecipientsFragment() {
        repostWizard?.onRepeatRecipientSelectionStage()
    }

    companion object {

        /**
         * Фабрика для создания экземпляра фрагмента заметки
         *
         * @see NewsCardFragment.newInstance
         */
        @JvmStatic
        fun newInstance(args: Bundle?) = NewsCardHostFragment().apply {
            this.arguments = args
        }
    }
}
