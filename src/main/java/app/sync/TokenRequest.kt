package app.sync

/**
 * Body of POST user/device-token: the device's push token.
 */
data class TokenRequest(val token: String)
