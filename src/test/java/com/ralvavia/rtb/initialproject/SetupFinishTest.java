package com.ralvavia.rtb.initialproject;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.runFor;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.SplashActivity;
import com.ralvavia.rtb.initialproject.activity.InitialProjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.SetupSeed;

/** 进入店铺 once the four steps are done completes the first setup and opens Home, where the launcher goes from then on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SetupFinishTest extends StandInTest {

    /** Starts the app from the launcher: the splash plays its video, then routes by the stored token and status. */
    private static void launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runFor(splash, 2100);
        shadowOf((VideoView) splash.findViewById(R.id.video_logo)).getOnCompletionListener().onCompletion(null);
        runFor(splash, 2100);
    }

    @Test
    public void enterTheShopOnceEveryStepIsDone() throws Exception {
        logIn("13800000003", "abc123");
        InitialProjectActivity setup = nextScreen(InitialProjectActivity.class);
        waitUntil(() -> "前往".contentEquals(((TextView) setup.findViewById(R.id.tv_initial_item)).getText()));
        // While steps are left, 进入店铺 does nothing.
        settle();
        int before = server.requests;
        tap(setup, R.id.tv_initial_shop);
        assertEquals(before, server.requests);
        assertNull(shadowOf(RtbApplication.getInstance()).getNextStartedActivity());

        // The owner has done the four steps; the next start from the launcher brings the setup back.
        synchronized (server.backend) {
            SetupSeed.stepsOneToThreeDone(server.backend);
            server.backend.shops.get("s3").completeStatus = "5";
        }
        launch();
        InitialProjectActivity done = nextScreen(InitialProjectActivity.class);
        waitUntil(() -> "已完成".contentEquals(((TextView) done.findViewById(R.id.tv_initial_percentage)).getText()));
        screenshot(done, "initial_project_done");
        tap(done, R.id.tv_initial_shop);
        HomeActivity home = nextScreen(HomeActivity.class);
        assertEquals("0", server.backend.shops.get("s3").completeStatus);
        // The owner is greeted once on the new shop's home page.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow") != null);
        DialogFragment greeting = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        waitUntil(() -> greeting.getDialog() != null);
        assertEquals(home.getString(R.string.home_initial_dialog_message),
                ((TextView) greeting.getDialog().findViewById(R.id.tv_message)).getText().toString());
        screenshot(home, "home_new_shop");

        // From now on the launcher goes straight to Home.
        launch();
        nextScreen(HomeActivity.class);
    }
}
