/*
 * Turns an Instagram media URL into a Flowable, taking one of two paths depending on the app
 * configuration. If the selector's login info asks for it, a ContentParser is built from decrypted
 * selector fields and run by a WebView scrapper on the main thread. Its result is then mapped, and
 * cancelling the subscription stops the scrapper. Otherwise a shortcode is taken from the URL and
 * sent to the data store's service with a chosen user-agent string. A URL with no shortcode yields
 * an error Flowable rather than a thrown exception.
 */
package app.content

import android.os.Build

import com.code.data.datastore.InstagramDataStore
import com.code.data.datastore.MultiLogger
import com.code.data.datastore.ScrapperCancelTask
import com.code.data.datastore.StringListCategories
import com.code.data.datastore.StringMapPreferences
import com.code.data.datastore.WebViewResultMediaMapper
import com.code.data.datastore.WebViewScrapLauncher
import com.code.data.scrapper.ContentParser
import com.code.data.scrapper.webview.WebViewScrapper
import com.code.data.utils.AppNameLoader
import com.code.data.utils.MediaCodecUtils
import com.code.domain.app.model.ContentSelector
import com.videodownloader.imgurvideodownloader.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.operators.flowable.j0_2

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

import kotlin.jvm.internal.Ref.ObjectRef as x_2
import com.code.data.model.webview.WebViewResult

import emitter.RetryEmitter

import fetch.ContentFetcher
import errors.NetworkUnavailableException

/**
 * Instagram media fetcher
 */
