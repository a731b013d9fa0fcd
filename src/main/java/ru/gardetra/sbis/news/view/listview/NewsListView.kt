/*
 * List view whose information view shows stubs. PreparedInformationContent is replaced by what
 * stubContentFactory builds from its type, and any other content is shown as given.
 */
package ru.gardetra.sbis.news.view.listview

import android.content.Context
import android.util.AttributeSet
import ru.gardetra.sbis.design.list_utils.AbstractListView
import ru.gardetra.sbis.design.text_span.SimpleInformationView

/** Список новостей с заглушкой; подготовленные заглушки ([PreparedInformationContent]) делает [stubContentFactory]. */
class NewsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractListView<SimpleInformationView, SimpleInformationView.Content>(context, attrs) {

    override val informationView = SimpleInformationView(context)

    /** Источник текстов подготовленных заглушек. */
    var stubContentFactory: DefaultStubViewContentFactory? = null

    init {
        addInformationView()
    }

    override fun SimpleInformationView.showContent(content: SimpleInformationView.Content) {
        // Without a factory, the prepared content itself is shown, with the null texts it was
        // created with.
        this.content = (content as? PreparedInformationContent)?.let { stubContentFactory?.create(it.type) } ?: content
    }
}
