package app.log

/**
 * Both methods ignore their argument, so calls here produce no output.
 */
class LogHelper {
    companion object {
        fun error(tag: String) {
        }

        fun debug(tag: String) {
        }

        /** The result screens' events, under the names they use: like debug, they give no output. */
        fun record(tag: String) = debug(tag)

        fun setType(tag: String) = debug(tag)

        fun log(tag: String) = debug(tag)

        val logger get() = this
    }
}
