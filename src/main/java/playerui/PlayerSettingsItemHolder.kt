package playerui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.a.a.c_2

/**
 * One row of the player settings list: a click opens the row's sub-menu in [targetView]'s popup
 * (see c_2, action 11).
 */
class PlayerSettingsItemHolder(itemView: View, @JvmField val targetView: PlayerSettingsControls) :
    RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener(c_2(this, 11))
    }
}
