package app.api

import kotlinx.coroutines.Dispatchers

/** The dispatcher the backend calls run on. */
object AppDispatchers {
    /**
     * Backed by a shared thread pool meant for blocking work such as network calls.
     */
    val io = Dispatchers.IO
}
