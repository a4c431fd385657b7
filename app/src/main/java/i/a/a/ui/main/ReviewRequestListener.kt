package i.a.a.ui.main

import com.belrifen.crepe.ui.main.MainActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

/**
 * This listener is called once an event is triggered to request the user a review of the app.
 *
 * @constructor Create new ReviewRequestListener
 * @property activity the concerned [MainActivity], to make changes to eventually
 * @property reviewManager the review manager launching the review flow
 */
class ReviewRequestListener(
    private val activity: MainActivity,
    private val reviewManager: ReviewManager
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(requestResult: Task<ReviewInfo>) {
        println("flow requestResult.isSuccessful ${requestResult.isSuccessful}")
        // A failed request is only printed. No review screen is started and no listener is
        // attached.
        if (requestResult.isSuccessful) {
            // The review flow runs in the store's own screen; its task gets the completion
            // listener below.
            val task = reviewManager.launchReviewFlow(activity, requestResult.result)
            task.addOnCompleteListener(ReviewFlowCompleteListener(task))
        }
    }
}
