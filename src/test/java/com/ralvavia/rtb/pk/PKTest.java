package com.ralvavia.rtb.pk;

import static com.ralvavia.rtb.AppDriver.home;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The quiz game's activity, opened from the home page, on the Cocos2d-x stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PKTest extends StandInTest {

    @Test
    public void quizGetsItsUrlsAndTokenAndItsTipReachesHome() {
        HomeActivity home = home("13800000001");
        tap(home, R.id.tv_test);
        nextScreen(PKActivity.class);
        // What the native game reads through its Java glue.
        assertEquals(server.hostUrl() + "/game/v2/GetQuiz", PKActivity.getUrlGetQuestion());
        assertEquals(server.hostUrl() + "/game/v2/SubmitAnswer", PKActivity.getUrlCommitAnswer());
        assertEquals(server.hostUrl() + "/game/v2/RankingList", PKActivity.getUrlGetRankList());
        assertEquals(server.backend.sessions.keySet().iterator().next(), PKActivity.getToken());
        assertEquals("e1", PKActivity.getMyEmpId());
        assertEquals("星河美发总店", PKActivity.getStoreName());
        assertEquals(3, PKActivity.getMyJob());
        assertEquals(9, PKActivity.getStoreOnWorkTimeH());
        // The game's tip reaches the home page as a toast.
        PKActivity.showTip("答对了！");
        // The toast from showTip is not visible to ShadowToast until queued main-thread work has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("答对了！", ShadowToast.getTextOfLatestToast());
    }
}
