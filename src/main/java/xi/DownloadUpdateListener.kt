package xi

import android.content.DialogInterface

/** A two-argument listener: the dialog and whether a button closed it. */
typealias DownloadUpdateListener = (DialogInterface?, Boolean) -> Unit