class InstagramMediaFetcher(val dataStore: InstagramDataStore) : ContentFetcher {
    /**
     * The result is typed as Flowable<*> because the two paths emit different item types, and
     * callers see only what the chosen chain produces.
     */
    override fun fetch(mediaUrl: String): Flowable<*> {
        val appConfig = AppNameLoader.appConfig
        // When the config has no ins selector, a built-in selector is used, with the WebView
        // script and flags set locally.
        val contentSel = appConfig.ins ?: ContentSelector().apply {
            parser = ""
            ws = "HvdNwHPvLiqIUVD3OVef4fTyLUSXYnCQVN4e6V0DyG5zgGbZxw++PPCHzFdtxkZdPyLqexIbFaZhUCixHyA1n5aAALphrVIOKK5EQw77nYiWMLIJ4AtoVXIaGKId9vBTCpyUEyqnS0YmC3z1DCbasdlNOS5bz4rlWhuIUNwKDjWAQj5LJmVhrDXaRPk03BoTbUIVnyG8T/XuCBCwVOjWy1QoID9S1+OWlBwM3YxITrdZDKs5hS9dusw4xCXfXoyliscBJV86zSS9OZqOmEx210Drvmhy0zshZ1fB0na1wQ4HmeW+eyLTiTOqjexzgviDu7qVsTQpSkxzbcyTtG6CqUR6wW6rDvmATZYmvaIXGfFI6R8bgqfcX3KxxBphkUjUlZTgtsp22NgNnBocoG2ZuthN9TtGHgAJ0uEPIy5bKPy9VmHvRzsI8XBoYygCrurLqbopVUZOtyNeGRZIV1jCsP37axpMkvnHuE/5/fijIkF97Ozsrdykd+Ctjn8hFYwYMghRkSN64NIUJEXWMVkwQeROWePcYIES+2H4jyyB1TD30nr08+EaoEy3fb0rs7x6d+GpG2IacycNApdEUaAo1I789WWon9HWub5K/x8ee5Ue6FSUUocHt5++p70ysXoOzw0OP5eOzuWRoSPzYZjMzSUcKQGDzJgpu8xQFyIKeqqflbb+9Jru0l47Ocpm3dqNowZ2WO+MBUXcAbWU5/QCcealoSadF+tGdXFWeX5Wn6LyvGIl0Fv+MIjrsD/bIhbmZMD6cgg6BCakCqETa/1wZqLFrRrogMiC26/Jb+Ix8BZkw8Naci49+NDAeAHUiRUq+hASmgXAbHmtJ37dSksrxNtVucM/1c16aLyJ+3dhdmIJGdNnFyniolBjs5IEeOeuYIIZxlKDPwJPYa2BtA7OVfY5Y69NOUJ7N5HBsxovISLN53Br3ulB8vp3DgNlrhM0y3vqJaGAOreryb3XiwA7+I3hME/CsZUtjhGrSktxa25fDNRs8kUrc4mPRfDykxpYy8ISUnEiwJNPuAhZG8uLu1HKhndEcHyMRcXZtlo0wKDpTKecYQc7T2mCzSB4g07bO38fKRO0C66n6Y3fILxcr9QMNibyuDnEshBknhFlT6YsV8zT+wCWnMgCI8c2VPibXXviybna2RK/fZONbnfx3yKCqJXnVqvjkt9yryGfASYSIipd9dziF75a/pWv2iXVzAXxOBDFojwv0yYRMPCNLpUgbWaTshlRnc3HtCM/v569DXsDS5UHxNebAvJLAah9vrAdHdDqEfcFyM6r5KQ1B9kSVzPzIwOvBQ+tBHs+N4xdKBmLCG9jy+sW9TTk/K4RJrPELGoXHANNEjlkgN5IDXZdjKTES5Ge0VU7e9xdJdJMIi+5+F01uWoRoXrcoA3nqinkTc57dzQZzZzVhJeRA0wSq+C3CXbyj5Z4oP/IMIQMBDDDioJiE9dA578hTMHA168Oz8N3QliUEExWi6QUc0zo1CuIl+pB93trJnDCe3cH8k8oTRghs7zO4jEkbu12ifSXsboIIWr60hoj/86SaImZ7uIsuHh5VSCXsOrTlDdMf5RXHl7URqkS6+4L6MFtnwi0jXKvAcrquoZfFjX8V/gIvI/hlbsH3HH2zhcK9OaJGDh3RXegm8kgqu9R/son9utndTX0NR+1YD1Ra7bxTwzF3OPx2AztE72wbGHP50vdi4s1fgDSSqBuNwsgOXRoiuvXcoF69j4u72lll2XAsLJ/XpduZTYEtrNhnR0mVmQKehGL3Xh9IP2q5/y1I0sPeHrDcO6Tkn3bXvDlNcwqCEF7E5xKRhJC4faZWrFey6DhjtBRxRt8XPHzfoEstlnvttHEK4mdvLz0KoqQbPMXS1wzDWqukKzMGg3+0GrQKQgrUUFvoAE114BPwXo0junH6otxaYlbuKPg8oIE339nfWUXKO3tJQvUWqTkDkfVvOKMdCmEp2dYOWIz5ZeaAuc0Y4U/eCzKc2TtuQwUFrr/o5egnJ9LGgiqCYUgPW7qDjntcq2ZlpC/aYSR5bbr0wae4b5FvtqZJeqHb7Gu7LQgPLiSs/oSTCBAPbezdEMDj8zKXjsI9e6PWvH0JedrJcsqteulwIs8UfLXOlvtVTiFcQ3U3fibkTxAheo7Hf976Sc4oP1L8QPD294xm0n1fOefApQ/FU1HSkREQQ7e/+EQLyk1jzkZcw1a3GGP0pv2SL9fLWEDluncoXDiYhlc1BADZ1We5wINOCdJl5gX+8JGtpVtGpaEZV0i+5z9Dl115TBlxy+W2U7z5+hjbICnCIcLsNf6EsooyNSzE1lfqbglmKdSF8TmWAEhLvBDYlhyCTaXuo2FpfYeBkY5vCLYsKfMthdCiqTL6IKu0ITXS0ExYhcS6nykuAw8OOHmBKm66SpjfaOL72pZHTmO2IeEcwMO+coaIjJRyQ0pRxesbw+/eQHv2ZSczYc45C+8/w+ZAV7V8lHjunFjqE7t163JQj8JAFwASX1rZwpJz4qfdi/DJCThjbxRIMEO1K1zw/KcL6/LiaBRtlClpjHd3YdTqRmRjCZzDiQaqs/SH+OQEdP02OM4EYKjU6S8Rm4f+Se19DsGToEVP39cfe+R2TEbYAZkcYGj1jqjpAlGuAl4i2GpNxzB0j5JYrNl8vBqaYbmfmwc6SgqV8MJsyX2xRVlR0Vp7SP1ksLtBL/cVSWL/D5zTlTfFtV4UNo3ivMsqyStSGKD0+zvPg5Zo33fbFbBNpWnb0kMmj5i3qarWpgRrZnybEAF16UFzmNsAQNzm/upXLE7dMUsZ1nOB2sZbW9Hk9Yq3LMQID6ygLeXP5ObJJ9PvEPpOpRZ4/Hh6R4goMS//6y4yEMsM8iYeMqakWTH4fMMAYmAGv62cytNyix7PX+NqS9IxUAb47E9idpYl+l7ILmx27niZWDSe883C3Tjuf5dqQzdbpFabz/+d3ymaRPcLOnUO/yJAydAug9Y9DdiyYUdK20pfm77TRSr4KBXe8wtAtb/wR1EHJpZY41jl5fRlmKY7UX+5I3YXn2T4JLHjK6WyOyXHcBddfs8BAVDw8D0fermyskdW46F4J2kW85hg9wv2UUcgBSzROMTRqgV2rdv1aQD8q/V741mjYZRQHS2Eejjo8VuVFLCDpQQYbWWdjEoEjt/Q5hl/gw7Id+6uQgJ5FlYXGct09tRW2BMsQqTovULBqHINpx9XPcY8iqGYYM2qlbVajPoPG6a9LZB/4Z64YeXyL6oX4Ij/m4SsMMFD3x8oegPn6TwjkekWp8cuWYkgXS3px9yZLMxqr9/At5OElBK2CF97gA4Z76a/1kJ6b3/TrN6a1NNfO15vxQUVKc/RZXFXzj/GWVeKTA9JFxzfY+wlL+Xw+u3F7TX0XrX06VWrPy0+O/6zSMX63keynXugEDFan+z4RQuXuU4Meb2usyCY/0mR8SBSjr5JgkX9wyCP95rZt9we0ILjtxc24SO9eCju0uJkNL9dxifdPyRJNwCdWDMkcdhRtL1mKugpJSVOqRgv1dU7SRcxBNm+S012ykcRlhjjiQOVlxwOlnyBL1Kd544hK8+W0TT7bUMgytA5O9K+MyE+VMuxmexKf10zExm5q/kR5XxR0OaFv3svk7k7qiiIxSx7NmqKTAgRuxxIXOSUGHD89kQyyW7T6y0n8Ii63Ley4+FcbqOsuARCcAAic+4j2L/hJJFdQQ3dX6MTXYF1K+pZMGHsWrqHV5zH0xjD6zkHZtjgM2B+dEOUklQkho9+JItoWSBuNdHeSnC08Y7+RGnuVK0sXR+iN6MaEzEEqCdq6wQlXI7KruUJWfyRj215q9Rm2BFmCqzkSxamIAhOuFhlABpTYYrZ3lAmoPGfvy+P65GHiB2iPDst/ekuGCvMmROiF1wLQycyDK+gm9Ktey0Gifive/t5kkgZIf20s01Wx/4t7hDqEJVsxhn/QHIva0TrdFY4UbV/fN8wkJAiDhj2Z1h2xLcHSa8g8pIvJbmRc1rRKr3yyMgd/pFUh/eguuWQVA1h2R/GQ3nrvsnE49aW9abQV/UGP2RC5v6SWdvOGkYXhb/WPJBJrv7x7Y2xg6lP+mIXpYl2o56+sKcuw0mK/AroEqxwj5ixKO1g+esW22DLNl4mMZD4GMxrd6I+6bm63dqdRapOTNXFucFl5YUxvXJHnh+s80cn8StkIDui+z0AfX9fy9UqMxr45Lu5iGLXC+m1hQhDYr88Ta7JHTIp/G2/vJiZ544aDjdThZ+oHZQ5I32enW/bcbwDn9BYcen18BnWxIBmiKHehuBNn3EEa3In5gF3t3bdrLkVyH0XkDYCFpgkz+CEon0smTbN4WCO6x/OuAkH/mvkq7bbLGnQkkxMuDojR0Sm/bZTOXWaNqQZbD8Ksmr/VHlnSE1daaVFqXIOA6QTEYllV7+SHlkIEUHZTcMc7GNNo5FT6Vz5WNsOKL7+dmjBl+WIE+yDWMoUayuKVGGXkPyddGtreOSCbqTow+c6w=="
            wr = ""
            cv = ""
            allowAds = false
            useUAPC = false
        }
        // rlgnInfo may be null. The comparison with true below sends a null info or a null flag to
        // the shortcode path.
        val rlgnInfo = contentSel.rlgnInfo

        return if (rlgnInfo?.rqLgnDtaWw == true) {
            val contentParser = ContentParser()
            // Each encrypted selector field goes through decryptAes with null for its second and
            // third arguments. Script, WebView script, watch list and URL map are all decrypted
            // the same way.
            contentParser.script = MediaCodecUtils.decryptAes(contentSel.parser, null, null)
            contentParser.webviewScript = MediaCodecUtils.decryptAes(contentSel.ws, null, null)
            // The decrypted text is deserialized with the StringListCategories type. A null result
            // becomes an empty list, so the scrapper below always receives a non-null list.
            contentParser.watchResources = dataStore.dataUtils.deserialize(
                MediaCodecUtils.decryptAes(contentSel.wr, null, null),
                StringListCategories().type,
            ) as ArrayList<String>? ?: ArrayList()
            // A null result from the map deserialization becomes an empty HashMap, so urlConverter
            // is never null.
            contentParser.urlConverter = dataStore.dataUtils.deserialize(
                MediaCodecUtils.decryptAes(contentSel.cv, null, null),
                StringMapPreferences().type,
            ) as HashMap<String, String?>? ?: HashMap()
            contentParser.useUAPC = contentSel.useUAPC
            contentParser.allowAds = contentSel.allowAds
            contentParser.wsDelay = contentSel.wsDla
            contentParser.wsjnDelay = contentSel.wsjnDla
            contentParser.vidato = contentSel.vidato
            // The network check runs before any scrapper is created. On failure, fetch throws
            // directly instead of returning an error Flowable, so the caller must catch it at call
            // time.
            if (!com.bumptech.glide.c_2.e0(dataStore.context)) {
                throw NetworkUnavailableException("Network is not connected")
            }
            MultiLogger.log()
            val scrapper = WebViewScrapper(contentParser.watchResources)
            // The cancel flag and the ObjectRef holder are created once per fetch and passed to
            // the launcher. The launcher can therefore record cancellation and keep the
            // WebViewResult across emissions.
            val cancelled = AtomicBoolean(false)
            val webView = x_2<WebViewResult>()
            val launcher = WebViewScrapLauncher(scrapper, dataStore, mediaUrl, contentParser, webView, cancelled)
            // Flowable.create wraps the launcher in a RetryEmitter. LATEST backpressure keeps only
            // the newest item when downstream is slow. subscribeOn(mainThread) is required because
            // Android WebViews must be used on the UI thread. doOnCancel runs ScrapperCancelTask
            // so that disposing the stream also stops the scrapper. observeOn(mainThread) then
            // delivers results on the UI thread.
            j0_2(
                j0_2(Flowable.create(RetryEmitter(2, launcher), BackpressureStrategy.LATEST).subscribeOn(AndroidSchedulers.mainThread()), WebViewResultMediaMapper(dataStore.webViewResultMapper, 1), 1)
                    .doOnCancel(ScrapperCancelTask(scrapper, 2))
                    .observeOn(AndroidSchedulers.mainThread()),
                MultiLogger(dataStore, 3),
                0,
            )
        } else {
            // If the config gives no pattern, this regex is used, and it needs a slash or question
            // mark after the shortcode. For example, ".../reel/ABC123/" matches with group 1
            // "reel" and group 2 "ABC123". ".../p/ABC123" with nothing after the code does not
            // match and leads to the error branch.
            val instagramVideoPatternBackup = AppNameLoader.appConfig.instagramVideoPattern ?: ".*/(p|tv|reel)/([^/]+)[/\\?].*"
            val matcher = Pattern.compile(instagramVideoPatternBackup).matcher(mediaUrl)
            // matches() requires the whole URL to fit the pattern, not just a part of it. Group 2
            // is the shortcode segment.
            val instagramShortcode = if (matcher.matches()) matcher.group(2) else null
            if (instagramShortcode != null) {
                // This flag is read from appConfig.ins, not from contentSel, so it is false
                // whenever the config has no ins selector.
                val userPc = appConfig.ins?.useUAPC ?: false
                // The desktop user-agent resource is used when the flag is set. Otherwise the
                // mobile resource is formatted with the Android release, device model and build
                // display string.
                j0_2(
                    dataStore.service.fetchResponse(
                        instagramShortcode,
                        1,
                        if (userPc) dataStore.context.getString(R.string.user_agent_string_pc) else dataStore.context.getString(R.string.user_agent_string, Build.VERSION.RELEASE, Build.MODEL, Build.DISPLAY),
                    ),
                    MultiLogger(dataStore.mapper, 2),
                    1,
                )
            } else {
                // The parse failure is delivered as an error signal on subscription, unlike the
                // network failure above, which is thrown.
                Flowable.error<Any>(IllegalArgumentException("Could not parse Instagram media short code $mediaUrl"))
            }
        }
    }
}
