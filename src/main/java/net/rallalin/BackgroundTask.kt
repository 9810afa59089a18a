/*
 * Runs one of two network jobs on whatever thread executes it, chosen by taskType, with its inputs
 * passed as untyped arguments that each branch casts to the types it needs. Type 0 downloads a
 * JSON object of keys, stores the entry named by kid into a shared ResultRef and then signals a
 * waiting thread through the given lock and condition. Any other type posts log records for a
 * checkout, deletes the local log file when the post succeeds, and then notifies the uploader's
 * completion listener.
 */
package net.rallalin

import android.content.Context
import android.util.Log
import com.zentero.mobile.connect.provider.ProviderMode
import com.zentero.mobile.connect.provider.HttpHelper
import holder.ResultRef
import logging.LogRecord
import logging.LogUploader
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class BackgroundTask(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                with(arg0 as URL) {
                    val result = arg1 as ResultRef
                    val kid = arg2 as String
                    val lock = arg3 as ReentrantLock
                    val condition = arg4 as Condition


                    val connection = openConnection() as HttpURLConnection
                    try {
                        val keysResponse = connection.inputStream.bufferedReader().readText()
                        connection.inputStream.close()
                        val keys = JSONObject(keysResponse)
                        // optString stores an empty string when kid is not a key in the response.
                        result.value = keys.optString(kid)

                    } catch (ex: Exception) {
                        Log.d(PublicKeyLoader::class.java.name, ex.message ?: "Error getting public key")
                    } finally {
                        connection.disconnect()
                        // Signalling in finally wakes the waiter even when the fetch fails; signal
                        // must be called while holding the lock, hence withLock, and it wakes at
                        // most one waiting thread.
                        lock.withLock {
                            condition.signal()
                        }
                    }
                }
            }
            else -> {
                val logger = arg0 as LogUploader
                val logRequestBodies = arg1 as List<LogRecord>
                val context = arg2 as Context
                val connection = arg3 as ProviderMode
                val logFile = arg4 as File

                var logsRequestSuccessful = true
                // The whole batch is posted under the first record's checkout id, so the list must
                // not be empty.
                val checkoutId = logRequestBodies[0].checkoutId
                try {
                    HttpHelper.post(
                        context, connection, String.format(
                            "/v1/checkouts/%s/logs",
                            checkoutId
                        ),
                        logger.createRequestBody(logRequestBodies), null
                    )
                } catch (e: Exception) {
                    if (e.message?.contains("200.300.404") == false) {
                        Log.e("com.zentero.mobile.connect.utils.Logger", "Error: ", e)
                    }
                    // Any failure leaves the log file on disk.
                    logsRequestSuccessful = false
                }

                if (logsRequestSuccessful) {
                    // We can delete the logs file after a successful logs request
                    val deleted: Boolean = logFile.delete()
                    if (!deleted) {
                        // The file can't be deleted
                        Log.e(
                            "com.zentero.mobile.connect.utils.Logger",
                            "Cannot delete the log file: $logFile"
                        )
                    }
                }

                // Called after both a successful and a failed post.
                logger.completionListener?.onComplete()
            }
        }
    }
}
