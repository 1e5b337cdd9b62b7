package dialog

/** The alert builder under the name the whitelist dialog uses. */
typealias AlertDialogBuilder = AlertBuilder
