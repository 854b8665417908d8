/*
 * Drives the app from its launcher intent through a scripted list of taps, typed text and back
 * presses read from system properties, printing each screen's view tree and saving it as a PNG.
 * open builds an activity and pushes it onto the screens stack. follow lets the app run, pops a
 * closed screen and passes its result down, and prints new screens, dialogs and toasts. It then
 * opens the next started screen or answers a picture request with the pick file. The step loop in
 * start relies on follow returning whichever screen is on top afterwards.
 */
package com.mz.ssreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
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
import reader.Reader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app the way a launcher does, on a phone with Bluetooth LE on, the app's permissions
 * granted and the reader stand-in within reach, and prints each screen it reaches:
 * mvn -B -q test -Dtest=StartApp [-Dclick=step[,step...]] [-Dpick=image file]
 * [-Dreader.stripType=1] [-Dreader.strengths=0.8,0.3]
 * A step is a view id to tap (of the open dialog, else of the screen; android:button1 and the like for a
 * dialog's own buttons), view_id=text to type into a field, or back. Each picture the app asks a host
 * app for (gallery or camera) is the -Dpick file. Screens are saved as target/start-app/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPdfDocument.class, PictureStore.class})
public class StartApp {
    // Number for the next screenshot; print puts it in the file name and then increments it, so
    // files run screen-0, screen-1 and so on.
    private int screen;
    // The dialog printed last, so a dialog that stays open across several steps is printed only
    // once.
    private Dialog shownDialog;
    // Text of the last toast printed; a later toast with the same text is not printed again.
    private String shownToast;
    /** The open screens, the newest last, and the intent that opened each. */
    private final Deque<Activity> screens = new ArrayDeque<>();
    // Kept because receiveResult must be given the very intent that started the closed screen.
    private final Map<Activity, Intent> openedBy = new HashMap<>();
    // Absolute path from -Dpick, or null when none was given, in which case picture requests are
    // only printed and never answered.
    private File pick;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the phone's shared storage and media store, where exports go
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the media store provider under MediaStore.AUTHORITY, so content resolver calls
        // for that authority, such as the camera output stream below, reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Reader reader = new Reader();
        // Integer.getInteger falls back to the reader's current stripType when the property is
        // absent or not a number.
        reader.stripType = Integer.getInteger("reader.stripType", reader.stripType);
        String strengths = System.getProperty("reader.strengths", "");
        // With -Dreader.strengths=0.8,0.3 the reader gets {0.8f, 0.3f}; an empty or absent
        // property keeps its default array, and a malformed number throws NumberFormatException
        // and ends the run.
        if (!strengths.isEmpty()) {
            String[] values = strengths.split(",");
            reader.strengths = new float[values.length];
            for (int i = 0; i < values.length; i++) reader.strengths[i] = Float.parseFloat(values[i].trim());
        }
        AppProcess.phoneWithReader(reader);
        String picture = System.getProperty("pick", "");
        pick = picture.isEmpty() ? null : new File(picture).getAbsoluteFile();
        // The launch intent names the launcher activity as its component, which open needs in
        // order to load the class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = open(launch);
        String steps = System.getProperty("click", "");
        // An absent -Dclick splits into one empty step, which the blank check skips, so the run
        // prints only the first screen.
        for (String step : steps.split(",")) {
            if (step.trim().isEmpty()) continue;
            String name = step.trim();
            if (name.equals("back")) {
                System.out.println("\n>>> back");
                // onBackPressed may finish the screen; follow then pops it and returns the screen
                // below.
                current.onBackPressed();
                current = follow(current);
                continue;
            }
            // For a step "field=abc" the id part is "field" and the text "abc"; without '=' the
            // whole step is an id to click.
            int equals = name.indexOf('=');
            String idName = equals < 0 ? name : name.substring(0, equals);
            // An android: prefix looks the id up in the platform package, so android:button1
            // resolves to a dialog's own button; an unknown name gives 0 and the step is reported
            // as not on this screen.
            int id = idName.startsWith("android:")
                    ? app.getResources().getIdentifier(idName.substring(8), "id", "android")
                    : app.getResources().getIdentifier(idName, "id", app.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog is searched first, so its view wins over a view with the same id on
            // the screen beneath it.
            View view = id == 0 || dialog == null || !dialog.isShowing() ? null : shown(dialog.getWindow().getDecorView(), id);
            if (view == null && id != 0) {
                view = shown(current.getWindow().getDecorView(), id);
            }
            String action = equals < 0 ? "click " + name : "type \"" + name.substring(equals + 1) + "\" into " + idName;
            System.out.println("\n>>> " + action + (view == null ? " (not on this screen)" : ""));
            if (view == null) continue;
            if (equals < 0) {
                // a tap on a row's text reaches the row that takes it
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
            } else {
                ((TextView) view).setText(name.substring(equals + 1));
            }
            // The step may have started, closed or changed a screen, so current becomes whichever
            // screen follow settles on.
            current = follow(current);
        }
    }

