/*
 * Sorts oldest first. When both items have a document it compares their editTime, otherwise it
 * compares each file's last-modified time.
 */
package app.sort

import app.ocr.model.FileDocument

class EditTimeAscComparator : Comparator<FileDocument> {
    override fun compare(o1: FileDocument, o2: FileDocument): Int {
        val doc1 = o1.document
        val doc2 = o2.document
        if (doc2 != null && doc1 != null) {
            return doc1.editTime.compareTo(doc2.editTime)
        }
        return o1.file.lastModified().compareTo(o2.file.lastModified())
    }
}
