/*
 * Builds every notification row by inflating the notification list item layout and wrapping it in
 * a NotificationViewHolder; viewType is ignored, so all rows share one layout.
 */
package app.settings.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belrifen.settings.R.layout as LayoutIds
import app.list.selection.ItemViewHolder
import app.list.selection.ItemViewHolderFactory
import com.belrifen.domain.models.AppNotification

class NotificationViewHolderFactory : ItemViewHolderFactory<AppNotification>() {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<AppNotification> {
        // With attachToRoot false, parent only supplies layout parameters and the list attaches
        // the view itself.
        val itemView  = LayoutInflater.from(parent.context).inflate(LayoutIds.itemview_notification_listitem, parent, false)
        return NotificationViewHolder(itemView)
    }

}
