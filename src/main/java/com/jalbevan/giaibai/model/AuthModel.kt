/*
 * Request carries a provider's credentials and a device id for sign-in; Response returns the
 * tokens, their lifetime in seconds and the activation status.
 */
package com.jalbevan.giaibai.model

class AuthModel {
    data class Request(
        var authProvider: String,
        var providerKey: String,
        var providerAccessCode: String,
        var deviceId: String
    )

    data class Response(
        var accessToken: String,
        var encryptedAccessToken: String,
        var expireInSeconds: Int,
        var waitingForActivation: Boolean
    )
}
