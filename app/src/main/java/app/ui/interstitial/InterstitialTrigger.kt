package app.ui.interstitial

/**
 * Implemented by screens that count user actions toward full-screen ads.
 */
interface InterstitialTrigger {

    /**
     * Increment the content actions count and show the interstitial ads
     * Whenever it reaches the defined numberOfAdsAction
     */
    fun countAdAction()
}
