/*
 * Negates the ascending file-name comparison, so names sort in reverse String order.
 */
package app.sort

import app.ocr.model.FileDocument

class FileNameDescComparator : Comparator<FileDocument> {
    override fun compare(o1: FileDocument, o2: FileDocument): Int {
        return o1.file.name.compareTo(o2.file.name) * -1
    }
}
