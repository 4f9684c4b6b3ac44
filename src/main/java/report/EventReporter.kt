/*
 * For example, report("scan") writes the line "event:scan" through Logger.
 */
package report

import com.tools.app.utils.Logger

/** Records that a feature was used; the app keeps no analytics service, so the event is logged. */
object EventReporter {
    fun report(tag: String) {
        Logger.log("event:$tag")
    }
}
