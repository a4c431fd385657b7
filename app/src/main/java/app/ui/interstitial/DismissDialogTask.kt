package app.ui.interstitial

class DismissDialogTask(private val activity: InterstitialActivity) :
    Runnable {
    /**
     * Requires loadingDialog to be initialized, otherwise the lateinit access throws.
     */
    override fun run() {
        // dismiss the loading dialog and show the interstitial ad
        activity.loadingDialog.dismiss()
        activity.interstitialAd?.show()
    }
}
