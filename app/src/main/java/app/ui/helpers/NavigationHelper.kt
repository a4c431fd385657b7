package app.ui.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belrifen.crepe.R
import com.squareup.picasso.Picasso

/**
 * The screens' shared ways out: messages, images, navigation and the intents that leave the app.
 */
object NavigationHelper {

    fun showMessage(context: Context, message: String?) {
        Toast.makeText(context, message ?: "", Toast.LENGTH_LONG).show()
    }

    fun showMessage(fragment: Fragment, message: String?) {
        showMessage(fragment.requireContext(), message)
    }

    fun loadImage(imageView: ImageView, url: String) {
        Picasso.get().load(url).into(imageView)
    }

    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /**
     * Opens the address in whatever app views it; outside an activity the viewer gets a task of
     * its own.
     */
    fun openUrl(context: Context, appUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appUrl))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun shareText(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.lbl_share_app)))
    }

    /**
     * The app's page in the store, where it is rated and updated.
     */
    fun rateApp(activity: Activity) {
        openUrl(activity, "https://play.google.com/store/apps/details?id=${activity.packageName}")
    }

    fun openContactEmail(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contact_email)))
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        activity.startActivity(intent)
    }
}
