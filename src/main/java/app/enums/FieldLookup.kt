/*
 * Finds the UrlTarget whose text matches ignoring case; returns null for null or unmatched text.
 */
package app.enums

object FieldLookup {

    fun fromString(text: String?): UrlTarget? = UrlTarget.values().find {
        it.text.equals(text, true)
    }
}
