package com.code.domain.app.model

/**
 * Sign-in requirements of a site, read from the selector's rlgnIf JSON: the sign-in page
 * (rqLgnUrl) and where it lands after (rqLgnRdUrl), whether the PC user agent is used
 * (rqLgnUAPC), whether media data needs the WebView (rqLgnDtaWw), and the cookie domains
 * (rqLgnCDs) whose cookies must match rqLgnCSgdIPat for the user to count as signed in.
 */
class RequireLoginInfo {
    var rqLgnUrl: String? = null
    var rqLgnRdUrl: String? = null
    var rqLgnUAPC: Boolean = false
    var rqLgnDtaWw: Boolean? = null
    var rqLgnCDs: List<String> = ArrayList()
    var rqLgnCSgdIPat: String? = null
}
