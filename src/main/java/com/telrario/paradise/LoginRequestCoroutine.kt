/*
 * Runs the login request send on the IO dispatcher, suspending the caller until that call returns.
 */
package com.telrario.paradise

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.LoginRequest
import requests.sendLoginRequest

suspend fun LoginRequestCoroutine(activity: LoginActivity, request: LoginRequest) {
	withContext(Dispatchers.IO) {
		sendLoginRequest(
			request,
			activity
		)
	}
}
