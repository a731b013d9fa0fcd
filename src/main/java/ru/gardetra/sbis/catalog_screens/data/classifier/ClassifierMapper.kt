/*
 * Converts a generated MuViewModel into a Classifier, passing its fields in constructor order.
 */
package ru.gardetra.sbis.catalog_screens.data.classifier

import ru.gardetra.sbis.catalog.mu.crud.generated.MuViewModel

object ClassifierMapper {

    fun toData(classifier: MuViewModel): Classifier {
        // A null nodeType becomes false, so isFolder from this mapper is never null; a missing
        // parent gives a null parent id.
        return Classifier(
            classifier.id,
            classifier.nodeType == true,
            classifier.parent?.field0,
            classifier.code,
            classifier.name,
            classifier.shortName
        )
    }
}
