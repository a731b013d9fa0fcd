/*
 * Performs the main screen's navigation. Most methods get a fragment from MainDependency, or
 * create one, and pass it to open, which adds it over the tabs in the container and pushes it onto
 * the back stack under a tag. recreateActivity restarts the activity task with extras carried
 * over, showCompanyDetails pops back to the tabs, and showCodeReader starts another activity.
 * Methods that need the activity return silently when the AndroidComponent has none.
 */
package ru.evlaria.clients.brand.presentation.main.presentation.router

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.UUID
import ru.evlaria.clients.brand.presentation.main.contract.MainDependency
import ru.evlaria.clients.brand.presentation.main.contract.MainRouter
import ru.evlaria.clients.brand.presentation.main.presentation.presenter.MainPresenter
import ru.evlaria.clients.brand.presentation.main.presentation.view.BrandSettingsFragment
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.barcode_decl.barcodereader.ManualInputStrategy
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationParams
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetOpenChatsParams
import ru.gardetra.sbis.toolbox_decl.linkopener.LinkPreview
import ru.obnera.declaration.feature.citychooser.CityChooserParams
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams
import ru.obnera.declaration.feature.presto_table.ui.PrestoTableOrderParams
import ru.obnera.models.model.CityChooserModel
import timber.log.Timber

/**
 * Роутер главного экрана бренда: экраны открываются поверх вкладок в контейнере [containerId]
 * с возвратом по стеку.
 *
 * @param androidComponent экран, из которого выполняются переходы.
 * @param dependency экраны других модулей.
 * @param containerId контейнер экранов поверх вкладок.
 */
internal class MainRouterImpl(
    private val androidComponent: AndroidComponent,
    private val dependency: MainDependency,
    private val containerId: Int
) : MainRouter {

    /**
     * Passes the current city as the chooser's preselected item, together with the parent company
     * id.
     */
    override fun toCityChooser(cityId: String, cityName: String, parentCompanyId: Int) = open(
        dependency.getCityChooserFragment(
            CityChooserParams(preSelectedItem = CityChooserModel(cityId, cityName), parentCompanyId = parentCompanyId)
        ),
        "city_chooser"
    )

    override fun toCompanyChainChooser(params: CompanyChainChooserParams) =
        open(dependency.getCompanyChainChooserFragment(params), "company_chain_chooser")

    /**
     * Does nothing if the screen currently has no activity.
     */
    override fun recreateActivity(linkPreview: LinkPreview?, autotestIntent: Intent?) {
        val activity = androidComponent.activity ?: return
        // новая задача с той же активити: все экраны загружаются заново
        val intent = Intent.makeRestartActivityTask(activity.componentName)
        // Only the extras of the autotest intent are copied, not its action or data, so whatever
        // the autotest passed as extras survives the restart.
        autotestIntent?.extras?.let(intent::putExtras)
        // This is put after the autotest extras, so the link preview wins if the autotest intent
        // used the same key.
        linkPreview?.let { intent.putExtra(MainPresenter.INTENT_PARAMS, it) }
        // makeRestartActivityTask sets the new-task and clear-task flags, so the old task is
        // cleared. finish ends this activity right away instead of leaving it until the task is
        // cleared.
        activity.startActivity(intent)
        activity.finish()
    }

    override fun showDebugSettingsFragment(sppUuid: UUID, companyName: String) =
        open(BrandSettingsFragment.newInstance(sppUuid, companyName), BrandSettingsFragment.TAG)

    override fun showCompanyDetails() {
        val fm = androidComponent.supportFragmentManager
        // Popping the first entry inclusively removes every back stack entry. For example, with
        // three screens open (entries 0 to 2), popping entry 0 inclusive leaves only the tabs. An
        // empty stack is skipped, and the pop is asynchronous, so the screens are still present
        // when this method returns.
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun showChat(openParams: CRMConsultationParams) =
        open(dependency.createConsultationFragment(openParams), "chat")

    override fun showPrestoTableOrder(params: PrestoTableOrderParams) =
        open(dependency.getPrestoTableOrderFragment(params), "presto_table_order")

    override fun showChatsFromPurchase(params: SabyGetOpenChatsParams) =
        open(dependency.createSabyGetChatsListHostFragment(params), "chats_from_purchase")

    override fun showAuthorizationPanel() =
        open(dependency.getSabyClientsSettingsHostFragment(hasAccordion = false), "authorization")

    /** Сканер кодов модуля сканера; отсканированный код приходит в поток кодов интерактора. */
    override fun showCodeReader(isFromOrderFlow: Boolean, manualInputStrategy: ManualInputStrategy) {
        val activity = androidComponent.activity ?: return
        // getCodeReaderIntent may return null when no reader is available, and then only a warning
        // is logged.
        dependency.getCodeReaderIntent(activity, manualInputStrategy)?.let(activity::startActivity)
            ?: Timber.w("Code reader is not available")
    }

    /**
     * Every fragment-opening method goes through here. A null fragment from MainDependency means
     * the screen is unavailable, so nothing is added.
     */
    private fun open(fragment: Fragment?, tag: String) {
        if (fragment == null) {
            // модуль экрана не подключён
            Timber.w("Screen $tag is not available")
            return
        }
        // add rather than replace keeps the tabs beneath. addToBackStack with the same tag lets
        // Back and showCompanyDetails remove the screen. commit is asynchronous and throws if
        // called after the activity state is saved.
        androidComponent.supportFragmentManager.beginTransaction()
            .add(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}
