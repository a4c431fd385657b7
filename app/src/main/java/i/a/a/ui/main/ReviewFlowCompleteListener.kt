package i.a.a.ui.main

import i.e.a.e.a.g.r_2

/**
 * This listener is called when the flow the user is dealing with is complete.
 *
 * @constructor Create new ReviewFlowCompleteListener
 * @param T unused type parameter
 * @property task the review flow task that is completed
 */
class ReviewFlowCompleteListener<T>(
    private val task: r_2<Void>
) : i.e.a.e.a.g.a<Void> {
    /**
     * The flow argument is not read; state comes from the task given at construction. This only
     * prints and changes nothing.
     */
    override fun a(flow: r_2<Void>) {
        // completion state is read under the task's lock
        val isComplete = synchronized(task.a) { task.c }
        println("flow.addOnCompleteListener isComplete $isComplete")
        println("flow.addOnCompleteListener isSuccessful ${task.e()}")
    }
}
