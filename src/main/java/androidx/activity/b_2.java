package androidx.activity;

import ads.rewarded.InterstitialAdProvider;

/**
 * A delayed task chosen by kind. Kind 11: the retry of a failed AppLovin interstitial load, which
 * loads the provider's interstitial again.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((InterstitialAdProvider) target).loadAd();
                break;
            default:
                break;
        }
    }
}
