/*
 * Shows a splash screen that fades out a static background and a bottom strip, then plays a
 * bundled video. Two seconds after the video finishes, it routes to login, home or project
 * initialization based on values read from the app's shared preferences. initViews attaches one
 * alpha animation to both views. Its end listener swaps in the video view and starts playback, and
 * the video's completion listener calls goNextPage. videoPlaying and videoPosition carry playback
 * state across onPause and onResume, so the video continues from where it stopped instead of
 * restarting.
 */
package com.ralvavia.rtb.home;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.initialproject.activity.InitialProjectActivity;
import com.ralvavia.rtb.registerlogin.activity.LoginActivity;
import com.ralvavia.rtb.util.ActivityNavigator;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.widget.CustomVideoView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 闪屏页
 */


public class SplashActivity extends BaseActivity {

    private GifImageView gifLogo;
    private CustomVideoView logoVideo;
    private ImageView splashBg;
    private LinearLayout bottomLayout;
    /**
     * Playback offset in milliseconds, saved in onPause and sought to in onResume; reset to 0 when
     * the video completes.
     */
    private int videoPosition;
    /**
     * True from the moment playback starts until the video completes. onPause and onResume only
     * touch the video while this is set, so they do nothing during the fade or after the video
     * ends.
     */
    private boolean videoPlaying = false;

    /**
     * Waits 2000 ms on a Handler bound to the calling thread, then picks the next screen. No
     * stored token opens LoginActivity; a token with init status "0" opens HomeActivity; any other
     * status, including null, opens InitialProjectActivity.
     */
    private void goNextPage() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Skips navigation when the activity is already finishing, for example when the
                // user left during the two-second delay.
                if (SplashActivity.this != null && !SplashActivity.this.isFinishing()) {
                    if (TextUtils.isEmpty(RtbApplication.getInstance().getSharedPreUtils().getToken())) {
                        ActivityNavigator.getInstance().openActivity(SplashActivity.this, LoginActivity.class);
                    } else {
                        if ("0".equals(RtbApplication.getInstance().getSharedPreUtils().getInitStatus())) {
                            Intent intent = new Intent();
                            intent.setClass(SplashActivity.this, HomeActivity.class);
                            startActivity(intent);
                        } else {
                            //初始化
                            Intent intent = new Intent();
                            intent.setClass(SplashActivity.this, InitialProjectActivity.class);
                            startActivity(intent);
                        }
                    }
                    // Finishing the splash after starting the next screen keeps Back from
                    // returning to it.
                    SplashActivity.this.finish();
                }
            }
        }, 2000);
    }

    @Override
    protected void handleIntent(Intent getIntent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_logo;
    }

    @Override
    protected void initViews() {
        splashBg = (ImageView) findViewById(R.id.iv_splash_bg);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_logo_bottom);

        gifLogo = (GifImageView) findViewById(R.id.GifImgView1);
        logoVideo = (CustomVideoView) findViewById(R.id.video_logo);

        // Fades from fully opaque to transparent over 1000 ms after a 1000 ms start offset. The
        // static splash is fully visible for about one second and gone after about two. The
        // accelerate interpolator makes the fade speed up toward its end.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setStartOffset(1000);
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fillAfter, an AlphaAnimation leaves the view at full opacity when it
                // ends. These views are therefore made INVISIBLE, which keeps their layout space
                // while hiding them.
                if (splashBg.getVisibility() == View.VISIBLE) {
                    splashBg.setVisibility(View.INVISIBLE);
                }

                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    bottomLayout.setVisibility(View.INVISIBLE);
                }

                if (logoVideo.getVisibility() != View.VISIBLE) {
                    logoVideo.setVisibility(View.VISIBLE);
                }

                // Set before start() so that an onPause arriving during playback pauses the video
                // and saves its position.
                videoPlaying = true;
                // Builds an android.resource URI from the package name and the raw resource id so
                // the video view can open the bundled clip.
                logoVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash_video));
                logoVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        videoPlaying = false;
                        videoPosition = 0;
                        goNextPage();
                    }
                });

                logoVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Clears the video view's background only when the first frame is on
                        // screen, so the layout's background covers the view until then. Returning
                        // true marks that info event as handled; other info codes return false.
                        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                            @Override
                            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                    logoVideo.setBackgroundColor(Color.TRANSPARENT);
                                    return true;
                                }
                                return false;
                            }
                        });
                    }
                });
                logoVideo.start();
            }
        });

        // The same Animation instance runs on both views so they fade in step.
        splashBg.startAnimation(animation);
        bottomLayout.startAnimation(animation);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void onPause() {
        super.onPause();

        LogUtils.log("play-----", "" + logoVideo.isPlaying(), 12);
        // The position is read after pausing so it marks the frame where playback stopped.
        if (videoPlaying) {
            logoVideo.pause();
            videoPosition = logoVideo.getCurrentPosition();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtils.log("ppppp----", "" + videoPlaying + videoPosition, 12);
        // Resumes from the saved offset rather than from the start; before the fade ends
        // videoPlaying is false and nothing is started here.
        if (videoPlaying) {
            logoVideo.seekTo(videoPosition);
            logoVideo.start();
        }
    }
}
