package xi

import android.view.View

/** A one-argument callback given the clicked or inflated view. */
typealias Callback = (View) -> Unit
