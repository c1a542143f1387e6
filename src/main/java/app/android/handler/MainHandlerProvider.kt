/*
 * Supplies main-looper Handlers through a shared function object; each call builds a new Handler.
 */
package app.android.handler

import android.os.Handler
import android.os.Looper

class MainHandlerProvider : () -> Handler {
    companion object {
        val mainLooperHandler = MainHandlerProvider()
    }

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
