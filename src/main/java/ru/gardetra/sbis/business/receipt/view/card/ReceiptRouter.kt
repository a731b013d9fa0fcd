/*
 * Turns receipt-screen navigation requests into commands passed to a RouterCommandRunner, which
 * invokes each command with the ReceiptFragment. Each public method either builds a local
 * extension on ReceiptFragment or uses a command factory, then hands the result to the runner. The
 * actual fragment and dialog work therefore happens inside the runner callback. Feature
 * configuration and the optional video-monitoring feature come from ReceiptDependency.
 */
package ru.gardetra.sbis.business.receipt.view.card

import androidx.fragment.app.FragmentManager

import javax.inject.Inject
import javax.inject.Named

import ru.gardetra.sbis.business.business_decl.receipt.ReceiptDependency
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptFeatureConfiguration
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptParams
import ru.gardetra.sbis.business.receipt.R
import ru.gardetra.sbis.business.receipt.data.Purchase
import ru.gardetra.sbis.business.receipt.view.base.BaseRouter
import ru.gardetra.sbis.business.receipt.view.base.RouterCommandRunner
import ru.gardetra.sbis.business.receipt.view.panel.ProductPanelFragment
import ru.gardetra.sbis.common.util.FragmentByTagFinder
import ru.gardetra.sbis.design_dialogs.dialogs.container.bottomsheet.ContainerBottomSheet
import ru.gardetra.sbis.design_dialogs.dialogs.container.tablet.TabletContainerDialogFragment
import ru.gardetra.sbis.design_dialogs.dialogs.container.tablet.VisualParamsBuilder
import ru.gardetra.sbis.video_monitoring_decl.model.CameraAffiliation
import ru.gardetra.sbis.video_monitoring_decl.model.CameraInfo

/**
 * Роутер экрана чека
 */
class ReceiptRouter @Inject constructor(
    private val runner: RouterCommandRunner<ReceiptFragment>,
    internal val fragmentFinder: FragmentByTagFinder,
    private val receiptDependency: ReceiptDependency,
    @param:Named("isTablet") internal val isTablet: Boolean
) : BaseRouter() {

    /**
     * Read from the dependency on first use, not at construction.
     */
    private val configuration: ReceiptFeatureConfiguration by lazy {
        receiptDependency.featureConfiguration
    }

    /**
     * Закрыть окно
     */
    fun goBack() {
        runner.runCommand(goBackCommand())
    }

    /**
     * Показать панель товара.
     */
    fun showProductPanel(purchase: Purchase, productTag: String, listTag: String?, withNomenclature: Boolean) {
        fun ReceiptFragment.showPanel() {
            val fragmentManager: FragmentManager = childFragmentManager
            // The canonical class name serves as the tag, so only one product panel can exist in
            // this child fragment manager.
            val fragmentTag: String = ProductPanelFragment::class.java.canonicalName!!
            // Skips the whole step when a panel with this tag is already shown or its transaction
            // is still pending, which keeps repeated taps from opening duplicates.
            if (!fragmentFinder.hasAlreadyFragmentOrPendingTransactionWithTag(fragmentManager, fragmentTag)) {
                val builder = ProductPanelFragment.Creator(purchase, withNomenclature)
                // The tablet popup is used only when the device is a tablet and the configuration
                // allows it. It is anchored by productTag within the listTag container and has a
                // fixed width. Every other case gets a bottom sheet.
                val containerDialog = if (isTablet && configuration.supportTabletPanel)
                    TabletContainerDialogFragment()
                        .setVisualParams(
                            VisualParamsBuilder()
                                .horizontalMargin()
                                .autoAnchor(
                                    anchorId = productTag,
                                    containerId = listTag
                                )
                                .fixedWidth(R.dimen.receipt_tablet_product_panel_width)
                                .build()
                        )
                        .setContentCreator(builder)
                else
                    ContainerBottomSheet()
                        .instant(false)
                        .setContentCreator(builder)

                fragmentManager.showDialog(fragmentTag) { containerDialog }
            }
        }
        runner.runCommand { fragment, _ -> fragment.showPanel() }
    }

    /**
     * Переход на связанный чек.
     * @param paymentId идентификатор платежа связанного чека;
     * @param params параметры Receipt-фичи.
     */
    fun showRelatedCheck(paymentId: String, params: ReceiptParams) {
        runner.runCommand(showRelatedCheckCommand(paymentId, this, params))
    }

    /**
     * Переход на экран видеонаблюдения.
     */
    fun showVideoMonitoring(cameras: List<CameraInfo>, saleCompanyId: Int, toolbarTitle: String, toolbarSubtitle: String) {
        fun ReceiptFragment.startVideoMonitoring() {
            // Without the optional feature the call does nothing.
            receiptDependency.videoMonitoringFeature?.let { videoMonitoringFeature ->
                if (videoMonitoringFeature.isSelfContainedVideoPlayerAllowed) {
                    // Here the video player runs in a separate activity started from the feature's
                    // intent; the company id is passed to CameraAffiliation as a string.
                    startActivity(
                        videoMonitoringFeature.getVideoMonitoringIntent(
                            requireContext(),
                            toolbarTitle,
                            toolbarSubtitle,
                            CameraAffiliation.ofCompany(saleCompanyId.toString()),
                            cameras
                        )
                    )
                } else {
                    // The video screen is shown through the manager that holds the receipt
                    // fragment, not nested inside the receipt's own child manager.
                    val fragmentManager: FragmentManager = parentFragmentManager
                    val fragment = videoMonitoringFeature.createFragment(
                        CameraAffiliation.ofCompany(saleCompanyId.toString()),
                        cameras,
                        toolbarTitle,
                        toolbarSubtitle
                    )
                    // The tag falls back to an empty string when the fragment class has no
                    // canonical name, such as an anonymous class.
                    val compatibilityTag = fragment::class.java.canonicalName.orEmpty()
                    fragmentManager.showNewScreenFromRightToLeft(fragment, compatibilityTag)
                }
            }
        }
        runner.runCommand { fragment, _ -> fragment.startVideoMonitoring() }
    }
}
