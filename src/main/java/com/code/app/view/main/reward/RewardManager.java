/*
 * Keeps the user's reward record and decides whether a rewarded ad may be shown. The Reward is
 * read lazily from the file rw.so in the app's files directory, cached in the reward field, and
 * cut down to today's timestamps on every load and save. Encryption and decryption both take their
 * two key strings from AppAssets under rwp and rws. requestRewardAd checks the daily limit, then
 * the hourly limit from rewardConfig, stamps first use, and then either shows a ready ad or opens
 * a waiting dialog and registers DismissLoadingAction through runAfterAd.
 */
package com.code.app.view.main.reward;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.i0_2;

import com.quatera.lib.AdProviderRegistry;
import com.quatera.lib.AdSource;
import com.quatera.lib.provider.AdSourceQueue;
import com.code.app.view.main.reward.model.Reward;
import com.code.app.view.main.reward.model.RewardConfig;
import com.code.data.datastore.MultiLogger;
import com.code.data.utils.MediaCodecUtils;
import com.code.domain.logic.model.AppAssets;
import com.google.android.play.core.assetpacks.q0_2;
import com.videodownloader.imgurvideodownloader.R;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads2.AdActionGate;
import app.ads2.RewardAdListener;
import app.downloadlist.FragmentNavigator;
import dialogs.ListFactory;
import kotlin.jvm.functions.Function0;
import logging.AppLogHolder;
import ordering.NaturalOrder;
import runtime.NullChecks;

public final class RewardManager {
    /**
     * Observed by RewardProfileFragment through a LambdaObserver wrapping RewardRefreshCallback.
     */
    public final i0_2 rewardState;
    public final Context context;
    public final String encodedExtra;
    public final String encodedData;
    public final com.google.gson.Gson gson;
    public final FragmentNavigator navigator;
    /**
     * Cache for the record; null until getReward or saveReward fills it.
     */
    public Reward reward;
    public final AppAssets assets;
    /**
     * Starts as a default RewardConfig; its getMaxPerHour and getMaxPerDay bound how many rewards
     * count before requestRewardAd refuses an ad.
     */
    public RewardConfig rewardConfig;
    public final AdProviderRegistry adManager;
    public String pendingPlacement;

    public RewardManager(
            Context context,
            AdProviderRegistry adManager,
            com.google.gson.Gson gson,
            AppAssets appAssets,
            FragmentNavigator navigator
    ) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(adManager, "adManager");
        NullChecks.checkParameterNotNull(gson, "gson");
        NullChecks.checkParameterNotNull(appAssets, "assets");
        NullChecks.checkParameterNotNull(navigator, "navigator");

