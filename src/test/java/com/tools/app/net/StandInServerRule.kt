/*
 * Gives tests one server address for the JVM: the lazy url starts StandInServer on its first read,
 * and before() writes that address to stub.host each time the rule runs.
 */
package com.tools.app.net

import org.junit.rules.ExternalResource
import stubs.server.StandInServer

/**
 * Starts the stand-in server once, on a free local port, and points every host the app names at it
 * (system property stub.host). In a test: `@get:Rule val server = StandInServerRule()`.
 */
class StandInServerRule : ExternalResource() {
    override fun before() {
        System.setProperty("stub.host", url)
    }

    companion object {
        /**
         * Lazy, so the server starts only once, however many rules and classes read url.
         */
        val url: String by lazy { "http://127.0.0.1:" + StandInServer.start().address.port }
    }
}
