/*
 * Holds the collaborators for Twitch-related data work, each passed in once through the
 * constructor and kept in a public final field, plus a mutable twitchToken field. The static
 * getDefaultContentSelector reads the Twitch selector from the shared app config and, when that is
 * null, builds a fallback ContentSelector with preset strings and flags. getUserAgent reads one
 * flag of a selector to pick between two user-agent string resources. Because
 * getDefaultContentSelector never returns null, its result can be passed straight into
 * getUserAgent.
 */
package com.code.data.datastore;

import android.content.Context;
import android.os.Build;

import com.code.data.model.twitch.TwitchToken;
import com.code.data.utils.AppNameLoader;
import com.code.data.utils.DataUtils;
import com.code.domain.app.model.ContentSelector;
import com.videodownloader.imgurvideodownloader.R;

import executor.PostExecutionThread;
import flavor.AppFlavor;
import app.mapping.MediaFileMapper;
import twitch.TwitchApiService;
import twitch.TwitchAuthClient;

/**
 * Instances are built by TwitchDataSourceFactory, which pulls each constructor argument from its
 * own provider.
 */
public final class TwitchDataSource {

    public final Context context;
    public final PostExecutionThread postExecutionThread;
    public final DataUtils dataUtils;
    public final MediaFileMapper webViewResultMapper;
    public final TwitchAuthClient twitchOauthService;
    public final TwitchApiService twitchApiService;
    public final AppFlavor flavor;

    /**
     * Not set by the constructor, so it holds null until some caller assigns it, and readers must
     * allow for that.
     */
    public TwitchToken twitchToken;

    /**
     * Stores each reference as given, with no null checks or validation, so a null argument only
     * shows up when that field is later dereferenced.
     */
    public TwitchDataSource(Context context,
                            PostExecutionThread postExecutionThread,
                            DataUtils dataUtils,
                            MediaFileMapper webViewResultMapper,
                            TwitchAuthClient twitchOathService,
                            TwitchApiService twitchApiService,
                            AppFlavor flavor) {
        super();
        this.context = context;
        this.postExecutionThread = postExecutionThread;
        this.dataUtils = dataUtils;
        this.webViewResultMapper = webViewResultMapper;
        this.twitchOauthService = twitchOathService;
        this.twitchApiService = twitchApiService;
        this.flavor = flavor;
    }