        this.context = context;
        this.adManager = adManager;
        this.gson = gson;
        this.assets = appAssets;
        this.navigator = navigator;
        this.encodedData = "kr9r03O25lgywNi+0VgUiM8jBy/BnxXNu7N3T7eDIwj+2XzXfLk352hBMO5hg4ncgkURQxbQaNOr66qsQF/DsW/h7K7xqP7N2s3vlaJcbgRxQqtt28BQn26dSrh4+Wo0XV0XCxT2rnZweDy7hLbTvnsaIFEJs7fDF1sUwdiRAftzdwA6eXzr14r5l0w/q+cUahEjOTuow5RgrcVDNcBKKKuwYE8M/GdjRNc3V6nldoIpqqAouVkT1UVf3/QQSQ2q0+cvZzgd+gVg3UQYjgJ/x5i3d/deHoGWt1PUfLQfTOqWVuq0Px4a4wi9heyCYQobnPw5dcKpS8LvluibGsY6/MKSUOSyWoK91bZ9tJq79bBvz6OzSCCgjyRX+dMv1OAqdkpDgCvZJZytFIuk+Ibw+S2Y8h2McG6YxHJ4qQe9RuVNvhpv67QLLSOFp7bcP25X";
        this.encodedExtra = "98102j+jTfxp8+MIoy9n8CHtblc+yCLAveB5teGPvfw=";
        this.rewardConfig = new RewardConfig();
        this.pendingPlacement = "";
        this.rewardState = new i0_2();
    }

    public final RewardConfig getRewardConfig() {
        return rewardConfig;
    }

    public final AdProviderRegistry getAdManager() {
        return adManager;
    }

    /** Stores the reward (see the static saveReward). */
    public final void saveReward(Reward reward) {
        saveReward(this, reward);
    }

    // Keeps only today's rewards, then stores the reward encrypted in the app's files directory
    public static final void saveReward(RewardManager rw, Reward reward) {
        AppAssets appAssets = rw.assets;
        // Pruning happens before caching and writing, so the written list holds only stamps from
        // today as of this call, copied into a new ArrayList.
        reward.setTodayRewards(new ArrayList<>(filterTodayRewards(reward)));
        // The cache is updated before the write, so the in-memory record is current even if
        // serializing, encrypting or writing fails.
        rw.reward = reward;
        try {
            com.google.gson.Gson gson = rw.gson;
            StringWriter stringWriter = new StringWriter();
            // I/O problems from the JSON writer are rethrown as JsonIOException, which the outer
            // catch then handles like any other failure.
            try {
                gson.toJson(reward, Reward.class, gson.newJsonWriter(stringWriter));
            } catch (IOException e) {
                throw new com.google.gson.JsonIOException(e);
            }
            String json = stringWriter.toString();
            NullChecks.checkExpressionNotNull(json, "toJson(...)");
            // Uses the same rwp and rws asset strings as loadReward; if either changed, files
            // written earlier could not be read back and loadReward would fall back to a fresh
            // Reward.
            String aes = MediaCodecUtils.encryptAes(json, appAssets.getString("rwp"), appAssets.getString("rws"));
            // The file name must match the one loadReward reads.
            File parent = new File(rw.context.getFilesDir(), "rw.so");
            com.bumptech.glide.d_2.T(parent, aes);
        } catch (Throwable e) {
            AppLogHolder.instance.getClass();
            MultiLogger.logError();
        }
    }

    /**
     * Returns a new list of the todayRewards entries whose millisecond timestamp falls on the
     * current day in the default time zone, as DateUtils.isToday judges it, keeping their order.
     * Each entry must be a Number or the cast throws, and an empty list gives an empty result.
     * Example: stamps from yesterday at 23:50 and today at 09:15 leave only the 09:15 one.
     */
    public static ArrayList filterTodayRewards(Reward reward) {
        Iterable iterable = reward.getTodayRewards();
        ArrayList list = new ArrayList();
        Iterator iterator = iterable.iterator();
        boolean tmp;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            long time = ((Number) element).longValue();
            if (DateUtils.isToday(time)) {
                tmp = true;
            } else {
                tmp = false;
            }
            if (tmp) {
                list.add(element);
            }
        }
        return list;
    }

    /**
     * Reads from disk on the first call only; later calls return the cached object, so changes
     * made to it are seen by every caller until saveReward writes them. loadReward never returns
     * null, so the check passes.
     */
    public final Reward getReward() {
        if (this.reward == null) {
            this.reward = loadReward();
        }
        Reward local = this.reward;
        NullChecks.checkNotNull(local);
        return local;
    }

    // Counts today's rewards that fall within the current hour
    public final boolean isHourlyLimitReached() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        int i = 0;
        // Fields 13 and 12 are Calendar.SECOND and Calendar.MINUTE; clearing them moves
        // timeInMillis to the start of the current hour, while milliseconds are left as they are.
        calendar.set(13, i);
        calendar.set(12, i);
        long timeInMillis = calendar.getTime().getTime();
        // The window is one hour, 3600000 ms: at 14:37 it covers 14:00 up to but not including
        // 15:00.
        long hourEnd = 3600000 + timeInMillis;
        // Filters again because the cached list may hold stamps from a day that ended after it was
        // loaded.
        ArrayList todayRewards = RewardManager.filterTodayRewards(getReward());
        Iterable sorted = (Iterable) kotlin.collections.n_2.i0(NaturalOrder.INSTANCE, todayRewards);
        ArrayList arrayList = new ArrayList();
        Iterator iterator = sorted.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            long time = ((Number) element).longValue();
            if (timeInMillis <= time && time < hourEnd) {
                arrayList.add(element);
            }
        }
        // Example: with the clock at 14:37 and stamps at 13:50, 14:05 and 14:30, two fall in the
        // window; with maxPerHour 2 the limit counts as reached.
        return arrayList.size() >= this.rewardConfig.getMaxPerHour();
    }

    /**
     * Passes a GiftBoxUsageDialogBuilder wrapping action to e_2.a. On first use it also hands a
     * RefreshRewardStateLaunchCoroutine for this manager to b0_2.u, with q0_2.u(activity) as the
     * first argument.
     */
    public final void showIntroDialog(androidx.fragment.app.FragmentActivity activity, Function0 action) {
        com.bumptech.glide.e_2.a(activity, R.style.AppTheme_Alert, new GiftBoxUsageDialogBuilder(action));
        // A firstUsedAt of 0 means never used, and setting it stops later calls from repeating
        // this step; the stamp goes only onto the cached Reward and is not written to disk here.
        if (getReward().getFirstUsedAt() == 0L) {
            getReward().setFirstUsedAt(System.currentTimeMillis());
            kotlinx.coroutines.b0_2.u(q0_2.u(activity), null,
                    0, new RefreshRewardStateLaunchCoroutine(this), 3);
        }
    }

    /**
     * Creates a RewardProfileFragment through the activity's FragmentFactory with an empty
     * argument Bundle and hands it to the navigator with the support FragmentManager.
     */
    public final void openRewardProfile(androidx.fragment.app.FragmentActivity activity) {
        NullChecks.checkParameterNotNull(activity, "activity");

        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        NullChecks.checkExpressionNotNull(supportFragmentManager, "getSupportFragmentManager(...)");

        String str = RewardProfileFragment.class.getName();
        Bundle bundle = new Bundle();
        NullChecks.checkNotNull(Fragment.class.getClassLoader());
        Fragment fragment = supportFragmentManager.getFragmentFactory().instantiate(Fragment.class.getClassLoader(), str);
        NullChecks.checkExpressionNotNull(fragment, "instantiate(...)");
        fragment.setArguments(bundle);

        this.navigator.addFragment(supportFragmentManager, fragment, null, 4097, null);
    }

    /**
     * Starts from a default Reward and replaces it only when rw.so exists and decrypts and parses
     * to a non-null object. A bad key or corrupt content is logged and the default is kept. In
     * every case the result is cut down to today's stamps and is never null.
     */
    public final Reward loadReward() {
        AppAssets assets = this.assets;
        Reward result = new Reward();
        File file = new File(this.context.getFilesDir(), "rw.so");
        if (file.exists()) {
            try {
                String str = MediaCodecUtils.decryptAes(com.bumptech.glide.d_2.G(file, kotlin.text.a_2.a),
                        assets.getString("rwp"), assets.getString("rws"));
                Reward stored = this.gson.fromJson(str, Reward.class);
                // Gson returns null for empty input, in which case the default is kept.
                if (stored != null) {
                    result = stored;
                }
            } catch (Throwable th) {
                AppLogHolder.instance.getClass();
                MultiLogger.logError();
            }
        }
        result.setTodayRewards(new ArrayList<>(RewardManager.filterTodayRewards(result)));
        return result;
    }

    /**
     * Shows the first ready ad source, if any, only while the activity is neither finishing nor
     * destroyed. The AdShowState bundles a flag set to true, this manager and the activity for the
     * RewardAdListener, which also gets the source's id. A null from getFirstReady shows nothing,
     * and errors are logged and swallowed.
     */
    public final void showRewardAd(androidx.fragment.app.FragmentActivity activity, AdActionGate adActionGate) {
        AdSourceQueue adProvider = adActionGate.adProvider;

        if (adProvider.hasReady() && !activity.isFinishing() && !activity.isDestroyed()) {
            AtomicBoolean atomicBoolean = new AtomicBoolean();
            atomicBoolean.set(true);
            AdShowState adShowState = new AdShowState(atomicBoolean, this, activity);
            try {
                AdSource adSource = adProvider.getFirstReady(adActionGate.adConfig);
                if (adSource != null) {
                    adSource.show(activity, new RewardAdListener(adSource.getInfo().id, adShowState), null);
                }
            } catch (Throwable th) {
                AppLogHolder.instance.getClass();
                MultiLogger.logError();
            }
        }
    }

    public final void requestRewardAd(androidx.fragment.app.FragmentActivity activity, Function0 action) {
        NullChecks.checkParameterNotNull(activity, "activity");
        int i = 0;
        // The daily check comes first: with maxPerDay 5 and five stamps today, the redeem dialog
        // opens and no ad is requested, even if the hourly limit is also reached.
        if (RewardManager.filterTodayRewards(getReward()).size() >= this.rewardConfig.getMaxPerDay()) {
            i = 1;
        }
        if (i != 0) {
            com.bumptech.glide.e_2.a(activity, R.style.AppTheme_Alert, new RedeemDialogBuilder(this, activity));
            return;
        }
        // A full hour opens the a_2.A dialog instead and stops.
        if (isHourlyLimitReached()) {
            com.bumptech.glide.e_2.a(activity, R.style.AppTheme_Alert, androidx.datastore.preferences.a_2.A);
            return;
        }
        // Same first-use stamping as showIntroDialog, but with a RefreshRewardLauncher.
        if (getReward().getFirstUsedAt() == 0L) {
            getReward().setFirstUsedAt(System.currentTimeMillis());
            kotlinx.coroutines.b0_2.u(q0_2.u(activity), null,
                    0, new RefreshRewardLauncher(this), 3);
        }
        // A ready ad is shown at once; action is only passed on in the other path, where it goes
        // to DismissLoadingAction.
        AdActionGate adActionGate = this.adManager.getRewardedProvider().get();
        if (adActionGate.adProvider.hasReady()) {
            showRewardAd(activity, adActionGate);
        } else {
            // This one flag is shared by the dialog's ShakingToastAction and the
            // DismissLoadingAction queued below.
            AtomicBoolean atomicBoolean = new AtomicBoolean();
            atomicBoolean.set(true);
            ImageView.ScaleType fitCenter = ImageView.ScaleType.FIT_CENTER;
            String string = activity.getString(R.string.message_fetching_gift);
            NullChecks.checkExpressionNotNull(string, "getString(...)");
            String string2 = activity.getString(R.string.btn_later);
            NullChecks.checkExpressionNotNull(string2, "getString(...)");
            // The waiting dialog uses the gift_box animation with fit-center scaling, the fetching
            // message and a later button.
            ListFactory.showLottieDialog(activity, R.raw.gift_box, fitCenter, string, true, string2, false, new ShakingToastAction(atomicBoolean, activity));
            adActionGate.runAfterAd(new DismissLoadingAction(atomicBoolean, adActionGate, this, activity, action));
        }
    }
}
