package text

/**
 * Picks the text a prompt shows: one of the configured choices at random, or the built-in
 * template when the config gives none.
 */
object TextPicker {

    @JvmStatic
    fun pick(template: String, choices: List<String>?): String {
        val texts = choices?.filter { it.isNotBlank() }
        if (texts.isNullOrEmpty()) {
            return template
        }
        return texts.random()
    }
}
