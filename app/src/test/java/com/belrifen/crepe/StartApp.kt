/*
 * Runs the app once as a command rather than as a check: it starts RecipesServer on a port the
 * system picks, reading the settings file named by -Dsettings or the default path, and points the
 * app at it through the recipes.baseUrl property. It then launches, saves a screenshot and prints
 * the current screen, its texts and intents meant for other apps. The server is stopped in
 * finally, even when the launch fails.
 */
package com.belrifen.crepe

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

import org.robolectric.annotation.GraphicsMode
import recipes.server.RecipesServer
import java.io.File
import java.nio.file.Paths

/**
 * The start command (see README): the app on a phone that Robolectric plays, against the recipes
 * server stand-in. -Duri=<link> opens a link as a tap would.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [StoreReviewStandIn::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val settings = System.getProperty("settings") ?: "../stubs/recipes/server/settings.json"
        val server = RecipesServer.start(0, Paths.get(settings))
        System.setProperty("recipes.baseUrl", "http://127.0.0.1:${server.port()}")
        try {
            val host = PhoneHost()
            val activity = host.launch(host.launcherIntent(System.getProperty("uri")))
            val screenshot = File("target/screen.png").absoluteFile
            host.screenshot(screenshot)
            println("Screen: ${activity.javaClass.simpleName}")
            host.texts().forEach { println("  $it") }
            // An intent with no component gives a null package, which differs from the app's, so
            // it is printed too.
            host.startedIntents.filter { it.component?.packageName != activity.packageName }
                .forEach { println("Asked the phone for: $it") }
            println("Screenshot: $screenshot")
        } finally {
            server.stop()
        }
    }
}
