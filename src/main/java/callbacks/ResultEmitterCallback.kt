package callbacks

/**
 * Receives what a WebView scrape reports: the parsed result, the URL it came from, the URL the page
 * moved on to (if any), and whether the scrape has finished.
 */
interface ResultEmitterCallback : (String, String, String?, Boolean) -> Unit
