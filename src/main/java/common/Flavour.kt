package common

import app.download.helpers.DownloadHelper

/**
 * The flavour flag in call form (see the isImgurSource property).
 */
fun isImgurSource(): Boolean = DownloadHelper.isImgurSource()
