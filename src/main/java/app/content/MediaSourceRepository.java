/*
 * Builds a ContentParser from the data source's default ContentSelector, then returns a Flowable
 * that first makes sure an auth token is available and then hands the URL, selector and parser to
 * PostFetchFunction. Each encoded selector field is run through MediaCodecUtils.decode. The list
 * and map fields are then deserialized by the data source's DataUtils using a type token, and a
 * null result becomes an empty collection; several fields also fall back to built-in defaults. The
 * token step reads the data source's cached twitchToken and requests a new one only when it is
 * missing or near expiry, choosing the request by DownloadHelper.isImgurSource(). A fresh parser
 * is built on every call, while the data source is shared across calls.
 */
package app.content;

import app.download.helpers.DownloadHelper;
import app.download.helpers.ImageLoader;

import android.util.Base64;
import io.reactivex.rxjava3.core.Flowable;

import checks.NullChecks;

import com.code.data.datastore.PostFetchFunction;
import com.code.data.datastore.RetryFunction;
import com.code.data.datastore.TokenExpiryMapper;
import com.code.data.datastore.TwitchDataSource;
import com.code.data.datastore.UrlConverterExtraTypeToken;
import com.code.data.datastore.UrlConverterTypeToken;
import com.code.data.datastore.UrlErrorsTypeToken;
import com.code.data.datastore.WatchResourcesTypeToken;
import com.code.data.model.twitch.TwitchToken;
import com.code.data.net.TwitchAPI;
import com.code.data.scrapper.ContentParser;
import com.code.data.utils.DataUtils;
import com.code.data.utils.MediaCodecUtils;
import com.code.domain.app.model.ContentSelector;

import lists.ListFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ContentFetcher by handing all token and fetch work to the TwitchDataSource given at
 * construction; the class keeps no other state of its own.
 */
public final class MediaSourceRepository implements fetch.ContentFetcher {

    /**
     * Public and final, so callers can reach the same data source whose cached token, DataUtils
     * and auth client fetch uses.
     */
    public final TwitchDataSource dataStore;

