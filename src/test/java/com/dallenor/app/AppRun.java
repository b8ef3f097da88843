package com.dallenor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallenor.app.ui.activity.SignInActivity;
import com.dallenor.app.ui.activity.SplashActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.lanvinor.tihochat.ui.activity.SplashGuideActivity;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.welmelin.video.MoonVideoSDK;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import standin.server.StandInServers;

/**
 * Runs the app under Robolectric from its launcher as a user would: starts each activity the app starts, lets the
 * main looper and its clock run while the servers answer, and reads the screen (activity and visible texts).
 */
public final class AppRun {
    private static final int WAIT = 30;
    private final List<Activity> mStarted = new ArrayList<>();
    /** An activity started for a result, and who waits for it with which request. */
    private final Map<Activity, Object[]> mForResult = new HashMap<>();
    /** The intents the app started outside itself (SMS app, dialer, settings, camera, browser), in order. */
    public final List<Intent> outside = new ArrayList<>();
    /** The services started and not stopped, one instance a class as on a device. */
    private final Map<Class<?>, Service> mServices = new HashMap<>();

    public AppRun() {
        // GSPSharedPreferences keeps the preferences of the first Application of this JVM's sandbox: point it at
        // this run's Application, as a new process would
        try {
            java.lang.reflect.Field prefs = GSPSharedPreferences.class.getDeclaredField("sharedPreferences");
            prefs.setAccessible(true);
            prefs.set(null, RuntimeEnvironment.getApplication().getSharedPreferences("GSP", Context.MODE_PRIVATE));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the user allows the phone-state and storage permissions at the system prompt (Robolectric shows none)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The app's process ends (its services are destroyed, so its chat socket does not sign in again on the next
     * test's stand-ins with that test's token), its background work ends, then the stand-ins stop. */
    public void stop() {
        for (Service service : mServices.values()) {
            service.onDestroy();
        }
        mServices.clear();
        try {
            DaggerApplication.getPushComponent().getConnectionManager().close();
        } catch (RuntimeException closedAlready) {
            // the socket was not open
        }
        try {
            // nor does its video SDK, whose singletons outlive the Application in this JVM
            MoonVideoSDK sdk = MoonVideoSDK.getInstance(RuntimeEnvironment.getApplication());
            if (sdk.isinit()) sdk.destroy();
            awaitBackground();
        } finally {
            servers().stop();
        }
    }

    /** Waits until the app's background work on bolts' and AsyncTask's executors has ended (a send's update of the
     * chat store, a connect its push service asked for just before the test ended, the multidex start) and closes the
     * chat socket such a connect opened. A device ends the process; here that work went on into the next test,
     * reaching its app through the app's statics (the push graph, the preferences, the chat store) and its stand-ins
     * on the same ports: the socket signed in with the next test's token and kicked that test's own. */
    private static void awaitBackground() {
        java.util.concurrent.ThreadPoolExecutor[] executors = {
                (java.util.concurrent.ThreadPoolExecutor) bolts.Task.BACKGROUND_EXECUTOR,
                (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR};
        // a sign-in of the video SDK under way when it was destroyed waits out its 30 s for an answer
        long end = System.currentTimeMillis() + 2 * WAIT * 1000L;
        for (int quiet = 0; quiet < 2; ) {
            boolean busy = DaggerApplication.getPushComponent().getPushClient().isOpen();
            if (busy) {
                try {
                    DaggerApplication.getPushComponent().getConnectionManager().close();
                } catch (RuntimeException closing) {
                    // its close is under way
                }
            }
            for (java.util.concurrent.ThreadPoolExecutor executor : executors) {
                busy |= executor.getActiveCount() > 0 || !executor.getQueue().isEmpty();
            }
            quiet = busy ? 0 : quiet + 1;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app's background work still runs " + 2 * WAIT + " s after its test");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public static StandInServers servers() {
        return StandInApp.servers;
    }

    /** The launcher activity, created, started and resumed. */
    public Activity launch() {
        org.robolectric.android.controller.ActivityController<SplashActivity> controller = Robolectric.buildActivity(
                SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
        mControllers.put(controller.get(), controller);
        mStarted.add(controller.get());
        mResumed = controller.get();
        return controller.get();
    }

    /** A first start from the launcher (agreement, guide) signed in by user name: the main screen. */
    public Activity signIn(String userName, String password) {
        launch();
        runUntil(() -> visibleTexts().contains(RuntimeEnvironment.getApplication().getString(R.string.agreement_confirm)), WAIT);
        click(R.id.agreement_confirm);
        reach(SplashGuideActivity.class, WAIT);
        click(R.id.guide_start);
        reach(SignInActivity.class, WAIT);
        type(R.id.user_name, userName);
        type(R.id.pass_word, password);
        ((CheckBox) find(R.id.agree_check_box)).setChecked(true);
        click(R.id.sign_in);
        return reach(TihoChatMainActivity.class, WAIT);
    }

    /** The activity on top: the last one started and not finished. */
    public Activity current() {
        for (int i = mStarted.size() - 1; i >= 0; i--) {
            if (!mStarted.get(i).isFinishing()) {
                return mStarted.get(i);
            }
        }
        return null;
    }

    /** Lets the app run (its clock too) until the condition holds or the time is up (real seconds). */
    public boolean runUntil(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Runs until an activity of the class is on top. */
    public Activity reach(Class<? extends Activity> activity, int seconds) {
        runUntil(() -> current() != null && current().getClass() == activity, seconds);
        return current();
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        frame(topWindow());
        surfaces();
        Intent next;
        // a service the app starts is created and started, as the platform does
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startService(next);
        }
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            Service stopped = mServices.remove(classOf(next));
            if (stopped != null) {
                stopped.onDestroy();
            }
        }
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Activity caller = current();
            ShadowActivity.IntentForResult forResult = caller == null ? null
                    : shadowOf(caller).peekNextStartedActivityForResult();
            Activity started = start(next);
            if (started != null && forResult != null && forResult.intent == next) {
                shadowOf(caller).getNextStartedActivityForResult();
                mForResult.put(started, new Object[] {caller, forResult.intent});
            }
        }
        // a finished activity's result goes back to the one that asked for it
        for (Iterator<Map.Entry<Activity, Object[]>> it = mForResult.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Activity, Object[]> waiting = it.next();
            if (waiting.getKey().isFinishing()) {
                it.remove();
                shadowOf((Activity) waiting.getValue()[0]).receiveResult((Intent) waiting.getValue()[1],
                        shadowOf(waiting.getKey()).getResultCode(), shadowOf(waiting.getKey()).getResultIntent());
            }
        }
        // a finished activity is destroyed, and the one under it, if it is now on top, resumes
        Activity top = current();
        boolean topFinished = false;
        for (Iterator<Activity> it = mStarted.iterator(); it.hasNext(); ) {
            Activity finished = it.next();
            if (finished.isFinishing() && !mForResult.containsKey(finished)) {
                topFinished |= mResumed == finished;
                it.remove();
                org.robolectric.android.controller.ActivityController<? extends Activity> controller = mControllers.remove(finished);
                if (controller != null && !finished.isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            }
        }
        if (topFinished && mControllers.containsKey(top)) {
            mControllers.get(top).pause().resume();
        }
        mResumed = top;
    }

    /** The activity that was on top at the last step. */
    private Activity mResumed;

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        Class<? extends Service> cls = (Class<? extends Service>) classOf(intent);
        Service running = mServices.get(cls);
        if (running == null) {
            running = Robolectric.buildService(cls, intent).create().get();
            mServices.put(cls, running);
        }
        running.onStartCommand(intent, 0, mServices.size());
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        if (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            outside.add(intent);
            return null; // outside the app (settings, camera): nothing to run here
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(cls, intent).setup();
            Activity started = controller.get();
            mControllers.put(started, controller);
            mStarted.add(started);
            mResumed = started;
            return started;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private final Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> mControllers =
            new HashMap<>();

    /** Back: a dialog or popup on top of the screen takes it (closes if it can be cancelled); else the top screen
     * finishes, is destroyed, and the screen under it resumes, as on a device. */
    public Activity back() {
        View top = topWindow();
        if (top != null && top != current().getWindow().peekDecorView()) {
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else {
            current().onBackPressed();
        }
        step();
        step();
        return current();
    }

    /** A finger's tap on the view with the id in the top screen (its dialogs first). */
    public void click(int id) {
        tap(find(id));
    }

    /** A finger's tap on the row that shows the text (its nearest clickable view, or its list row) in the top screen
     * (its dialogs first). */
    public void clickText(String text) {
        tapShown(findText(text));
    }

    /** A finger's tap on a text or picture shown: on its nearest clickable view, or its list row (the list's tap). */
    public void tapShown(View view) {
        while (!view.isClickable() && view.getParent() instanceof View
                && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** A finger's tap: a touch (down, up) at the centre of the view, dispatched to its window's root view, so that
     * the click comes from the touch. */
    public void tap(View target) {
        touch(target, 0);
        step();
    }

    /** A finger held on the view for the time given (a long press, a push-to-talk), then lifted. */
    public void press(View target, long millis) {
        touch(target, millis);
        step();
    }

    /** Fails, naming the screen and the view, where a finger can't reach the view: not shown, no width or height,
     * outside the window, neither text nor an image on it, under another window, or the touch at its centre
     * reaching another view. */
    private void touch(View target, long millis) {
        String where = name(target) + " on " + (current() == null ? target.getContext() : current()).getClass().getSimpleName();
        // a user scrolls what holds it (a scroll view, a list) until it shows whole
        target.requestRectangleOnScreen(new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()), true);
        if (!target.isShown()) {
            throw new AssertionError(where + " is not shown");
        }
        if (target.getWidth() <= 0 || target.getHeight() <= 0) {
            throw new AssertionError(where + " has no width or height");
        }
        View root = target.getRootView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        android.graphics.Rect visible = new android.graphics.Rect();
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight() || !target.getGlobalVisibleRect(visible)
                || !visible.contains((int) x, (int) y)) {
            throw new AssertionError(where + " lies outside the window: its centre " + (int) x + "," + (int) y
                    + ", the window " + root.getWidth() + "x" + root.getHeight() + ", its shown part " + visible);
        }
        if (!labelled(target) && !laidOver(target)) {
            throw new AssertionError(where + " shows neither text nor an image");
        }
        View top = topWindow();
        if (top != root) {
            throw new AssertionError(where + " is under another window: " + name(top));
        }
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        View reached = touched(root);
        if (reached != target && !(reached instanceof android.widget.AdapterView && target.getParent() == reached)) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_CANCEL, x, y, 0));
            throw new AssertionError("the touch at the centre of " + where + " reaches "
                    + (reached == null ? "nothing" : name(reached)));
        }
        if (millis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** What a device's frame does that Robolectric draws none of: each view's scroller moves on (a pager's slide,
     * a list's fling). */
    private static void frame(View view) {
        if (view == null) {
            return;
        }
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The surfaces created for the SurfaceViews shown, with the size last reported ("WxH"). */
    private final Map<android.view.SurfaceView, String> mSurfaces = new HashMap<>();

    /** What a device's window does for a SurfaceView, which Robolectric does not: once the view is shown on the top
     * screen with a size, its surface is created and its size reported (again whenever the size changes); when it
     * is no longer shown (its screen closed or covered, the view hidden) the surface is destroyed. */
    private void surfaces() {
        List<View> shown = new ArrayList<>();
        if (current() != null) {
            views(current().getWindow().getDecorView(), android.view.SurfaceView.class, shown);
        }
        shown.removeIf(view -> !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0);
        for (android.view.SurfaceView view : new ArrayList<>(mSurfaces.keySet())) {
            if (!shown.contains(view)) {
                mSurfaces.remove(view);
                org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
                for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceDestroyed(holder);
                }
            }
        }
        for (View view : shown) {
            org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder =
                    shadowOf((android.view.SurfaceView) view).getFakeSurfaceHolder();
            String size = view.getWidth() + "x" + view.getHeight();
            String was = mSurfaces.put((android.view.SurfaceView) view, size);
            if (was == null) {
                for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceCreated(holder);
                }
            }
            if (!size.equals(was)) { // in SurfaceView's default format
                holder.emitSurfaceChanged(android.graphics.PixelFormat.RGB_565, view.getWidth(), view.getHeight());
            }
        }
    }

    /** The view that took the touch going on: the end of the chain of the view groups' touch targets. */
    private static View touched(View root) {
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            View view = root;
            Object target;
            while (view instanceof ViewGroup && (target = first.get(view)) != null) {
                java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                view = (View) child.get(target);
            }
            return view == root && first.get(root) == null ? null : view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The top window: the last window root added and shown that is not another started activity's; the top
     * screen's own dialogs and popups are above its window, whatever the order they were added. */
    private View topWindow() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> roots = (List<?>) views.get(global);
            View own = null;
            for (int i = roots.size() - 1; i >= 0; i--) {
                View root = (View) roots.get(i);
                boolean otherActivity = false;
                for (Activity activity : mStarted) {
                    otherActivity |= activity != current() && activity.getWindow().peekDecorView() == root;
                }
                if (root.getVisibility() != View.VISIBLE || otherActivity) {
                    continue;
                }
                android.content.Context context = root.getContext();
                while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
                    context = ((android.content.ContextWrapper) context).getBaseContext();
                }
                if (current() != null && root == current().getWindow().peekDecorView()) {
                    own = root; // its dialogs added before it are still above it
                } else if (own == null || context == current()) {
                    return root;
                }
            }
            return own;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Text or an image shown on the view or a child. */
    private static boolean labelled(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && (((TextView) view).getText().length() > 0
                || ((TextView) view).getText().length() == 0 && ((TextView) view).getHint() != null
                && ((TextView) view).getHint().length() > 0
                || image(((TextView) view).getCompoundDrawables()))) {
            return true;
        }
        if (view instanceof android.widget.ImageView && image(((android.widget.ImageView) view).getDrawable())
                || view instanceof android.widget.CompoundButton
                && image(((android.widget.CompoundButton) view).getButtonDrawable())
                || view instanceof androidx.appcompat.widget.SwitchCompat // a switch draws its thumb and track
                && image(((androidx.appcompat.widget.SwitchCompat) view).getThumbDrawable(),
                        ((androidx.appcompat.widget.SwitchCompat) view).getTrackDrawable())
                || view instanceof android.widget.Switch
                && image(((android.widget.Switch) view).getThumbDrawable(), ((android.widget.Switch) view).getTrackDrawable())
                || image(view.getBackground())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (labelled(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Text or an image laid on the view by a sibling drawn over it (a word on a stand-in picture, the icon on a
     * voice bubble). */
    private static boolean laidOver(View view) {
        if (!(view.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        android.graphics.Rect under = new android.graphics.Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        for (int i = parent.indexOfChild(view) + 1; i < parent.getChildCount(); i++) {
            View over = parent.getChildAt(i);
            if (under.intersects(over.getLeft(), over.getTop(), over.getRight(), over.getBottom()) && labelled(over)) {
                return true;
            }
        }
        return false;
    }

    /** A picture among the drawables: not a plain colour, or a shape without a size of its own (a background); the
     * stand-in art's shapes have the size of the picture they stand for. */
    private static boolean image(android.graphics.drawable.Drawable... drawables) {
        for (android.graphics.drawable.Drawable drawable : drawables) {
            android.graphics.drawable.Drawable shown = drawable == null ? null : drawable.getCurrent();
            if (shown != null && !(shown instanceof android.graphics.drawable.ColorDrawable
                    || shown instanceof android.graphics.drawable.GradientDrawable && shown.getIntrinsicWidth() <= 0
                    || shown instanceof android.graphics.drawable.ShapeDrawable
                    || shown instanceof android.graphics.drawable.RippleDrawable)) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id;
    }

    private View findText(String text) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.add(current().getWindow().getDecorView());
        for (View root : roots) {
            View found = findText(root, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no \"" + text + "\" on " + screen());
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void type(int id, String text) {
        ((TextView) find(id)).setText(text);
        step();
    }

    public View find(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View view = dialog.getWindow().getDecorView().findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        View view = current().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                    + " on " + current().getClass().getSimpleName());
        }
        return view;
    }

    /** The texts a user sees: the showing dialogs', then the top activity's. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        if (current() != null) {
            collect(current().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** "ActivityName: text | text ...". */
    public String screen() {
        Activity top = current();
        return (top == null ? "(no activity)" : top.getClass().getName()) + ": " + String.join(" | ", visibleTexts());
    }

    /** A tap on the menu item with the id: a shown toolbar's menu holding it, else the top screen's options menu. */
    public void menu(int id) {
        List<View> bars = new ArrayList<>();
        views(current().getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class, bars);
        for (View bar : bars) {
            android.view.Menu items = ((androidx.appcompat.widget.Toolbar) bar).getMenu();
            if (bar.isShown() && items.findItem(id) != null) {
                View action = bar.findViewById(id);
                if (action != null && action.isShown()) {
                    tap(action);
                    return;
                }
                List<View> more = new ArrayList<>(); // the item is in the overflow: open it, then tap the item's row
                views(bar, androidx.appcompat.widget.ActionMenuView.class, more);
                View overflow = ((ViewGroup) more.get(0)).getChildAt(((ViewGroup) more.get(0)).getChildCount() - 1);
                tap(overflow);
                tapPopupRow(items.findItem(id).getTitle().toString());
                return;
            }
        }
        throw new AssertionError("no menu item " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                + " shown on " + screen());
    }

    /** A tap on the row of the top window's list (a popup menu) that shows the text. */
    private void tapPopupRow(String text) {
        List<View> lists = new ArrayList<>();
        views(topWindow(), android.widget.AdapterView.class, lists);
        for (View list : lists) {
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(((ViewGroup) list).getChildAt(i), texts);
                if (texts.contains(text)) {
                    tap(((ViewGroup) list).getChildAt(i));
                    return;
                }
            }
        }
        throw new AssertionError("no popup row '" + text + "' on " + screen());
    }

    /** The list row (a child of a RecyclerView or list) of the top screen or its dialogs that shows the text; the
     * lists are scrolled down as a user would until it shows. */
    public View row(String text) {
        for (int scrolls = 0; scrolls < 20; scrolls++) {
            List<View> lists = new ArrayList<>();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    views(dialog.getWindow().getDecorView(), ViewGroup.class, lists);
                }
            }
            views(current().getWindow().getDecorView(), ViewGroup.class, lists);
            lists.removeIf(list -> !list.isShown() || !list.getGlobalVisibleRect(new android.graphics.Rect())
                    || !(list instanceof androidx.recyclerview.widget.RecyclerView
                    || list instanceof android.widget.AbsListView));
            for (View list : lists) {
                for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                    List<String> texts = new ArrayList<>();
                    collect(((ViewGroup) list).getChildAt(i), texts);
                    if (texts.contains(text)) {
                        return ((ViewGroup) list).getChildAt(i);
                    }
                }
            }
            for (View list : lists) {
                if (list instanceof android.widget.AbsListView) {
                    ((android.widget.AbsListView) list).scrollListBy(list.getHeight() / 2);
                } else {
                    list.scrollBy(0, list.getHeight() / 2);
                }
            }
            step();
        }
        throw new AssertionError("no row '" + text + "' on " + screen());
    }

    /** A tap on the row showing the text (a list's item click), or on the view with the id in that row (if enabled). */
    public void tapRow(String text, int id) {
        View row = row(text);
        tap(id != 0 ? row.findViewById(id) : row); // a disabled control takes the touch and does nothing
    }

    private static void views(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
