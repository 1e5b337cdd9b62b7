/*
 * Declares StaticHelpers, an empty singleton object with no members.
 */
package app.util3

object StaticHelpers
