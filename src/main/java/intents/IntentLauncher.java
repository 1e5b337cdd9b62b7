package intents;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.videodownloader.imgurvideodownloader.R;

/**
 * Opens other apps for the user: a web page, the mail app for feedback, the share sheet.
 */
public final class IntentLauncher {

    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.videodownloader.imgurvideodownloader";

    private IntentLauncher() {
    }

    /** Opens url in the app that handles it (usually the browser). */
    public static void openUrl(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        start(context, intent);
    }

    /**
     * Opens the mail app with a feedback message whose subject names the app, and whose body
     * starts with the device and Android version.
     */
    public static void sendFeedback(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback");
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE);
        start(activity, intent);
    }

    /**
     * Opens the app's store page so the user can review it: the Play Store app when it is
     * installed, else the page in the browser.
     */
    public static void launchReview(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openUrl(activity, STORE_PAGE);
        }
    }

    /** Opens the share sheet with the app's store page. */
    public static void shareApp(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE);
        start(activity, Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.error_no_activity_handler, Toast.LENGTH_SHORT).show();
        }
    }
}
