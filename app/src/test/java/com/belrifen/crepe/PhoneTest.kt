package com.belrifen.crepe

import com.belrifen.data.local.RecipesRoomDatabase
import com.google.firebase.FirebaseApp
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import recipes.server.RecipesServer
import java.io.File

/**
 * A test of the whole app, started by Robolectric as a phone would (App and its SDKs), against
 * the recipes server stand-in. Each test is a fresh process: what the app keeps in statics goes
 * with it.
 */
@RunWith(PhoneRunner::class)
@Config(shadows = [StoreReviewStandIn::class])
abstract class PhoneTest {
    lateinit var settingsFile: File
    lateinit var server: RecipesServer
    val host by lazy { PhoneHost() }

    @Before
    fun startServer() {
        settingsFile = File.createTempFile("settings", ".json")
        File("../stubs/recipes/server/settings.json").copyTo(settingsFile, overwrite = true)
        server = RecipesServer.start(0, settingsFile.toPath())
        System.setProperty("recipes.baseUrl", "http://127.0.0.1:${server.port()}")
    }

    @After
    fun endProcess() {
        server.stop()
        settingsFile.delete()
        stopKoin()
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        RecipesRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        FirebaseApp.clearInstancesForTest()
    }

    /** Rewrites one value of the served settings, such as "forcedUntil":"0.0.0". */
    fun serveSetting(from: String, to: String) = settingsFile.writeText(settingsFile.readText().replace(from, to))
}