    // Falls back to a built-in selector when the loaded config has none.
    public static ContentSelector getDefaultContentSelector() {
        // The shared AppNameLoader.appConfig is read on every call, so a config replaced later is
        // picked up on the next call. A non-null selector from the config is returned as is, with
        // none of its fields filled in or checked.
        ContentSelector defaultResult = AppNameLoader.appConfig.getTwchs();
        // Only a null selector triggers the fallback; a selector that exists but has empty fields
        // is still returned unchanged.
        if (defaultResult == null) {
            // A new object is built on each call, so a caller that changes the fallback does not
            // affect what later calls return.
            defaultResult = new ContentSelector();
            // The parser is set to the empty string rather than left unset.
            defaultResult.setParser("");
            // The ws, wsjn, wr, cv and cvEx values are opaque preset strings stored verbatim; this
            // method only attaches them to the selector and does not interpret them.
            defaultResult.setWs("HvdNwHPvLiqIUVD3OVef4fTyLUSXYnCQVN4e6V0DyG6OarGvqaFvXKBHx4HVP+OpgqVCKRU+YKAhduVlts1xJlxIkvGIqma8rtndqDNcpz6lI8Ud5F5ZAa21PBhg3/ub41s3QRxO0Ei6UwpHIH8tbmJRjUFyaI7ANWgD21sSDAX4ljxZywLZ10BY3hIvcPX8X/iFWtJy0Z4BVerLpHg3dauF/JFzaO/4FT8t3/P2327pXvU8vXkBDEpWDRCW7gg24mcQgkI9vPHl5JqnUA4gCojl1SiOxWKx3w64X6mobh9B/HUNiMy+cm3kk6C7/YymIwNTc6P6O+htLt7eSvD2LNVwVyVdtVGQiVbm2PbSA4ZF8n4HzluCn6AoK5H4ry6DuC0DPCEvfTpRwwfuU8eV03ZEHxPVJ2BHj3aYNIyDTg3zR7qKJvkXsmLHXUs2XaStEISeKg75W9VG1tGHUdDqVovocQNaiC4M8D2GsVg202UZyy8+CEno2yNZZEDaXXqnXWYlkK9KuweuZvwwORtcbnDI/ob1ApnMWp+m9Aem4Zjln1548kZCqiTZlC8awdqkZnc5cjORCKxo5sVTnQ738hLyUnofZYoEloFd3X6OuBthC+q8JH5ZRDqP3JoPKk7iT2BZofWuPBhtTLlO95UZ1n8M6iksHh39mX1Zq8BhqsJZd0yE3wHXeaynCoVr1E5a5Z7NY94M60I58pWMuJ0e+eYVRuI1YFj0p34s7Cej8MnITl2JGlevmHVJ98LgLxuguYHnnXZYXfwV/kJZCPCC0vsy/qMHzKYhSbg4uG8K8dbo17/W5HP+zFWNmfMYEyeHNbhrn+r5gXN3w6qL5L5e8UrB0fEBWsVd2il2jFe1mXdig9znw7FdnMs1E2pfKDoEauqYJ08b7NiG9RlOkEdh3x0tfznrM4toacXurEqSvrc=");
            defaultResult.setWsjn("HvdNwHPvLiqIUVD3OVef4fTyLUSXYnCQVN4e6V0DyG5A44IJn0QF/ypZfwZ2XiVy71oozvmfr/K/SjePvIq/BAcR/RkqK8Lo1BfyLT8ro2HXrwJe3WbQqgmjHYzCteaOH6VuHEWpsuqBs+TSZoMi8fDWCYeJrE9+nlcBmRjCOBiTLSTLhbXONFXtOZ9k7lv4nYgO+FdccM5g46A9uLP6xC4NxsUnFC7aQXi1WLyVil4cfKT51gZ2ONcvTfWaUEqBCk98pErVivynQ19pTjvXHCGnLL3F78kKRngDyjEVV03EnKAw6MZweoUBJLxBZ8xdhinl0ufapn41n9a+AycCx5R2kWfD3dESF0oxy4jw2bmPeiFs6hk0r5qkv4eunovHhxJpfQ9vKAT/X9v6gSqeQcxkJ92NOUojER3z2cfDDX8mAxezcOdClXQdkCt8fR9Ad6/mPCOVerRLt5AMkmDjXlEyPirDxh2fA1CmJk709JCGfbc24v8dpytxXpTdgZibOacR8PF9h2EovCJtKEhsna8XtUZeo0XZqqkflbPoG9LDacfdUVJTAJexX4BEVxK5p9CLQCDqQ6uZahvkI1UHPaJW8HJ8T4lyYAFGiwff3muQ7z4/7Nwxap6aSoCkwEtCfxX3DvOo8R50zI5cgO1S0K3DNmBTKaiKrVHYiAKCvGB+2blXsTMNvTJyfLuG/kexp6RtZ1lhdPpFUYlKrcehv55DFMH1MLAIKACEOYzKMNV4WsJqevVjVCRXBEtcuR+8PxzfAPDhZFl9ynmbHfFROcu7FJsdw5TXKYLglCA0CEO4YRJJMs3iBU0E6fgkdkVJdIBMytxkFSgKFgW7rbJUENMi2VaxIt7BrWgSEvWxS5Jeev8vzysBrf9QgLd6dCuSgS5V6mls6dSkT8A93E1kbS5Rcc58sKW5T+K+miBWr1kIu/T6zJyZ/sMCq40jddnn/dPrRkt1t4ebxoy7GkSqgfHJ10pNP46656FZjByhKsCNr7NAyWZ/DNJDTkOZzlc3WWMABvzeweDGsCQy734d1U+50Pg0ToEFjTTFic0Rxq6y4L0nyg7gkWgqxVRKUxme8u1MVlFww7r/4vAXQjgNgPjvB1sHC3OyDxWVn1x6opfnG5WTkXBh2EtK5qAXyZc4UWmuu5yk+EkBGCdDpLjb0SRMejV/z2/L5zIfAO5cE6qn9rhZ2UzICBoHrVsVzjRv5O4BeIcoMTvNTmq/UJ6IgNKSiAfu13jim3IQJG1o+FP+f7U3uCiRPCV0uQyrvmI/I/om+UeyfcOlHPYjMK2Y2J8798mN68uZYulEAlNLbM/73QLiXw71aButXwxQtEA4NxI1pvWuKa9kPsyaYNpa1RFMNxdIpC0YzIZrf9McY4jgsGkS6iQ5So39lkhhMwJITXLvdVAuNam+3l6UmZeCU88a2io8C83ZkZkK08ds136sWIxAdX3w74w2Rw1S/f2EgbcSoqWrm8ijNvrKT0mNK9dtWlFhPguk+8Fel83Z3xr1EtPDE5aCX3+QeFAzkAiWLY7ZNeF978LGeCGclNnJsx7R7zk5IJFEk8pxkjHeSEMPLBrUrKTnHvfAjAyVBNl4bKgwhIn5hxBgdoOw1F0I+lBUpQmaeh/BAU8hsCLbEshXhpdeR0lNE3GLGl4q186UbUNoQYpDYQJsqEvLDVf2+hTtwK0aUqY28lp88ZNI0yda2OWYT6k9IPd6j1YgoAU0U07YA+tRAf0P2gc8MObUzQV5hVn7LoVNec1/LN2qg5qm6ImlUQmPjZzi0OySHbqNxffIDHtc6ag2nyVnaOPKj9OWw8kls/xx4FOEtJ5Gq8+hDkZSvlGR4ZOohwpEWodItNtknTjdK+aIIsZMRQDHOhpEcYiKhBz1G572Jl/SfHa1IXtKONiDekc7s8OuY7X6ltfqTVqn2lveDm8VKI40ABOtu82M2YDY35t+MeVgUAA3vAlwxrAlobbryk3pVTaIrI64vR0s3DOHHNRJ/tLJGamioRg3cPpannquyqm2Rl2dJDn6tVHYQzzs9GKZ0QjlRDtRQjDGmWlsfBlsC0ouWv2bhwCS216ed88pvtmDZObT1rS/qSdxY3Srj9HOq8b14Zed+kZmNbCAr22vbjg9IcBj+AKdcigF/x1qgB8air1SDCOeLZ2QaZ5yqudBkPzoWk0Dy0NZA3jqutpMSizls5Yl7mP3YO9gewTEFM/qZBJ6JQZpMU4xnsso7UcQyAC6tNX4+ajpERYCWWZfmsmYS2JYb7A9KFlw7W6adWTK5XqePrmJNPHRmekpVGaaCHft4CRR6s0pc39MJi6GPwsm3IOvo1XyQNFiEIzBfvkQzuZ+Y2p85bdOhNXY5jMxMNg6BR4tUtMfGdlpEM6XCmkYmU5TkUxlNl0fsI8NlJMe2t7cJIafn6F08Ws3vzw5xEtxVHFrzaHOvZ4lkIaoV80KpKtEkF6otO38TQ+2ASKYkd0FsNvuSC8K3kqzlcZxGKaibFeFpU9Y0zYLy0HHIBqj3N085m5aC1RN83VZDtlv0GxFNmQgGi3iE6LZJbmDgmiR0+BhgaeEiiJPe9wK5KrVDDpQbpl6g+qp1pUomq2GH2veW+LCSnFks22OKz4YvitezwUu8tM9PAr+yNiMTPt2a4IGUTzcvVd7rhtbflMSMB36wfEQD/lW9N8iuRSJjiu7nuuQx9BxKK+XphOO5inopoePlAbIDKHSvhBLwq714dw3I8157P/eYfXfNlYSY1zwq1IKo05PPArN6dHGLtYFJqGhN5D7S/qhgBX0GWVypuYcxGCUD/4Vh5UXzWekqbpumVAkpBFJqu7A5Db85u1fo8ick6gphWbBtCGBUBzEALBvpTsgu+LhxsAi+/WykQ6NfC3d4vAtqk/FGC296Xz8UGuc71BIZqz4QEQ5btdrRMynxzUPNqouMTT+HD1Fbu01e7BOfgz7ztJu/4rBKeo3OtltO0TWagjAR1ryNEe9ks4w54mUfNtKgMd9sVckFIhcIjnHBpiQU19i2/YNI4WmRPINfz/UlhCmzP2pnccJHlycDamSqjutjSU8iUxB3ovlFj97+gHnza8rQr5KB7nddkbgNZxbgATNS9qYgFaSzLpwWOYleL9wRLcZl6OnWPs8I+EOud/2KEGb7jce+mESLk61Bnb2Uf2o+QlNH4TvOklZKtIVekKoAp0i0vCv4VfduPKfwxp+xlDZzRfDtv1AlJXRZEo43q9q2cOoX/ErITgwWg0HdlAugsbnd2gs0/6PQbsFu1I25kwCWxR2m8aCLmDI69x2R8HuEor2vknVLDkqKCklAJ/MhpziSPXi3mkg5TY3ix0qVc24h+cCO2fxhMZqAZcCiwTs8pePIEv+ESqFGlxki5RKg5yFnbSHRFEwWJZPnT5tdmglqkYroQ7tkyZcZIacUu1gnkcKUfquHKhmH524TmWsT061ydBKHtEu3i9QuhHJuA9j9gt3rcbu7npC5AniyRWSXU88aCfSOfIq0EAr4gtN8HACkqyrJYJHGeJdT7BrvT43/Jj/2HJqO9cIs5bFC14zjeZXomTRysMyElLRcMqRhRZeRZkwgJS4JEqefqgPiG5WdsU29ma29qd9clpOmmKsfu4e6WBr2ZuR1hFcQEm54kq+WIxyFWW6UmJFBIiSVcWLwgre2+6NH/9LoxPxwwIOTNPwJMIVTTaOTfD5nZtDgSGvzTssB2WVxjHIwy3cWtNA3MPTS3umA1fDdPA5hKWtslZ3QTxPAUPRuAXBPBQvfi4N+Qz2S+VxHfmG4zQ5dAqUuxyVQstL+rJV+rXPPtsPvN9WJP677bieuHAV5NfRJRcLw/ojvDETlxwLtsbqDjGQdJtqCqlT7pnAwSxbeZkoYNebp19IyV3CQbN4kCSNp5DzuSIn5Cwvbf5wrLjEy+1/5tyEakE+NU9UHJDGNCmT2sJiFd4tTiR0q61CjwmJt/fiqnhsa6wliQ3A1SIXEKS7n/lH22S43ZrRm/xPfjUUz9w/5Um+hXWSSHr8RaDiYBRQhIHmIYe6t6riHkEthg/3I7pUGYVHE+krZU1BsFNTh2n/p5V5GgDFAJCcjqdQJitgIRSLFloy83gasUojTd96mTmdb8TL9/XKYecyuBNEgc4Rf3qhRU7reIsba9pZOdtcEZhkUEzK1pu1lazri10GRpENXHHfYxo3SWE87Q/7ttGliZD9R1Bqwewza0zjk2JDRVIYpzOBiQ2/yQAAn0bCmjtRYJM3BqQZZt/WTW4BfNwu7S9NKMMPadmbVOPllMM5tuyrJ5I8v/R4Jfbx8C2xPr8kD3Arsp2NdyNwa37IMdyAv1LWSsS5y+QhtO4gLyGGAEDY6aTXzyiUjwk/1BhOPFDQcp7zxaZH8FbmrIsXnETGwNqT+ds88scGQSE6UCW5+xvWUIdUTnxl3lyFcRkIctSgOdsj+1E497DK2KLvHIvb5rnMxJ3oKdTcdZSI2Orr+zna3oMYnZDivOPs7C4kTb6QRA8f2jk+UOCn8t9u+c8Q56naGuDaTYdTPL6EOy24qAvLbbGYKGu+0xb1D7oxjs+AhcYrG7g+AroKhJu98erU/TKwvY1Sh4aR1qWSTwimAO28PkQMaoEMUQvvo7nsZttqWSS8YqVXjsxs21JkUITfMFRv7F+GNlWOHEbGXK15qw4Sy07u7V1fwyy6UkP31TiojHEvZ+pYEuSMm79ljNDMBp08SpWP59JLcDxntBQQvJ4q8bDTHkOEWzf/DfpySa7OOctZHGcIAUgYupl2KGkt08QhZL8UvdsPOzIKiZu498MYz8l1tj5DQ8uKnkxe9yy+euDLP/NIJ+CGHXZQTo8nTnYOLbt3K1Uuo+wXK8ns6jVad2t8jQe1h078g61Y2Ldhu74AkkZ1WofBpE4tTzfuA0pS5RyitaJL4vjHNIxDfOByCjbhQ1GhOCKi5yvMVpBVfFMwdQLbGZYiTzGEMkFS/1aH2ultaelM8ReiUiWdWqILAqVhm1YNs9ym2JTXnC+A6mYCOGBq8qYEy029ipJuSbFHtAtEOo94euSl4+VEM5pzHbV4VxrRWdpUDEPywT9Ebc3+dKLfozc8vCtaqwHTTJIjq3zJXkFI5CBwZwpULsEsJtvNp37j3PXfbOFfEn0aCND+gQ2eI0kBn0hY6cyMH+pvdetlRMJ7ff/Mz99Muhwi3DfQfMfSFCGnKoiSPm/ntq+tyQtdPP//1yls9Qg7pqbK6kBv0zLsTZKgHEb9T54euBgOAc4A8m3V7s4CF+ZaumKrO2srLo0jovObQzbIFlGnaW3b6sAViuD+d2elVjIENQpxCLJOn0q1zAkEmKJaFBiCOyB33weiLYNSlp1XhdQffPy/78bYVdWvZGfpijaPB+BQCDvEMyLTVVncSJs1m7+dtA1KBE02OtDxunmdfst+iqZdI+mYADAYlBlGVvjA0NebkzWmKurgLlMu8Oyzo5Ezi+Ikab+PotsYq6fJosALB7e4LyI9yyrjDKJMJfiREiJpT2TAXVy9UInQcXsoI94RXgoEPA8Hi9vT23XFMi1kih0hR0wj69950hFHXSO12zBtfzwejtNBp+m+LJfERQa+pzjDHPKx15bLbEC8u3YfE8Cb0i3W+9eABE2uTXI1c7JPmdAAtR7wuL45y+njdlOyE/LyIeBo1jgTZyDwI/B/T1q/OhyTnFUq11naoeqePRI2ix/uX9jd+kkob56L3SRh7UHN2HPDkU7sOAEA1bNu/DIB+8F12cI+Dw62UjXydo3l/NGTSc8mFz4LfJ5i31JAeM6F6sXnYxTgfn4Irm64Gh9zu1xxNUUTQAPWVK+rP1+9lf/CV/swNk2/7T2pzCRnxtGnud6IV+PopMzO4oTxhhuonVZx0JXF5+pGA6r/Mk7aOyUJmLIKU3ZFLP1eD8dS2Yoag3kSH0DM1/w6nt6uzX4OfxzCjtvLjB5pzb1PdgHqlc3M5txb6IkTkvpS2gm4DefQh65rC7w68wAdz+TiEWFc82nsPUYx/wIr3e5LtBFDbhh4qtMMhIxA7A7Hgx2a4DyWl0W94vf7dWE9mQEzAQxrMSvyJAzIpuc6PdfotozNXkAOdJqSSVlTmknnew0WnzeXTWNAPcd7qpF0wD6dZYidL+zhbR53C/peerYsvlBhjJ6FvmAEKQcYE6XCVCu3406x1iDREuy/qb3U5QTZ9vY0oXBl2zqOZOfAy586/KQvU4lXeiskPhv8L2MvqrKfb7g9ibKz25Vwwdm2FG65W7ioAVMEyR0bdKRAjO+AAwvtVW0FIqyXQFFOmY/opw0LnAJP+cHN/2d4+qWBgxpYIPUysapOU1xIkEZk9AMdxGvbuYr2EvvF3VfKrj+Hbn25DftXLoctowmCM1mgIdbTwbrHtXmOPyQBPAF0ALAUDYKqr6ZklYX7Vp1Tmy2NshgTkAoOeWr9FaGoZu2YaBPQGoS03QfUYPQD9lAHP7T2bSWyMc5tdprO8c4iECChLKHJjQ==");
            defaultResult.setWr("naqhBXEWzs00ylg6wNL84GsBk/bKvUdqjxWB9TiHn07gPK7F+4tjEaOO/E24qMnv");
            defaultResult.setCv("hNNVz7ONmVT1PzuHYAO9WTiAcoIVnMSYuuqB93dEsoI7/CRRBNDNxLxM65SdwaeJ");
            defaultResult.setCvEx("x/1Xyj5hkTJqIL97AEKgTolUI0CWBNuP93GZX7FWL1rrpREQceSu8Jw0S74lgvEM/A6Hra1MfXWasCKmxtWKP4UJ5GPmWSCOj3/0S+ThegE=");
            // The fallback turns ads off. Through the next setting, it also makes getUserAgent
            // choose the user_agent_string_pc resource.
            defaultResult.setAllowAds(false);
            defaultResult.setUseUAPC(true);
        }
        // The result is either the config's selector or the freshly built fallback, so it is never
        // null here.
        return defaultResult;
    }

    /**
     * The choice rests on the selector's UAPC flag. When the flag is false, the result is
     * user_agent_string formatted with the device's Android release, model and build display id.
     * When it is true, the result is the user_agent_string_pc resource with no format arguments.
     * For example, the fallback from getDefaultContentSelector has useUAPC set to true, so it
     * yields the user_agent_string_pc text. contentSelector is dereferenced at once, so a null
     * argument fails with an exception.
     */
    public final String getUserAgent(ContentSelector contentSelector) {
        // Build.VERSION.RELEASE, Build.MODEL and Build.DISPLAY fill the resource's format
        // arguments in that order, so reordering them here or in the resource changes the output.
        return !contentSelector.getUseUAPC() ? context.getString(R.string.user_agent_string, Build.VERSION.RELEASE, Build.MODEL, Build.DISPLAY) : context.getString(R.string.user_agent_string_pc);
    }

}
