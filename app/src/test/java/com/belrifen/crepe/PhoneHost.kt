package com.belrifen.crepe

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * Plays the phone's part under Robolectric: starts the activities the app asks for, runs the main
 * looper while the app's network calls come back, and reads what the screen shows.
 */
class PhoneHost(private val timeoutMs: Long = 20_000) {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Every intent the app started, in order; the host launches those for its own activities. */
    val startedIntents = mutableListOf<Intent>()

    /** The activity on top. */
    val current: Activity get() = controllers.last { !it.get().isFinishing }.get()

    /** The launcher intent, as the home screen sends it; data, when given, as a tapped link. */
    fun launcherIntent(data: String? = null): Intent =
        app.packageManager.getLaunchIntentForPackage(app.packageName)!!.also { intent ->
            data?.let { intent.data = android.net.Uri.parse(it) }
        }

    fun launch(intent: Intent): Activity {
        start(intent)
        settle()
        return current
    }

    /** Starts the intent's activity and shows its first frame, before anything comes back. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        controllers += Robolectric.buildActivity(activityClass, intent).setup()
        return controllers.last().get()
    }

    /** Rotates the phone: the activity on top is destroyed and made anew from its saved state. */
    fun recreate() {
        controllers.last { !it.get().isFinishing }.recreate()
        settle()
    }

    /** Taps the top-most view that shows the text. */
    fun tap(text: String) {
        val views = mutableListOf<View>()
        windows().forEach { find(it, text, views) }
        views.last().performClick()
        settle()
    }

    private fun find(view: View, text: String, out: MutableList<View>) {
        if (!view.isShown) return
        if (view is TextView && view.text.toString() == text) out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text, out)
    }

    /** Hands an intent to the activity on top, as a tap on a notification or link does. */
    fun deliver(intent: Intent) {
        controllers.last { !it.get().isFinishing }.newIntent(intent)
        settle()
    }

    /**
     * Runs the main looper, starting each of the app's activities that it asks for, until the
     * screen has not changed for a second.
     */
    fun settle() {
        val end = System.currentTimeMillis() + timeoutMs
        var quietSince = System.currentTimeMillis()
        var last = ""
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                startedIntents += next
                if (next.component?.packageName == app.packageName) start(next)
                quietSince = System.currentTimeMillis()
                continue
            }
            val now = texts().joinToString("|")
            if (now != last) {
                last = now
                quietSince = System.currentTimeMillis()
            }
            if (System.currentTimeMillis() - quietSince > 1_000) return
            Thread.sleep(50)
        }
    }

    /** The windows on screen, the activity first, dialogs above it. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().let { global ->
        global.viewRootNames.map { global.getRootView(it) }.filter { it.isShown }
            .sortedBy { (it.layoutParams as? android.view.WindowManager.LayoutParams)?.type ?: 0 }
    }

    /** The texts a person sees, top window last. */
    fun texts(): List<String> = windows().flatMap { window ->
        mutableListOf<String>().also { collect(window, it) }
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** Draws the screen into a PNG file: the activity, and each dialog dimmed over it in the middle. */
    fun screenshot(file: File) {
        val windows = windows()
        val screen = windows.first()
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        screen.draw(canvas)
        for (dialog in windows.drop(1)) {
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
