package dialog

/** The alert builder under the name the reward dialogs use. */
typealias DialogBuilder = AlertBuilder