    /** The first shown view with the id under root, or null. */
    private static View shown(View root, int id) {
        // isShown also fails when an ancestor is hidden, so a hidden subtree is rejected as a
        // whole.
        if (!root.isShown()) return null;
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Children are searched depth first in child order, so the first match in that order
            // wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Activity open(Intent intent) throws Exception {
        // Only explicit intents reach here; asSubclass throws ClassCastException if the component
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        while (!screens.isEmpty() && screens.getLast().isFinishing()) screens.removeLast();
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // before follow lets its work run.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        screens.add(activity);
        // Remembered so follow can later return this screen's result to the screen that started
        // it.
        openedBy.put(activity, intent);
        return follow(activity);
    }

    /**
     * Lets the main looper and background work run (10 s of the app's time); a closed screen hands its
     * result to the one below it; prints the screen, then opens the screen it started or answers its
     * picture request.
     */
    private Activity follow(Activity activity) throws Exception {
        // The real 20 ms sleep between the 50 rounds gives work on other threads time to post back
        // to the main looper, which idleFor alone would not wait for.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        // getNextStartedActivity removes the intent from the queue, so each started screen or
        // request is handled once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only the top screen is popped, and only when it finished without starting anything; the
        // last remaining screen is never popped, and follow just returns it.
        if (next == null && activity.isFinishing() && screens.size() > 1 && screens.getLast() == activity) {
            screens.removeLast();
            Activity below = screens.getLast();
            System.out.println("\n<<< " + activity.getClass().getSimpleName() + " closed");
            try {
                // The result code and data the closed screen set reach the screen below through
                // its onActivityResult, matched by the intent that opened the closed screen.
                shadowOf(below).receiveResult(openedBy.get(activity), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
                // opened with startActivity: nothing to hand back
            }
            // Recursing lets the screen below handle the result, which may in turn close it or
            // start another screen.
            return follow(below);
        }
        // A finishing screen is not printed, since it is about to go.
        if (!activity.isFinishing()) print(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each dialog object is printed once; if another dialog opened in between, the earlier one
        // counts as new when it is the latest again.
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
        if (next == null) return activity;
        // An explicit intent is another screen of the app and is opened; any other intent is
        // treated as a request to a host app.
        if (next.getComponent() != null) return open(next);
        String request = next.getAction();
        // Only pick, get content and image capture requests are answered; other requests, or any
        // request when no -Dpick was given, are printed and left pending.
        boolean forPicture = Intent.ACTION_PICK.equals(request) || Intent.ACTION_GET_CONTENT.equals(request)
                || MediaStore.ACTION_IMAGE_CAPTURE.equals(request);
        if (pick == null || !forPicture) {
            System.out.println("--- the app asks a host app: " + next);
            return activity;
        }
        System.out.println("--- the host app answers " + request + " with " + pick);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request)) {
            // the camera writes its picture where it was asked to
            try (OutputStream out = activity.getContentResolver().openOutputStream(next.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                Files.copy(pick.toPath(), out);
            }
            shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
        } else {
            // A gallery answer carries the picture as a file Uri in the result data.
            shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pick)));
        }
        // Follow again so the app's handling of the picture runs and the screen it leads to is
        // printed.
        return follow(activity);
    }

    private void print(Activity activity) throws Exception {
        System.out.println("\n=== screen " + screen + ": " + activity.getClass().getName() + "  title: " + activity.getTitle());
        View root = activity.getWindow().getDecorView();
        tree(root, "");
        // A screen not laid out yet has width 0, and createBitmap throws on a zero size, so it is
        // measured and laid out at 320 by 470 first.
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
            // PNG is lossless and ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private void tree(View view, String indent) {
        // Gone and invisible views are left out together with their subtrees.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Platform ids are printed with an android: prefix so a printed name can be pasted into
        // -Dclick as it is; an id with no resource entry throws and is printed without a name.
        if (view.getId() > 0) {
            try {
                String owner = view.getResources().getResourcePackageName(view.getId());
                line.append(" #").append(owner.equals("android") ? "android:" : "").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Marks the views a step can target; start also climbs from a view without a click
        // listener to a parent that has one.
        if (view.isClickable()) line.append(" [clickable]");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) tree(group.getChildAt(i), indent + "  ");
        }
    }
}
