// Stand-in for the phone's app store in the review flow: the store's review service is missing
// here, so ReviewManagerFactory answers with Play core's own FakeReviewManager. PhoneTest and
// StartApp, the phone's tests and start, name it in their @Config.
package com.belrifen.crepe

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(ReviewManagerFactory::class)
class StoreReviewStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = FakeReviewManager(context)
    }
}
