package i.a.a.ui.main

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

/**
 * This listener is called when the flow the user is dealing with is complete.
 *
 * @constructor Create new ReviewFlowCompleteListener
 * @property task the review flow task that is completed
 */
class ReviewFlowCompleteListener(
    private val task: Task<Void>
) : OnCompleteListener<Void> {
    /**
     * The flow argument is not read; state comes from the task given at construction. This only
     * prints and changes nothing.
     */
    override fun onComplete(flow: Task<Void>) {
        println("flow.addOnCompleteListener isComplete ${task.isComplete}")
        println("flow.addOnCompleteListener isSuccessful ${task.isSuccessful}")
    }
}