    /**
     * dataStore is passed to NullChecks.checkParameterNotNull before it is stored; because the
     * field is final, every fetch call works against this one instance.
     */
    public MediaSourceRepository(TwitchDataSource dataStore) {
        NullChecks.checkParameterNotNull(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    /**
     * The parser setup below runs on the calling thread before the Flowable is returned; only the
     * token step and the PostFetchFunction step are composed as operators. Each call builds a new
     * ContentParser, so settings from one URL never carry over to the next.
     */
    @Override
    public Flowable fetch(String mediaUrl) {
        // mediaUrl is only needed by PostFetchFunction at the very end, but it is checked first,
        // before any decoding work is done.
        NullChecks.checkParameterNotNull(mediaUrl, "mediaUrl");
        TwitchDataSource dataSource = this.dataStore;
        dataSource.getClass();
        // The selector returned here drives every parser setting below and is also handed to
        // PostFetchFunction; the getUserAgent calls further down fetch the default selector again
        // rather than reusing this local.
        ContentSelector contentSelector = TwitchDataSource.getDefaultContentSelector();
        ContentParser contentParser = new ContentParser();
        // Each encoded selector field becomes text through MediaCodecUtils.decode with both extra
        // arguments null; setScript and setWebviewScript take that decoded text as it is.
        contentParser.setScript(MediaCodecUtils.decode(contentSelector.getParser(), null, null));
        contentParser.setWebviewScript(MediaCodecUtils.decode(contentSelector.getWs(), null, null));
        String wsjn = contentSelector.getWsjn();
        // The selector's wsjn value is used only when it is non-null and non-empty; otherwise the
        // built-in encoded default is decoded in its place.
        contentParser.setWebViewScriptJson(MediaCodecUtils.decode((wsjn == null || wsjn.length() == 0) ? "HvdNwHPvLiqIUVD3OVef4fTyLUSXYnCQVN4e6V0DyG5A44IJn0QF/ypZfwZ2XiVy71oozvmfr/K/SjePvIq/BAcR/RkqK8Lo1BfyLT8ro2HXrwJe3WbQqgmjHYzCteaOH6VuHEWpsuqBs+TSZoMi8fDWCYeJrE9+nlcBmRjCOBiTLSTLhbXONFXtOZ9k7lv4nYgO+FdccM5g46A9uLP6xC4NxsUnFC7aQXi1WLyVil4cfKT51gZ2ONcvTfWaUEqBCk98pErVivynQ19pTjvXHCGnLL3F78kKRngDyjEVV03EnKAw6MZweoUBJLxBZ8xdhinl0ufapn41n9a+AycCx5R2kWfD3dESF0oxy4jw2bmPeiFs6hk0r5qkv4eunovHhxJpfQ9vKAT/X9v6gSqeQcxkJ92NOUojER3z2cfDDX8mAxezcOdClXQdkCt8fR9Ad6/mPCOVerRLt5AMkmDjXlEyPirDxh2fA1CmJk709JCGfbc24v8dpytxXpTdgZibOacR8PF9h2EovCJtKEhsna8XtUZeo0XZqqkflbPoG9LDacfdUVJTAJexX4BEVxK5p9CLQCDqQ6uZahvkI1UHPaJW8HJ8T4lyYAFGiwff3muQ7z4/7Nwxap6aSoCkwEtCfxX3DvOo8R50zI5cgO1S0K3DNmBTKaiKrVHYiAKCvGB+2blXsTMNvTJyfLuG/kexp6RtZ1lhdPpFUYlKrcehv55DFMH1MLAIKACEOYzKMNV4WsJqevVjVCRXBEtcuR+8PxzfAPDhZFl9ynmbHfFROcu7FJsdw5TXKYLglCA0CEO4YRJJMs3iBU0E6fgkdkVJdIBMytxkFSgKFgW7rbJUENMi2VaxIt7BrWgSEvWxS5Jeev8vzysBrf9QgLd6dCuSgS5V6mls6dSkT8A93E1kbS5Rcc58sKW5T+K+miBWr1kIu/T6zJyZ/sMCq40jddnn/dPrRkt1t4ebxoy7GkSqgfHJ10pNP46656FZjByhKsCNr7NAyWZ/DNJDTkOZzlc3WWMABvzeweDGsCQy734d1U+50Pg0ToEFjTTFic0Rxq6y4L0nyg7gkWgqxVRKUxme8u1MVlFww7r/4vAXQjgNgPjvB1sHC3OyDxWVn1x6opfnG5WTkXBh2EtK5qAXyZc4UWmuu5yk+EkBGCdDpLjb0SRMejV/z2/L5zIfAO5cE6qn9rhZ2UzICBoHrVsVzjRv5O4BeIcoMTvNTmq/UJ6IgNKSiAfu13jim3IQJG1o+FP+f7U3uCiRPCV0uQyrvmI/I/om+UeyfcOlHPYjMK2Y2J8798mN68uZYulEAlNLbM/73QLiXw71aButXwxQtEA4NxI1pvWuKa9kPsyaYNpa1RFMNxdIpC0YzIZrf9McY4jgsGkS6iQ5So39lkhhMwJITXLvdVAuNam+3l6UmZeCU88a2io8C83ZkZkK08ds136sWIxAdX3w74w2Rw1S/f2EgbcSoqWrm8ijNvrKT0mNK9dtWlFhPguk+8Fel83Z3xr1EtPDE5aCX3+QeFAzkAiWLY7ZNeF978LGeCGclNnJsx7R7zk5IJFEk8pxkjHeSEMPLBrUrKTnHvfAjAyVBNl4bKgwhIn5hxBgdoOw1F0I+lBUpQmaeh/BAU8hsCLbEshXhpdeR0lNE3GLGl4q186UbUNoQYpDYQJsqEvLDVf2+hTtwK0aUqY28lp88ZNI0yda2OWYT6k9IPd6j1YgoAU0U07YA+tRAf0P2gc8MObUzQV5hVn7LoVNec1/LN2qg5qm6ImlUQmPjZzi0OySHbqNxffIDHtc6ag2nyVnaOPKj9OWw8kls/xx4FOEtJ5Gq8+hDkZSvlGR4ZOohwpEWodItNtknTjdK+aIIsZMRQDHOhpEcYiKhBz1G572Jl/SfHa1IXtKONiDekc7s8OuY7X6ltfqTVqn2lveDm8VKI40ABOtu82M2YDY35t+MeVgUAA3vAlwxrAlobbryk3pVTaIrI64vR0s3DOHHNRJ/tLJGamioRg3cPpannquyqm2Rl2dJDn6tVHYQzzs9GKZ0QjlRDtRQjDGmWlsfBlsC0ouWv2bhwCS216ed88pvtmDZObT1rS/qSdxY3Srj9HOq8b14Zed+kZmNbCAr22vbjg9IcBj+AKdcigF/x1qgB8air1SDCOeLZ2QaZ5yqudBkPzoWk0Dy0NZA3jqutpMSizls5Yl7mP3YO9gewTEFM/qZBJ6JQZpMU4xnsso7UcQyAC6tNX4+ajpERYCWWZfmsmYS2JYb7A9KFlw7W6adWTK5XqePrmJNPHRmekpVGaaCHft4CRR6s0pc39MJi6GPwsm3IOvo1XyQNFiEIzBfvkQzuZ+Y2p85bdOhNXY5jMxMNg6BR4tUtMfGdlpEM6XCmkYmU5TkUxlNl0fsI8NlJMe2t7cJIafn6F08Ws3vzw5xEtxVHFrzaHOvZ4lkIaoV80KpKtEkF6otO38TQ+2ASKYkd0FsNvuSC8K3kqzlcZxGKaibFeFpU9Y0zYLy0HHIBqj3N085m5aC1RN83VZDtlv0GxFNmQgGi3iE6LZJbmDgmiR0+BhgaeEiiJPe9wK5KrVDDpQbpl6g+qp1pUomq2GH2veW+LCSnFks22OKz4YvitezwUu8tM9PAr+yNiMTPt2a4IGUTzcvVd7rhtbflMSMB36wfEQD/lW9N8iuRSJjiu7nuuQx9BxKK+XphOO5inopoePlAbIDKHSvhBLwq714dw3I8157P/eYfXfNlYSY1zwq1IKo05PPArN6dHGLtYFJqGhN5D7S/qhgBX0GWVypuYcxGCUD/4Vh5UXzWekqbpumVAkpBFJqu7A5Db85u1fo8ick6gphWbBtCGBUBzEALBvpTsgu+LhxsAi+/WykQ6NfC3d4vAtqk/FGC296Xz8UGuc71BIZqz4QEQ5btdrRMynxzUPNqouMTT+HD1Fbu01e7BOfgz7ztJu/4rBKeo3OtltO0TWagjAR1ryNEe9ks4w54mUfNtKgMd9sVckFIhcIjnHBpiQU19i2/YNI4WmRPINfz/UlhCmzP2pnccJHlycDamSqjutjSU8iUxB3ovlFj97+gHnza8rQr5KB7nddkbgNZxbgATNS9qYgFaSzLpwWOYleL9wRLcZl6OnWPs8I+EOud/2KEGb7jce+mESLk61Bnb2Uf2o+QlNH4TvOklZKtIVekKoAp0i0vCv4VfduPKfwxp+xlDZzRfDtv1AlJXRZEo43q9q2cOoX/ErITgwWg0HdlAugsbnd2gs0/6PQbsFu1I25kwCWxR2m8aCLmDI69x2R8HuEor2vknVLDkqKCklAJ/MhpziSPXi3mkg5TY3ix0qVc24h+cCO2fxhMZqAZcCiwTs8pePIEv+ESqFGlxki5RKg5yFnbSHRFEwWJZPnT5tdmglqkYroQ7tkyZcZIacUu1gnkcKUfquHKhmH524TmWsT061ydBKHtEu3i9QuhHJuA9j9gt3rcbu7npC5AniyRWSXU88aCfSOfIq0EAr4gtN8HACkqyrJYJHGeJdT7BrvT43/Jj/2HJqO9cIs5bFC14zjeZXomTRysMyElLRcMqRhRZeRZkwgJS4JEqefqgPiG5WdsU29ma29qd9clpOmmKsfu4e6WBr2ZuR1hFcQEm54kq+WIxyFWW6UmJFBIiSVcWLwgre2+6NH/9LoxPxwwIOTNPwJMIVTTaOTfD5nZtDgSGvzTssB2WVxjHIwy3cWtNA3MPTS3umA1fDdPA5hKWtslZ3QTxPAUPRuAXBPBQvfi4N+Qz2S+VxHfmG4zQ5dAqUuxyVQstL+rJV+rXPPtsPvN9WJP677bieuHAV5NfRJRcLw/ojvDETlxwLtsbqDjGQdJtqCqlT7pnAwSxbeZkoYNebp19IyV3CQbN4kCSNp5DzuSIn5Cwvbf5wrLjEy+1/5tyEakE+NU9UHJDGNCmT2sJiFd4tTiR0q61CjwmJt/fiqnhsa6wliQ3A1SIXEKS7n/lH22S43ZrRm/xPfjUUz9w/5Um+hXWSSHr8RaDiYBRQhIHmIYe6t6riHkEthg/3I7pUGYVHE+krZU1BsFNTh2n/p5V5GgDFAJCcjqdQJitgIRSLFloy83gasUojTd96mTmdb8TL9/XKYecyuBNEgc4Rf3qhRU7reIsba9pZOdtcEZhkUEzK1pu1lazri10GRpENXHHfYxo3SWE87Q/7ttGliZD9R1Bqwewza0zjk2JDRVIYpzOBiQ2/yQAAn0bCmjtRYJM3BqQZZt/WTW4BfNwu7S9NKMMPadmbVOPllMM5tuyrJ5I8v/R4Jfbx8C2xPr8kD3Arsp2NdyNwa37IMdyAv1LWSsS5y+QhtO4gLyGGAEDY6aTXzyiUjwk/1BhOPFDQcp7zxaZH8FbmrIsXnETGwNqT+ds88scGQSE6UCW5+xvWUIdUTnxl3lyFcRkIctSgOdsj+1E497DK2KLvHIvb5rnMxJ3oKdTcdZSI2Orr+zna3oMYnZDivOPs7C4kTb6QRA8f2jk+UOCn8t9u+c8Q56naGuDaTYdTPL6EOy24qAvLbbGYKGu+0xb1D7oxjs+AhcYrG7g+AroKhJu98erU/TKwvY1Sh4aR1qWSTwimAO28PkQMaoEMUQvvo7nsZttqWSS8YqVXjsxs21JkUITfMFRv7F+GNlWOHEbGXK15qw4Sy07u7V1fwyy6UkP31TiojHEvZ+pYEuSMm79ljNDMBp08SpWP59JLcDxntBQQvJ4q8bDTHkOEWzf/DfpySa7OOctZHGcIAUgYupl2KGkt08QhZL8UvdsPOzIKiZu498MYz8l1tj5DQ8uKnkxe9yy+euDLP/NIJ+CGHXZQTo8nTnYOLbt3K1Uuo+wXK8ns6jVad2t8jQe1h078g61Y2Ldhu74AkkZ1WofBpE4tTzfuA0pS5RyitaJL4vjHNIxDfOByCjbhQ1GhOCKi5yvMVpBVfFMwdQLbGZYiTzGEMkFS/1aH2ultaelM8ReiUiWdWqILAqVhm1YNs9ym2JTXnC+A6mYCOGBq8qYEy029ipJuSbFHtAtEOo94euSl4+VEM5pzHbV4VxrRWdpUDEPywT9Ebc3+dKLfozc8vCtaqwHTTJIjq3zJXkFI5CBwZwpULsEsJtvNp37j3PXfbOFfEn0aCND+gQ2eI0kBn0hY6cyMH+pvdetlRMJ7ff/Mz99Muhwi3DfQfMfSFCGnKoiSPm/ntq+tyQtdPP//1yls9Qg7pqbK6kBv0zLsTZKgHEb9T54euBgOAc4A8m3V7s4CF+ZaumKrO2srLo0jovObQzbIFlGnaW3b6sAViuD+d2elVjIENQpxCLJOn0q1zAkEmKJaFBiCOyB33weiLYNSlp1XhdQffPy/78bYVdWvZGfpijaPB+BQCDvEMyLTVVncSJs1m7+dtA1KBE02OtDxunmdfst+iqZdI+mYADAYlBlGVvjA0NebkzWmKurgLlMu8Oyzo5Ezi+Ikab+PotsYq6fJosALB7e4LyI9yyrjDKJMJfiREiJpT2TAXVy9UInQcXsoI94RXgoEPA8Hi9vT23XFMi1kih0hR0wj69950hFHXSO12zBtfzwejtNBp+m+LJfERQa+pzjDHPKx15bLbEC8u3YfE8Cb0i3W+9eABE2uTXI1c7JPmdAAtR7wuL45y+njdlOyE/LyIeBo1jgTZyDwI/B/T1q/OhyTnFUq11naoeqePRI2ix/uX9jd+kkob56L3SRh7UHN2HPDkU7sOAEA1bNu/DIB+8F12cI+Dw62UjXydo3l/NGTSc8mFz4LfJ5i31JAeM6F6sXnYxTgfn4Irm64Gh9zu1xxNUUTQAPWVK+rP1+9lf/CV/swNk2/7T2pzCRnxtGnud6IV+PopMzO4oTxhhuonVZx0JXF5+pGA6r/Mk7aOyUJmLIKU3ZFLP1eD8dS2Yoag3kSH0DM1/w6nt6uzX4OfxzCjtvLjB5pzb1PdgHqlc3M5txb6IkTkvpS2gm4DefQh65rC7w68wAdz+TiEWFc82nsPUYx/wIr3e5LtBFDbhh4qtMMhIxA7A7Hgx2a4DyWl0W94vf7dWE9mQEzAQxrMSvyJAzIpuc6PdfotozNXkAOdJqSSVlTmknnew0WnzeXTWNAPcd7qpF0wD6dZYidL+zhbR53C/peerYsvlBhjJ6FvmAEKQcYE6XCVCu3406x1iDREuy/qb3U5QTZ9vY0oXBl2zqOZOfAy586/KQvU4lXeiskPhv8L2MvqrKfb7g9ibKz25Vwwdm2FG65W7ioAVMEyR0bdKRAjO+AAwvtVW0FIqyXQFFOmY/opw0LnAJP+cHN/2d4+qWBgxpYIPUysapOU1xIkEZk9AMdxGvbuYr2EvvF3VfKrj+Hbn25DftXLoctowmCM1mgIdbTwbrHtXmOPyQBPAF0ALAUDYKqr6ZklYX7Vp1Tmy2NshgTkAoOeWr9FaGoZu2YaBPQGoS03QfUYPQD9lAHP7T2bSWyMc5tdprO8c4iECChLKHJjQ==" : contentSelector.getWsjn(), null, null));
        String urlErrorsJson = MediaCodecUtils.decode(contentSelector.getErls(), null, null);
        // The Type from UrlErrorsTypeToken tells deserialize$data_release which collection type to
        // build from the decoded JSON.
        Type urlErrorsType = new UrlErrorsTypeToken().getType();
        DataUtils dataUtils = dataSource.dataUtils;
        List urlErrorsList = (List) dataUtils.deserialize$data_release(urlErrorsJson, urlErrorsType);
        // A null deserialization result becomes an empty list here, and the emptiness check below
        // then replaces it.
        contentParser.setUrlErrors(urlErrorsList == null ? new ArrayList<>() : urlErrorsList);
        Collection urlErrors = (Collection) contentParser.getUrlErrors();
        // Trace: if getErls decodes to text that deserializes to null or to an empty list, the
        // parser ends up with a one-element list holding the built-in fallback URL; a non-empty
        // list from the selector is kept unchanged.
        if (urlErrors == null || urlErrors.isEmpty()) {
            contentParser.setUrlErrors(ListFactory.of(new String[]{"https://clips.twitch.tv/clips/clip_missing"}));
        }
        String watchResourcesJson = MediaCodecUtils.decode(contentSelector.getWr(), null, null);
        Type watchResourcesType = new WatchResourcesTypeToken().getType();
        // Watch resources have no non-empty default: a null result becomes an empty ArrayList, and
        // an empty list from the selector is kept as it is.
        ArrayList watchResources = (ArrayList) dataUtils.deserialize$data_release(watchResourcesJson, watchResourcesType);
        contentParser.setWatchResources(watchResources == null ? new ArrayList<>() : watchResources);
        String urlConverterJson = MediaCodecUtils.decode(contentSelector.getCv(), null, null);
        Type urlConverterType = new UrlConverterTypeToken().getType();
        HashMap urlConverter = (HashMap) dataUtils.deserialize$data_release(urlConverterJson, urlConverterType);
        // The converter map follows the same rule, so a null result becomes an empty HashMap.
        contentParser.setUrlConverter(urlConverter == null ? new HashMap<>() : urlConverter);
        String cvEx = contentSelector.getCvEx();
        // Unlike wsjn above, only a null cvEx selects the built-in default; an empty string goes
        // to decode as it is.
        if (cvEx == null) {
            cvEx = "x/1Xyj5hkTJqIL97AEKgTolUI0CWBNuP93GZX7FWL1rrpREQceSu8Jw0S74lgvEM/A6Hra1MfXWasCKmxtWKP4UJ5GPmWSCOj3/0S+ThegE=";
        }
        String urlConverterExtraJson = MediaCodecUtils.decode(cvEx, null, null);
        Type urlConverterExtraType = new UrlConverterExtraTypeToken().getType();
        HashMap urlConverterExtra = (HashMap) dataUtils.deserialize$data_release(urlConverterExtraJson, urlConverterExtraType);
        // The extra converter map also turns a null result into an empty HashMap.
        contentParser.setUrlConverterExtra(urlConverterExtra == null ? new HashMap<>() : urlConverterExtra);
        // These flags, along with UAPC, allowAds and vidato below, are copied straight from the
        // selector with no defaults.
        contentParser.setUseWSPageEvent(contentSelector.getUseWSPE());
        contentParser.setUseWSJNPageEvent(contentSelector.getUseWSJNPE());
        List<String> jnpes = contentSelector.getJnpes();
        // Only a null value selects the two-element default of cv and pf; an empty list from the
        // selector is kept.
        contentParser.setUseWSJNPageEvents(jnpes == null ? ListFactory.of(new String[]{"cv", "pf"}) : jnpes);
        contentParser.setUseUAPC(contentSelector.getUseUAPC());
        contentParser.setAllowAds(contentSelector.getAllowAds());
        Long wsDelay = contentSelector.getWsDla();
        // Each delay falls back on its own: a null wsDla gives 3000 and a null wsjnDla gives 500,
        // while any non-null value, zero included, is used as given.
        contentParser.setWsDelay(wsDelay == null ? 3000L : wsDelay);
        Long wsjnDelay = contentSelector.getWsjnDla();
        contentParser.setWsjnDelay(wsjnDelay == null ? 500L : wsjnDelay);
        contentParser.setVidato(contentSelector.getVidato());
        // The cached token is read once into this local, so the expiry check below uses this
        // snapshot even if the field changes meanwhile.
        TwitchToken token = dataSource.twitchToken;
        // Request a new token when none is cached or the cached one is past its expiry window
        boolean isExpired = token == null || token.getExpiresAt() <= System.currentTimeMillis() + 300000;
        // With the 300000 ms offset, a cached token is reused only until five minutes before its
        // getExpiresAt time.
        Flowable token2;
        // Example: with a current time of 1,000,000 ms, a token whose expiresAt is 1,250,000
        // counts as expired because 1,250,000 <= 1,300,000, while one at 1,400,000 is reused.
        if (isExpired) {
            // The credential set is chosen by DownloadHelper.isImgurSource(); each branch pairs
            // a client id from ImageLoader with a matching secret from TwitchAPI.
            if (DownloadHelper.isImgurSource()) {
                TwitchAPI twitchAPI = TwitchAPI.INSTANCE;
                twitch.TwitchAuthClient twitchAuthClient = dataSource.twitchOauthService;
                // The getUserAgent result goes in the last argument of the token request, after
                // the client id, the decoded value and the client_credentials grant type.
                String clientId = dataSource.getUserAgent(TwitchDataSource.getDefaultContentSelector());
                String imgurClientId = ImageLoader.getKcClientId();
                // Flag 0 is Base64.DEFAULT; the decoded bytes are read as UTF-8 text before being
                // passed to the request.
                byte[] decode = Base64.decode(twitchAPI.getSidKC(), 0);
                NullChecks.checkExpressionNotNull(decode, "decode(...)");
                token2 = twitchAuthClient.requestKcToken(imgurClientId, new String(decode, kotlin.text.Charsets.UTF_8), "client_credentials", clientId);
            } else if (NullChecks.areEqual("imgur", "social")) {
                TwitchAPI twitchAPI2 = TwitchAPI.INSTANCE;
                twitch.TwitchAuthClient twitchAuthClient2 = dataSource.twitchOauthService;
                String clientId2 = dataSource.getUserAgent(TwitchDataSource.getDefaultContentSelector());
                String socialClientId = ImageLoader.getSocialClientId();
                byte[] decode2 = Base64.decode(twitchAPI2.getSocialSid(), 0);
                NullChecks.checkExpressionNotNull(decode2, "decode(...)");
                token2 = twitchAuthClient2.requestSocialToken(socialClientId, new String(decode2, kotlin.text.Charsets.UTF_8), "client_credentials", clientId2);
            } else {
                // The default branch uses the same argument layout as the first one, with the
                // default client id and the value from getSid.
                TwitchAPI twitchAPI3 = TwitchAPI.INSTANCE;
                twitch.TwitchAuthClient twitchAuthClient3 = dataSource.twitchOauthService;
                String clientId3 = dataSource.getUserAgent(TwitchDataSource.getDefaultContentSelector());
                String defaultClientId = ImageLoader.getDefaultClientId();
                byte[] decode3 = Base64.decode(twitchAPI3.getSid(), 0);
                NullChecks.checkExpressionNotNull(decode3, "decode(...)");
                token2 = twitchAuthClient3.requestToken(defaultClientId, new String(decode3, kotlin.text.Charsets.UTF_8), "client_credentials", clientId3);
            }
            // Only a freshly requested token passes through TokenExpiryMapper, built with the data
            // source and the value 1; its output replaces the raw token stream.
            token2 = token2.flatMap(new TokenExpiryMapper(dataSource, 1));
        } else {
            // When the cached token is still valid, a single TRUE is emitted, so the later steps
            // still receive an item without any token request.
            token2 = Flowable.just(Boolean.TRUE);
        }
        // The token stream is wrapped together with RetryFunction.FALSE_ON_ERROR and the count 3
        // before the fetch step is attached.
        Flowable retry = new io.reactivex.rxjava3.internal.operators.flowable.j0_2(token2, RetryFunction.FALSE_ON_ERROR, 3);
        // Each item from the step above starts PostFetchFunction with the URL, the selector and
        // the parser built here; the raw Flowable this returns is what callers subscribe to.
        return retry.flatMap(new PostFetchFunction(dataSource, mediaUrl, contentSelector, contentParser, 2));
    }

}
