package com.ralvavia.rtb;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.rxhttp.RetrofitClient;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.registerlogin.activity.LoginActivity;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.SharedPreferencesHelper;
import com.ralvavia.rtb.util.ToastUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Runs the app under Robolectric against the stand-in server, as a person would: screens, taps, waits. */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Starts each test as a fresh app process would: no toast kept from an earlier test, and the host setting
     * pointing at the stand-in server, as the change-host dialog stores it.
     */
    public static void useServer(StandInServer server) throws ReflectiveOperationException {
        Field toast = ToastUtils.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        // The network clients are built once per process from the host setting: a fresh process has none.
        for (Class<?> client : new Class<?>[]{ApiClient.class, RetrofitClient.class}) {
            for (String name : new String[]{"instance", "apiService"}) {
                Field field = client.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        // Nor a click remembered by the double-click guards (the app's, and ButterKnife's, which a tap switches off
        // until a posted task switches it on again: a task that the end of the previous test dropped).
        ClickHelper.resetClickTime();
        // Nor the preferences helper that some screens reach through its static getInstance(): one bound to an
        // earlier test's application would read that test's user.
        Field helper = SharedPreferencesHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        RtbApplication.getInstance().getPreferences().setHostUrl(server.hostUrl());
    }

    /** Idles the main looper until the condition holds: network answers arrive on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits until the app's network clients have had no call for a moment and the answers they handed on have run
     * (an answer may send the next request). Answers reach the main thread of the application of the moment, so one
     * left on its way at a test's end would act in the next test, with that test's user.
     */
    public static void settle() {
        List<OkHttpClient> clients = new ArrayList<>();
        try {
            Field http = HttpHelper.class.getDeclaredField("client");
            http.setAccessible(true);
            clients.add((OkHttpClient) http.get(null));
            for (Class<?> holder : new Class<?>[]{ApiClient.class, RetrofitClient.class}) {
                Field instance = holder.getDeclaredField("instance");
                Field retrofit = holder.getDeclaredField("retrofit");
                instance.setAccessible(true);
                retrofit.setAccessible(true);
                Object client = instance.get(null);
                clients.add(client == null ? null : (OkHttpClient) ((Retrofit) retrofit.get(client)).callFactory());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long[] quietSince = {System.currentTimeMillis()};
        waitUntil(() -> {
            if (clients.stream().anyMatch(c -> c != null && c.dispatcher().runningCallsCount() + c.dispatcher().queuedCallsCount() > 0)) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 100;
        });
    }

    /**
     * Lets the app's own timers run for that long while drawing the screen's frames, as the host does: view
     * animations advance when a frame is drawn at the frame's time.
     */
    public static void runFor(Activity activity, long millis) throws ReflectiveOperationException {
        View decor = activity.getWindow().getDecorView();
        Field attachInfoField = View.class.getDeclaredField("mAttachInfo");
        attachInfoField.setAccessible(true);
        Object attachInfo = attachInfoField.get(decor);
        Field drawingTime = attachInfo.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawingTime.setLong(attachInfo, SystemClock.uptimeMillis());
            decor.draw(canvas);
        }
    }

    /** Waits for the next screen the app starts, and brings it up from the app's own intent. */
    public static <T extends Activity> T nextScreen(Class<T> expected) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RtbApplication.getInstance()).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " but the app opened " + next[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** Saves what the screen shows under target/screenshots. */
    public static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Logs in on the login screen with what a person types; the next screen follows from nextScreen. */
    public static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_login_name)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_login_password)).setText(password);
        tap(login, R.id.tv_login_login_onclick);
        return login;
    }

    /**
     * Logs in and waits on the home page until its own data has stored the user's position, which decides where its
     * entries lead (a position stored before, by another user's home page, is not this user's).
     */
    public static HomeActivity home(String phone) {
        logIn(phone, "abc123");
        HomeActivity home = nextScreen(HomeActivity.class);
        waitUntil(() -> !home.dialogAppLoading.isShowing()
                && !android.text.TextUtils.isEmpty(RtbApplication.getInstance().getSharedPreUtils().getPositionName()));
        return home;
    }

    /** Hands a finished screen's result back to the screen that started it for a result, as the host does. */
    public static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the screen; the main thread goes on after a tap (ButterKnife re-enables clicks from a posted task). */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
