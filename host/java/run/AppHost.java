/*
 * Drives the app under Robolectric from the launcher intent through a script of steps, keeping a
 * stack of activity controllers whose last entry is the screen every step acts on. After each
 * acting step, settle() runs the main looper in real-time slices. Within settle(), follow() pushes
 * each newly started screen and pops finished ones, handing their results to the screen below. A
 * showing dialog takes the top screen's place for finding, tapping, back and screenshots. Stdout
 * is teed into a buffer so that a later sms step can read a code the backend printed earlier in
 * the same run.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shop.coupon.resources.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app as a user would: the launcher from the Application, each screen it starts, taps on
 * visible text, typed text and back, printing each screen's visible text and writing a screenshot
 * of it to target/screens. Steps (-Dsteps, separated by ';'): tap:TEXT or tap:@ID, type:TEXT (into the focused
 * or first text box) or type:ID=TEXT (into the box with that id name), sms:ID=PHONE (types the code
 * the backend printed for PHONE), loadmore / refresh (pull the shown refresh layout), back, copy:TEXT (puts TEXT on
 * the clipboard), front (the shown screen goes to the background and comes back), wait:MS, show (print and screenshot
 * the current screen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    /**
     * Controllers of the screens opened so far, oldest first. follow() pops only while more than
     * one is left, so the launcher's controller stays at the bottom and the list is never empty.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Screenshot counter; show() increments it before formatting, so files are numbered from 01 in
     * step order.
     */
    private int shot;

    /** Everything printed, the backend's SMS console lines among it. */
    private final java.io.ByteArrayOutputStream console = new java.io.ByteArrayOutputStream();

    @Test
    public void run() throws Exception {
        // The previous stdout is kept so each byte still reaches the terminal while also landing
        // in console.
        final java.io.PrintStream out = System.out;
        // Tee stream: every byte goes to both the previous stdout and console. Autoflush pushes
        // each println out at once.
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                console.write(b);
            }
        }, true));
        // With -Dlog=true, Android log output is routed into the tee, so smsCode can also find
        // codes printed there.
        if (Boolean.getBoolean("log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the launcher through create, start, resume and visible before any step
        // runs.
        stack.add(Robolectric.buildActivity(SplashActivity.class, launch).setup());
        // Half a second of looper time lets the launcher's first posts, and any screen it starts
        // at once, appear before the first screenshot.
        settle(500);
        show();
        // Without -Dsteps, the run taps that text, waits six seconds and shows the result.
        String steps = System.getProperty("steps", "tap:同意并继续;wait:6000;show");
        // Java's split drops trailing empty pieces; empty pieces between ";;" are skipped by the
        // trim check below.
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("== step " + step);
            if (step.startsWith("tap:")) {
                tap(step.substring(4));
            } else if (step.startsWith("type:")) {
                type(step.substring(5));
            } else if (step.startsWith("sms:")) {
                // sms:ID=PHONE becomes type:ID=CODE. A step without '=' throws
                // ArrayIndexOutOfBoundsException, and when no code was printed an empty string is
                // typed.
                String[] idPhone = step.substring(4).split("=");
                type(idPhone[0] + "=" + smsCode(idPhone[1]));
            } else if (step.equals("loadmore") || step.equals("refresh")) {
                // loadmore pulls up, refresh pulls down.
                pull(step.equals("loadmore"));
            } else if (step.equals("back")) {
                back();
            } else if (step.startsWith("copy:")) {
                // another app copies the text while this one is in the background
                ((ClipboardManager) top().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText(null, step.substring(5)));
            } else if (step.equals("front")) {
                // Replays leaving and returning on the top screen, so code that reacts to coming
                // back to the foreground runs.
                stack.get(stack.size() - 1).pause().stop().restart().resume();
            } else if (step.startsWith("wait:")) {
                // A non-numeric value throws NumberFormatException. The continue skips the extra
                // 800 ms settle, so the wait is exactly the given time.
                settle(Long.parseLong(step.substring(5)));
                continue;
            } else if (step.equals("show")) {
                show();
                // Showing changes nothing, so no settle follows.
                continue;
            }
            // Every acting step, and any unrecognised one that falls through, gets 800 ms for
            // replies and screen changes before the next step.
            settle(800);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper while network replies arrive, following started and finished screens. */
    private void settle(long ms) throws Exception {
        // The check sits after the body, so even wait:0 runs one slice. For example, wait:100
        // gives about five 20 ms slices, or fewer when idling takes long.
        long end = System.currentTimeMillis() + ms;
        do {
            // the app's clock moves with real time, so its delayed posts (ad countdowns) run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Following after each slice pushes a screen started by a delayed post before the next
            // slice runs.
            follow();
            // The real sleep gives background threads time to post their network replies to the
            // main looper.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private void follow() {
        Activity top = top();
        // Drained until empty, so several starts in one slice are pushed in start order.
        Intent next = shadowOf(top.getApplication()).getNextStartedActivity();
        while (next != null) {
            try {
                // An intent without a component makes getComponent() null. The resulting exception
                // is caught and logged, and that start is skipped.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("-> start " + cls.getSimpleName());
                stack.add(Robolectric.buildActivity(cls, next).setup());
            } catch (Exception e) {
                System.out.println("-> cannot start " + next + ": " + e);
            }
            next = shadowOf(top.getApplication()).getNextStartedActivity();
        }
        // A chain of finishing screens comes off in one pass, always leaving the bottom one.
        while (stack.size() > 1 && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            Activity finished = done.get();
            done.pause().stop().destroy();
            System.out.println("<- finish " + finished.getClass().getSimpleName());
            Activity under = top();
            // A screen below that is itself finishing gets no result and no resume; the loop goes
            // on to pop it.
            if (under.isFinishing()) continue;
            // Delivers the finished screen's result code and data to the screen below, matched by
            // the intent that started it. This happens before that screen is resumed, as on a
            // device.
            shadowOf(under).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            stack.get(stack.size() - 1).resume();
        }
    }

    private View window() {
        // The latest dialog counts only while it is showing; a dismissed one falls back to the top
        // screen's decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    private void tap(String text) {
        if (text.startsWith("@")) {
            // The id name is looked up in the app's package, and 0 means no such name.
            int id = top().getResources().getIdentifier(text.substring(1), "id", top().getPackageName());
            View byId = id == 0 ? null : window().findViewById(id);
            if (byId == null) System.out.println("!! no view @" + text.substring(1));
            else byId.performClick();
            return;
        }
        // The first pass considers only views with a non-empty visible rectangle on screen.
        View v = find(window(), text, true);
        if (v == null) {
            // further down a list: the user scrolls to it first
            v = find(window(), text, false);
            // Requests a scroll to the view's own bounds at once (immediate true), so it is on
            // screen before the click.
            if (v != null) v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        }
        if (v == null) {
            System.out.println("!! no visible \"" + text + "\"");
            return;
        }
        // Climbs from the matching text view to its nearest clickable ancestor, such as a label
        // inside a clickable row. If none is clickable, the tap does nothing and prints nothing.
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v != null) {
            v.performClick();
        }
    }

    /** Pulls the shown refresh layout: up to load more, down to refresh. */
    private void pull(boolean up) {
        SmartRefreshLayout layout = refreshLayout(window());
        if (layout == null) {
            System.out.println("!! no refresh layout shown");
        } else if (up) {
            layout.autoLoadMore();
        } else {
            layout.autoRefresh();
        }
    }

    private static SmartRefreshLayout refreshLayout(View v) {
        // Hidden subtrees are skipped. Children are searched before the view itself, so a shown
        // refresh layout nested inside another is the one returned.
        if (!v.isShown()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                SmartRefreshLayout found = refreshLayout(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return v instanceof SmartRefreshLayout ? (SmartRefreshLayout) v : null;
    }

    /** type:TEXT into the focused or first box, or type:ID=TEXT into the view with that id name. */
    private void type(String text) {
        // Focus is read from the top screen even while a dialog shows. Without a focused EditText,
        // the first shown box in the window is used.
        View focus = top().getCurrentFocus();
        EditText box = focus instanceof EditText ? (EditText) focus : firstEdit(window());
        int eq = text.indexOf('=');
        // eq > 0 needs a name before '='. Text like "=abc", or a name that is no EditText id, is
        // typed whole, '=' included, into the default box.
        if (eq > 0) {
            int id = top().getResources().getIdentifier(text.substring(0, eq), "id", top().getPackageName());
            View named = id == 0 ? null : window().findViewById(id);
            if (named instanceof EditText) {
                box = (EditText) named;
                text = text.substring(eq + 1);
            }
        }
        if (box != null) {
            box.setText(text);
        }
    }

    /** The last code the backend printed for the phone ("SMS to PHONE: CODE"). */
    private String smsCode(String phone) {
        // Each matching line overwrites code, so the last printed code wins, taken as the text
        // after the last space. For example, "SMS to 555: 4821" gives 4821, and no match gives "".
        String code = "";
        for (String line : console.toString().split("\n")) {
            if (line.startsWith("SMS to " + phone + ": ")) code = line.substring(line.lastIndexOf(' ') + 1).trim();
        }
        return code;
    }

    private void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
    }

    private static View find(View v, String text, boolean onScreen) {
        // With onScreen, a view with an empty visible rectangle prunes its whole subtree;
        // otherwise only isShown() prunes. The match is exact text, first found depth-first.
        if (!v.isShown() || onScreen && !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text, onScreen);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static EditText firstEdit(View v) {
        // A hidden box is skipped, and so are the children of a hidden group, since isShown()
        // checks ancestors too.
        if (v instanceof EditText && v.isShown()) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEdit(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private static void texts(View v, List<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Blank texts are dropped, and newlines become spaces so each view stays one entry on
            // the printed line.
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    /** Prints the visible text of the screen (and of a shown dialog) and writes its screenshot. */
    private void show() throws Exception {
        View root = window();
        List<String> out = new ArrayList<>();
        texts(root, out);
        // "+dialog" is added when window() returned a dialog's decor view instead of the top
        // screen's.
        String name = top().getClass().getSimpleName() + (root != top().getWindow().getDecorView() ? "+dialog" : "");
        System.out.println("[screen " + name + "] " + String.join(" | ", out));
        // This is the latest toast of the whole run, so an old toast is printed again on later
        // screens.
        CharSequence toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("   last toast: " + toast);
        // At least 1x1, because a view not yet laid out has width or height 0, which createBitmap
        // rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the third screenshot of a dialog over MainActivity is
        // 03-MainActivity+dialog.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("   screenshot " + file.getPath());
    }
}
