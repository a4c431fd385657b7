/*
 * Fills a notification row: the title and body always, and the image only for image notifications,
 * which it loads from the item's link.
 */
package app.settings.notifications

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ids.ViewIds
import app.list.selection.ItemViewHolder
import app.ui.helpers.NavigationHelper
import com.belrifen.domain.models.AppNotification

class NotificationViewHolder(view : View) : ItemViewHolder<AppNotification>(view){
    override fun bind(item: AppNotification) {
        // Views are looked up by id again on every bind rather than cached in the holder.
        itemView.findViewById<TextView>(ViewIds.notification_item_title).text = item.title
        itemView.findViewById<TextView>(ViewIds.notification_item_body).text = item.body
        // Both branches set visibility, so a holder bound again to a non-image item never keeps an
        // image shown from an earlier item.
        if(item.notificationType == AppNotification.NotificationType.IMAGE_NOTIFICATION){
            NavigationHelper.loadImage(itemView.findViewById<ImageView>(ViewIds.notification_item_img), item.imgLink)
            itemView.findViewById<ImageView>(ViewIds.notification_item_img).visibility = View.VISIBLE
        }else{
            itemView.findViewById<ImageView>(ViewIds.notification_item_img).visibility = View.GONE
        }
    }
}
