/*
 * Sorts newest first by swapping the operands. It uses document editTime when both items have one,
 * otherwise each file's last-modified time.
 */
package app.sort

import app.ocr.model.FileDocument

class EditTimeDescComparator : Comparator<FileDocument> {
    override fun compare(o1: FileDocument, o2: FileDocument): Int {
        val doc1 = o1.document
        val doc2 = o2.document
        if (doc2 != null && doc1 != null) {
            return doc2.editTime.compareTo(doc1.editTime)
        }
        return o2.file.lastModified().compareTo(o1.file.lastModified())
    }
}
