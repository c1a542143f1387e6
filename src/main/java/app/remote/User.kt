package app.remote

/**
 * The signed-in user as SessionStore.userFlow gives it.
 */
data class User(val id: Int, val name: String, val email: String, val password: String)
