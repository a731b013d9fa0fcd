// Stand-in for the cashbox application that hosts the catalog card in a retail build: its hardware barcode
// scanner (StandInScanner, fed with codes by a run or a test), its media selector service, the data source of
// receipt lines (StandInSaleNomenclatureDataSource over the stand-in core's records, scales in StandInScales)
// and the compositions and cook comments of receipt lines (StandInLineExtras), its receipts for the receipt screen
// (StandInReceipts) and the video monitoring of its sale points (StandInVideoMonitoring). The sample shop has no
// cashbox of its own.
package ru.gardetra.sbis.stubs.cashbox

import ru.gardetra.retail.compositions_decl.CompositionsFeature
import ru.gardetra.sbis.barcode_decl.barcodereader.BarcodeReaderFeature
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptFeatureConfiguration
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptSource
import ru.gardetra.sbis.catalog_card.comment.CommentFeatureProvider
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.nom.image_selection.MediaSelectionFeature
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.stubs.video.StandInVideoMonitoring
import ru.gardetra.sbis.video_monitoring_decl.VideoMonitoringFeature

/** Плагин кассового приложения, в которое встроена карточка товара. */
object CashboxHostPlugin : BasePlugin<Unit>() {

    private val mediaSelection = object : MediaSelectionFeature {}

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(BarcodeFeature::class.java) { StandInScanner },
        FeatureWrapper(MediaSelectionFeature::class.java) { mediaSelection },
        FeatureWrapper(SaleNomenclatureDataSource.Provider::class.java) { StandInSaleNomenclatureDataSource.provider },
        FeatureWrapper(CompositionsFeature.DataSource.Provider::class.java) { StandInLineExtras.compositionsSource },
        FeatureWrapper(CompositionsFeature.Presentation.Provider::class.java) { StandInLineExtras.compositionsPresentation },
        FeatureWrapper(CommentFeatureProvider::class.java) { StandInLineExtras.cookComments },
        FeatureWrapper(ReceiptSource::class.java) { StandInReceipts },
        FeatureWrapper(ReceiptFeatureConfiguration::class.java) { StandInReceipts },
        FeatureWrapper(VideoMonitoringFeature::class.java) { StandInVideoMonitoring }
    )

    /** Экран сканирования камерой, который сканер кассы отдаёт экранам. */
    internal var barcodeReader: FeatureProvider<BarcodeReaderFeature>? = null

    override val dependency: Dependency = Dependency.Builder()
        .optional(BarcodeReaderFeature::class.java, ::barcodeReader)
        .build()

    override val customizationOptions = Unit
}
