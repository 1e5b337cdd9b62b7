/*
 * Builds a Flowable that scrapes one media URL through a WebView, using the selector in the app
 * config or a built-in fallback when it is absent. fetch decrypts the selector's scripts and lists
 * into a ContentParser. It hands that parser, a WebViewScrapper and a shared BooleanRef to
 * GenericScrapeAction wrapped in a RetryEmitter, then turns the emitter into a LATEST-backpressure
 * Flowable subscribed on the main thread. The stream is then passed to j0_2 with
 * WebViewResultMapper, tied to ScrapperCancelTask on cancel, and finished with MultiLogger after
 * observeOn.
 */
package app.content

import com.code.data.datastore.DataStoreConfig as CachedDataStore
import com.code.data.datastore.GenericScrapeAction
import com.code.data.datastore.MultiLogger
import com.code.data.datastore.ScrapperCancelTask
import com.code.data.datastore.StringListTypeToken
import com.code.data.datastore.StringMapCopyTypeToken
import com.code.data.datastore.WebViewResultMapper
import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.code.data.scrapper.webview.WebViewScrapper
import com.code.data.utils.AppNameLoader
import com.code.data.utils.MediaCodecUtils
import com.code.domain.app.model.ContentSelector
import emitter.RetryEmitter
import fetch.ContentFetcher
import io.reactivex.rxjava3.core.Flowable as Constants
import io.reactivex.rxjava3.internal.operators.flowable.j0_2
import kotlin.jvm.internal.Ref.BooleanRef as t_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy

/**
 * Fetches content using WebView-based scraping.
 *
 */
class CachedContentFetcher(val dataStore: CachedDataStore) : ContentFetcher {

