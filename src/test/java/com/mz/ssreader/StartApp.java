package com.mz.ssreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mediastore.MediaStoreProvider;
import pdf.ShadowPdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way a launcher does and prints each screen it reaches:
 * mvn -B -q test -Dtest=StartApp [-Dclick=view_id[,view_id...]] (ids of the screen or of its open dialog;
 * android:button1 and the like for a dialog's own buttons)
 * Screens are saved as target/start-app/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class StartApp {
    private int screen;
    private Dialog shownDialog;
    private String shownToast;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the phone's shared storage and media store, where exports go
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = open(launch);
        String clicks = System.getProperty("click", "");
        for (String name : clicks.split(",")) {
            if (name.trim().isEmpty()) continue;
            String idName = name.trim();
            int id = idName.startsWith("android:")
                    ? app.getResources().getIdentifier(idName.substring(8), "id", "android")
                    : app.getResources().getIdentifier(idName, "id", app.getPackageName());
            View view = id == 0 ? null : current.findViewById(id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (view == null && id != 0 && dialog != null && dialog.isShowing()) {
                view = dialog.findViewById(id);
            }
            System.out.println("\n>>> click " + name + (view == null ? " (not on this screen)" : ""));
            if (view == null) continue;
            view.performClick();
            current = follow(current);
        }
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        return follow(activity);
    }

    /** Lets the main looper and background work run, prints the screen, then opens the screen it started. */
    private Activity follow(Activity activity) throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        print(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog != shownDialog) {
            shownDialog = dialog;
            System.out.println("--- dialog");
            tree(dialog.getWindow().getDecorView(), "  ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(shownToast)) {
            shownToast = toast;
            System.out.println("--- toast \"" + toast + "\"");
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return activity;
        return open(next);
    }

    private void print(Activity activity) throws Exception {
        System.out.println("\n=== screen " + screen + ": " + activity.getClass().getName() + "  title: " + activity.getTitle());
        View root = activity.getWindow().getDecorView();
        tree(root, "");
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 320, 470);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start-app");
        dir.mkdirs();
        File file = new File(dir, "screen-" + screen++ + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private void tree(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.isClickable()) line.append(" [clickable]");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) tree(group.getChildAt(i), indent + "  ");
        }
    }
}
