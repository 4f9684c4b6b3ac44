package kotlinx.coroutines

/** The name the tick registry uses for a coroutine's Job. */
typealias V_2 = Job
