/*
 * Sorts by file name in case-sensitive String order, so "B" comes before "a".
 */
package app.sort

import app.ocr.model.FileDocument

class FileNameAscComparator : Comparator<FileDocument> {
    override fun compare(o1: FileDocument, o2: FileDocument): Int {
        return o1.file.name.compareTo(o2.file.name)
    }
}
