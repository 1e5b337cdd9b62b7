package selector

import android.content.Context
import app.util2.AppUtils
import com.code.domain.app.model.AppConfig
import com.code.domain.app.model.ContentSelector
import interactor.Interactor

/**
 * Site-rule lookups for a URL the user wants to download.
 */
object SelectorUtils {

    /** The config's rules for the service url belongs to, or null. */
    @JvmStatic
    fun findContentSelector(context: Context, config: AppConfig, url: String?): ContentSelector? =
        AppUtils.findSelectorForUrl(context, config, url)

    /**
     * Whether url belongs to one of the live-streaming services (Twitch, Kick, Booyah, Nimo TV,
     * Omlet) that are named in services, the comma-separated list of included services.
     */
    @JvmStatic
    fun matchesServices(url: String, services: String): Boolean =
        AppUtils.isTwitch(url, services) ||
            AppUtils.isKick(url, services) ||
            AppUtils.isBooyah(url, services) ||
            AppUtils.isNimoTv(url, services) ||
            AppUtils.isOmlet(url, services)

    /** The per-service interactor for url, or null when no service (or no entry) matches. */
    @JvmStatic
    fun findExtractor(context: Context, url: String, interactors: HashMap<String, Interactor>): Interactor? =
        AppUtils.findInteractor(context, url, interactors)
}
