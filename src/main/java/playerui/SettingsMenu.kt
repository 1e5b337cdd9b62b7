package playerui

/** The entries of the player's settings list: a title and a subtext per entry. */
class SettingsMenu(
    @JvmField val mainTexts: Array<String?>,
    @JvmField val subTexts: Array<String?> = arrayOfNulls(mainTexts.size)
)
