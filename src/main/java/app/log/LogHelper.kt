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
    }
}
