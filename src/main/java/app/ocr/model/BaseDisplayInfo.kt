/*
 * Base class for recognition results that turn themselves into ordered rows of label and value for
 * display.
 */
package app.ocr.model

import org.apache.commons.collections4.map.LinkedMap

abstract class BaseDisplayInfo {
    abstract fun toDisplayMap(): LinkedMap<String, String>
}
