package i.a.a.ui.main

import android.content.Intent
import com.belrifen.crepe.ui.main.MainActivity
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import i.e.a.e.a.e.b
import i.e.a.e.a.e.c
import i.e.a.e.a.e.d
import i.e.a.e.a.g.e_2
import i.e.a.e.a.g.g
import i.e.a.e.a.g.n_2
import i.e.a.e.a.g.r_2

/**
 * This listener is called once an event is triggered to request the user a review of the app.
 *
 * @constructor Create new ReviewRequestListener
 * @param T unused type parameter
 * @property activity the concerned [MainActivity], to make changes to eventually
 * @property reviewManager the review manager launching the review flow
 */
class ReviewRequestListener<T>(
    private val activity: MainActivity,
    private val reviewManager: d
) : i.e.a.e.a.g.a<i.e.a.e.a.e.a> {
    override fun a(requestResult: r_2<i.e.a.e.a.e.a>) {
        println("flow requestResult.isSuccessful ${requestResult.e()}")
        // A failed request is only printed. No review screen is started and no listener is
        // attached.
        if (requestResult.e()) {
            val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
            val flow = (requestResult.d() as b)
            intent.putExtra("confirmation_intent", flow.f)
            // flk is handed to the result receiver, and its task gets the completion listener
            // below. Both therefore refer to the same task.
            val flk = n_2<Void>()
            intent.putExtra("result_receiver",
                c(reviewManager.b, flk))
            activity.startActivity(intent)
            val task = flk.a
            task.b.a(
                g(
                    e_2.a,
                    ReviewFlowCompleteListener<Void>(task)
                )
            )
            task.c()
        }
    }
}
