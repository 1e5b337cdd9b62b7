package com.videodownloader.imgurvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app" under Robolectric: launches the manifest's LAUNCHER activity, prints its view tree
 * and writes a PNG. Not matched by surefire's default includes; run it with
 *   mvn -q -am -pl app test-compile exec:exec@start-app   (plain main(), fresh JVM)
 * A first argument (-Dstart.url=URL) is a shared link: it is handed to the launcher activity as an ACTION_SEND text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    static String sharedUrl;

    public static void main(String[] args) {
        sharedUrl = args.length > 0 && !args[0].isEmpty() ? args[0] : null;
        // NATIVE graphics (real pixels) where the native runtime has a library for this machine
        String method = NativeRuntime.available() ? "startWithScreenshot" : "start";
        Result r = new JUnitCore().run(Request.method(StartApp.class, method));
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startWithScreenshot() throws Exception {
        org.junit.Assume.assumeTrue(NativeRuntime.available());
        launch(true);
    }

    @Test
    public void start() throws Exception {
        launch(false);
    }

    private void launch(boolean screenshot) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> ri = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (ri.isEmpty()) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        String cls = ri.get(0).activityInfo.name;
        if (sharedUrl != null) main = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, sharedUrl);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cls);
        ActivityController<? extends Activity> built = Robolectric.buildActivity(c, main);
        try {
            built.setup();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException stopped) {
            // e.g. the billing start, which needs the licence that the app's native library holds
            System.out.println("The app stopped after starting: " + stopped);
        }
        try (ActivityController<? extends Activity> ac = built) {
            View root = ac.get().getWindow().getDecorView();
            System.out.println("Started " + cls + " (application " + RuntimeEnvironment.getApplication().getClass().getName() + ")");
            dump(root, "  ");
            if (!screenshot) return;
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start_app.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, os); }
            System.out.println("Screenshot: " + out.getAbsolutePath());
        }
    }

    static void dump(View v, String indent) {
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        System.out.println(indent + v.getClass().getSimpleName() + id + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
