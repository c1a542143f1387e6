/*
 * Runs the app once so a person can look at it, rather than to assert anything: it launches
 * MainActivity through KlanAppRule and waits for the email screen. It then prints every text in
 * the unmerged semantics tree. Finally it draws the window's decor view into a bitmap and writes
 * it as a PNG file. NATIVE graphics mode makes Robolectric render real pixels, so the saved image
 * shows the drawn screen.
 */
package com.galmelio.fitness

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (its name keeps it out of `mvn test`): starts the stand-in server and the app as a
 * phone starts it (KlanApp, then MainActivity), prints the texts on the first screen and saves a screenshot of it
 * to target/screenshots/klan.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunKlan {
    @get:Rule(order = 0)
    val klan = KlanAppRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        println("Klan runs against the stand-in server at ${klan.server.url()}")
        val scenario = klan.launch()
        compose.waitForText("Enter your email")
        // The unmerged tree lists each child's text separately, and since one node can hold
        // several texts, the lists are flattened into one.
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("On screen:\n" + texts.joinToString("\n") { "  $it" })
        val file = File("target/screenshots/klan.png").absoluteFile
        // Creates the screenshots folder if it is missing, before the file is written.
        file.parentFile.mkdirs()
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            // The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps full colour and
            // alpha.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // PNG is lossless, so the quality argument 100 does not change the output.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot: $file")
    }
}
