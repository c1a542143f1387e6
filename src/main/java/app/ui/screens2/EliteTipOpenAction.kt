/*
 * Callback that opens the tip's web_url through an ACTION_VIEW intent. When web_url is blank it
 * opens a fixed community URL instead.
 */
package app.ui.screens2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galmelio.fitness.data.remote.dto.EliteTip

class EliteTipOpenAction(
    private val tip: EliteTip,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        val fallback = "https://community.example/community"
        val targetUrl = tip.web_url.takeIf { it.isNotBlank() } ?: fallback
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)))
    }
}