    /**
     * Flowable.create defers the work to subscription, so calling fetch scrapes nothing by itself.
     * Each call builds its own parser, scrapper and flag, so two fetches do not share scrape
     * state.
     */
    override fun fetch(mediaUrl: String): Constants<*> {
        // Read on each call, so the next fetch picks up whatever config is current.
        val appConfig = AppNameLoader.appConfig
        // The fallback is used only when appConfig.fbs is null; unlike ConfigContentFetcher, there
        // is no per-URL selector lookup here.
        val selector = appConfig.fbs ?: ContentSelector().apply {
            // Fallback selector configuration if none is found
            parser = "SDiaLyxHi0xDk/zab/RoQcBFRLeyLqtAcXKhqZ4nPircav7IDxQR8b5EAGhIxF8NkeF8+7OmX7a6jQ/sqijtIiG0CUAYrpwEahk4yxIMpRI6QbJcsoKHtQCevRCvqFf259pTwCmnDsNxWMTrhLLAa/0OiDdV6u5dxmphBeOlefKWUYOOtZiUwB4mqd4mLWblBw2FrAXFO1LHZwSapQa9LCiVvN4TOofbc8SYaJQgRnw2DjIhnX15BQ0x0ohW6PQO2In/BqdBa6n6QXk6YGtKeWexudLkjBk7j9Tk9gqjaxrJ78bLLK+PtI2eVD7XCLvXB17HIsXdvfG3iIuknC74EzKhXfKENKg3J56H5ezf06ssCTC3j+A/s/pkIJeUQL15ko6Dy1uow+5y5fDUNKQSGwK6arVBv0BW3LzgUqW1lvFbdwtyU+ltaiDYMfSfpM9yeYaqoM5iHitJOIRj284ZMp0hnhqhFgnDiNAS8xN94WeXlTD0IW0Ik828sOnLwB40OKIvz89IABpi98mzoTlc1c6LrC+LCRy+LwpWM5Q4j5HUhyXPJpqyWwRSGU2rmo+0bpaX22MQgjFm87aBK51Fu72IvehAJZvYc3K9GUJZJo/+mRn6cvP7P8X8WFpZ3dCnVmv7Ui/rwcrsdM+BQ2j6rY84zxxjP0gobmcYaENsdOR+WS+QN2K3Vl4KtDh5E9k7m9LW35axHKU0/rWHbSpW2oAMu3cOa6bgQq53diLwmyOXXISdgVb6QvFaQx4oX5HfwnqeKC3DLSu8uFW6S+hiJ5hTLqn1O+x0FyemWUSakmtN7Rc2DwQtjgDjbGMk/hvl2nJbEsBYRhhWpfVGBEjnHUJfgEsXq3HEwRxpG1dfuOGygW3E/v+LoDb6yT4JTmxrYcokh/81HRYQPkCZA6Al5pGf+3us3ydJ2aqAyXne+T0R1hMezuR8VsGj2E46SasnNQ7Nr9naGZn55NV8mfcizK2wIj+pFdkPsljBAngoyucYIvebHl6k478njVo5KyLHb+KqYlqSe9JlQ+OvPvhhFN+4+4Wy+RSZYrMAk8CdTixEihmubCga8kV5lA2Yc2fzbe2rQWpA9SMxa9z6s5SVuPb1Dk+oup7KbL5Yrvq1Wj3ELsCTiwMj04u6UUa1mnDHvrwGC+TiHMlehjBWgB+FUQkG9pvRnSTNMs2h7//A55w7dG4k8qyhN+WO3t5n9j8w"
            // Encrypted like parser; it is decrypted below into webviewScript.
            ws = "OtM92NQvoQoO6kYQ4IePo+3jW+wLvcLqP/NM2sU4qDaGEkN9Lv3Wdv9rzl9dtl/jeL+KEQqft86Gx0TA51dF5XQ+4o/bpsZhTS2iQPr1wywHUpqnxfYUmuNRGEMmgjmsYW4/k63sY6AdqC5VVMcFmMp0zP1l/m/ngTT+UYnYYP7sgD/m928bL+WcYHIOMKhH7Ho0q/33dfAA3puBAnHL0X4kFMQTqzx0TlOoQGJcutMod0AIISUQfhh5j8adj12MM5W2uZULMsCYTxsDCkzrFTbutpe1rOdPRi/JIkYFX6N2sWF3DhM31iniBa8fe2KEG5f74BKuldGKLN7dOvVUA18w1W6OAJrBxND6enBiW30hjw05vG7yt6jCGWDeioHAnnnl50PD/aUp2ITQA0qQ5wuCcb0QGdVAndLGezU8onvDOuMT8NcYkyjl8CYpM1XPBdXRvpl+dx0/BiMRUQSVp3UKAwua0vN4l/KFHvTCfqq4AwrdK030d68L0OUG4S7iQyuwkXAo85uGUZ6cL8iixaBixCBmDYI47e6nwo/QQkem6I9NRado9RX/d/udKSclH3g06HJp83YpHDnCLoO37Jd0pAplndM04e/hidNQVmzQxGaMUUtjk4SL2xSh+36dSmG8YAzU0Jp8nwol7/ib0qUxalAevSTAT8OTqilCFVwkSvVYHPD16KJk+Hp9yAeydSy91V6A75ZoM8SebpdCkkbe9VPBUb2cSKYy4Zmx3zFa8Wo1/mVnthL+13mRA4/LGAyIVXDpVhV18FjOHRRvgkua2v85Gm8zd8phU7ivMu7KRgionmIrx7gM2sKlB9vu2YONK/WZBzpNLltevRZDerchHxOIk0TU0U70Vy4LmHS+huoVFrpf5BxRyYaG0kSupXKivYJS5jZfDxkcp1S9hBm9k/8lcKNPgpwDnVAZZVEDJMhU2gE3E947X1XrGBxAVXY45LxWYiJBJ5hrpEEyTdysJT31bj2wExO4PFB+U1PEt2uFevDrgCNLO172Fl+qag732rg7CoHjaQdz/Mr/o+rThvwXrP1D3nERBFkKElGMTsCMLF3CF0OMusGKZZVLluNk8fxapRKB2cWg+AY3LiKnjJ2Qo+aykPxSfzHwJ4Cb/iwsFFi+bo+hrOWjSrFMjeu6DnIxL874vMEHHOQq2BpvY+hk2HrlGTU0U5Ih2UxEaZu63i4EKL+rmbqOb2C994hQiu5pl7aJK+yKzrOqCV7VrGJURE6fcV3U+g0n03notgh8n4IqarJClYbRoVMYpwJqU5gSWC17pGc3QqwL7tNsCm2EqnCsrh10jE7iz0S4tfrwNj5u7dLlci+rEfCX17x+50itlw+oFXncbxHHHvPJ86AoTukZNcdMgNkE/LnMjYGt08/aJ5RFHczNMWMfKqDIbBoMpF579tNyxcBhO8rzo6IpuLSAjmV7KF90Sdyak9wEP8H8ZW3IfyO0CFwMKeZ6aNys3nfCFfjJUKjEPZJRzz+W67o4/WWD3Y6SZkiLwrdcobPzcmY0ZhO7iW1/rIFJEBTATDzNYIhlwh352Bh0SdJzZItVIbfnZ6ht1DE3aq6caCOQAktmlTeDquAkQdFQGGsdk/9SGVH/vs6glanbOKsuTOEy+BR7TU2cI4loh9gr4xlPas1CDug1zzWqAPGz1bzWMkJsnRTyaz2ujsFqY4UcyRUMIIKj2WnksYHPePt6st7yoLzDkHNdhMmsFlfZZsEbESBYh09xDGUvKC4i4u4N0Prd3v/zwBfbZ29igwOZUg5mrMIQis+PoMA6zsGKijmCcxaFl6MdLTlm3R0gA+kmq2TBbD5zM2jIsGzqJbVtlXHu0gu3lkNI1fZ2bVAfArLgfFU05JfJVYtPhjNUP8XbQ27VXgaXnLOgd2xbycsmS3ZZLO+HBy/yaM9DXnoL6j7m5WOOh3Wrp9n+lsHmAZ5vJm0j94lnddtUsxW9fPKip+L6/M4Z/6e+tOVvkuTbYKMMZ9PdihFkCK+8/a/GkVfwbgUGpOEVRJUbzQVtTEhHCi+nOmWBBwSCoOeuY7z/R45LgSCEZApnkV/k5CcwTZ8nHlexwGORN6rBQxYyHFvYackR9mRd5Byz6s39WQkSsgYCFTmm8Dz0roRLrsaMf8Q3TtGp5Ktv4k7vF/42o1+WWuL4rgy5mr5BTDURqHDjmDl+qGzpnG5u2LKF2MCTkZ/kFtqcDi5dCLndIczZm5p6n0fAhffMHVTNoqiVrPM6/Ypo8ROyBGF5hzCaG74gapgZHJd2fY74Ud8/RAIW9VdWdOdvO5PgFWDQVSE1Mq7j71DLkjekg9DL8Mb/4poO0+5KAUVA3F3wjVTOLMTru8iuRPfHpNcGdxeG6JcPc+Os+iC9Ck1O4rul+BwNpvtpHL3XT0dZTJQLVPIZopb7kINnWWnP6idmAzZLfzTWl4M3CQiihnSa7wFpd5iymYTr6NCqg+zWp74DpJumH1zax2+AWz8egrZ/xd+lmLbqyxhrfGSfwb5/d11AiKcoO2Myot32UnZDxxKq0VpZr2bSPLl63yCvlwNg/k2buJhovfknWWe4YByk7TnaINqEtpnDBKPOJpIkaOstnKZ5yewSVNcuTrXKPLir2sz9u9GEz5ctzYXMuiLpxLOaYUAtVjcjt5vtTaI0DlKbLnzFFtXNDd935Z0BHxeeX6puliLTtUNT2K6aLwkrGzpk0K0HTtxwG98BZ3kejwJd4lGhV+Ffi0M1la0wREMela19y+zbfiirCz7H8PRuvwlANftyWHA8QctscFHA3QJeMmdX3Rk0fAjfax2ntYIJZxDJLC/rpR7mYZqdAdTDFDzRecX+74P19L4M860KUJImEYhqoFAAG/+3aFw9oU0f/cFpbnadmlKjHbI3IYgPXBlJ2HbVWw=="
            // wr and cv carry no data in the fallback, so watchResources and urlConverter rely on
            // the null-to-empty defaults applied below.
            wr = ""
            cv = ""
            // Both flags are copied unchanged into the parser, so the fallback runs with ads
            // disallowed and useUAPC on.
            allowAds = false
            useUAPC = true
        }

        // Every encrypted selector field goes through MediaCodecUtils.decryptAes with both extra
        // arguments null before the parser uses it.
        val contentParser = ContentParser().apply {
            script = MediaCodecUtils.decryptAes(selector.parser, null, null)
            webviewScript = MediaCodecUtils.decryptAes(selector.ws, null, null)

            val watchResourcesJson = MediaCodecUtils.decryptAes(selector.wr, null, null)
            // A null from deserialize becomes an empty ArrayList, so WebViewScrapper is never
            // built with a null list.
            watchResources = dataStore.dataUtils.deserialize(watchResourcesJson, StringListTypeToken().type)?: ArrayList()

            val urlConversionJson = MediaCodecUtils.decryptAes(selector.cv, null, null)
            // Likewise, a null map falls back to an empty HashMap.
            urlConverter = dataStore.dataUtils.deserialize(urlConversionJson, StringMapCopyTypeToken().type) ?: HashMap()

            useUAPC = selector.useUAPC
            allowAds = selector.allowAds
            // The delays are copied as they are, with no defaults; ConfigContentFetcher instead
            // substitutes 3000L and 500L when they are missing.
            wsDelay = selector.wsDla
            wsjnDelay = selector.wsjnDla
            vidato = selector.vidato
        }

        // Built after the parser because it takes the decrypted watch list. The same instance goes
        // to the scrape action and to the cancel task, so cancelling reaches the scrapper that did
        // the work.
        val scrapper = WebViewScrapper(contentParser.watchResources)
        // The BooleanRef starts false and is shared by reference with GenericScrapeAction, so any
        // value the action sets stays visible for the rest of this fetch.
        val scrapeState = t_2()

        // RetryEmitter receives the count 2 and a single action instance holding the URL, parser,
        // scrapper and flag.
        val retry = RetryEmitter(2, GenericScrapeAction(dataStore, scrapper, mediaUrl, contentParser, scrapeState))

        // The WebView is built when the stream is subscribed: on the main thread, as WebViewScrapper does.
        val source = Constants.create(retry, BackpressureStrategy.LATEST).subscribeOn(AndroidSchedulers.mainThread())
        // WebViewResultMapper gets the same contentParser, so the parser settings reach the
        // mapping stage. The cancel hook is attached before observeOn.
        val mapped = j0_2(source, WebViewResultMapper(dataStore, contentParser), 1).doOnCancel(ScrapperCancelTask(scrapper, 0))
        // observeOn comes before the logging stage, so MultiLogger and everything downstream run
        // the main thread.
        return j0_2(mapped.observeOn(AndroidSchedulers.mainThread()), MultiLogger(dataStore, 0), 0)
    }

}
