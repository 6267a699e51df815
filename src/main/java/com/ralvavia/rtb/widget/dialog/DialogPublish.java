/*
 * Shows a full-screen menu whose entries fly in with a staggered delay and fly out before the
 * dialog closes. Which entries take part depends on whether the stored role name equals a fixed
 * value. The constructor calls init, which inflates the layout and finds the views, so the click
 * setters can be chained straight after construction. show() runs the enter sequence. outDia()
 * runs on a tap on the background, a tap on the bottom bar or any key; it plays the exit sequence
 * and dismisses after 700 ms through a Handler.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;

public class DialogPublish extends Dialog{

    private ImageView mIvUnion;
    private RelativeLayout mPublishMainRlmian;
    private LinearLayout mPublishDialogFabu;
    private LinearLayout mPublishDialogHuishou;
    private LinearLayout mPublishDialogPinggu;
    private LinearLayout mPublishDialogEmpStrategy;
    private LinearLayout mPublishDialogStrategy;
    private LinearLayout mPublishDialogLlBt;
    private ImageView mPublishDialogIvMenu;

    private Context mContext;
    /**
     * Set to this instance in onCreate; each newly created dialog overwrites it.
     */
    public static Dialog dialog;

    /**
     * Created in init on the constructing thread's Looper; it schedules the staggered animation
     * steps and the delayed dismiss.
     */
    private Handler mHandler;

    private String mSmSchemeType ="";
    /**
     * Computed once in init, so a role change after construction is not reflected.
     */
    private boolean isMaster = false;

    public DialogPublish(Context context, int theme,String smSchemeType) {
        super(context, theme);
        this.mContext=context;
        this.mSmSchemeType = smSchemeType;
        init();
    }

    public DialogPublish(Context context, String smSchemeType) {
        // Uses the main_publishdialog_style theme.
        this(context, R.style.main_publishdialog_style,smSchemeType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // MATCH_PARENT in both directions makes the window cover the whole screen behind the menu.
        lp.height=WindowManager.LayoutParams.MATCH_PARENT;
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        dialog=this;
    }

    /**
     * Called from the constructor, before onCreate, so every view field is non-null as soon as the
     * object exists.
     */
    private void init() {
        setContentView(R.layout.mian_dialog_publish);
        mPublishMainRlmian = (RelativeLayout) findViewById(R.id.publish_main_rlmian);
        mPublishDialogFabu = (LinearLayout) findViewById(R.id.Publish_dialog_fabu);
        mPublishDialogHuishou = (LinearLayout) findViewById(R.id.publish_dialog_huishou);
        mPublishDialogPinggu = (LinearLayout) findViewById(R.id.publish_dialog_pinggu);
        mPublishDialogEmpStrategy = (LinearLayout) findViewById(R.id.publish_dialog_emp_strategy);
        mPublishDialogStrategy = (LinearLayout) findViewById(R.id.publish_dialog_strategy);
        mPublishDialogLlBt = (LinearLayout) findViewById(R.id.publish_dialog_llBt);
        mPublishDialogIvMenu = (ImageView) findViewById(R.id.publish_dialog_ivMenu);
        mIvUnion = (ImageView) findViewById(R.id.iv_union);

        mHandler = new Handler();
        // Both the bottom bar and the background dismiss through the exit animation rather than
        // closing at once.
        mPublishDialogLlBt.setOnClickListener(view -> outDia());
        mPublishMainRlmian.setOnClickListener(view -> outDia());

        //设置菜单
        isMaster = "店主".equals(RtbApplication.getInstance().getPreferences().getRoleName());
        // Pre-show states: INVISIBLE keeps an entry's layout slot, GONE removes it. For the master
        // role, mPublishDialogPinggu holds its slot until it is revealed at 200 ms.
        mPublishDialogPinggu.setVisibility(isMaster ? View.INVISIBLE : View.GONE);
        mPublishDialogStrategy.setVisibility(isMaster ? View.VISIBLE : View.INVISIBLE);
        mPublishDialogEmpStrategy.setVisibility(isMaster ? View.GONE : View.INVISIBLE);

    }

    @Override
    public void show() {
        // The window is shown first so the enter animations run on attached views.
        super.show();
        goinDia();
    }

    /**
     * Enter timeline: mPublishDialogFabu at 0 ms, mPublishDialogHuishou at 100 ms,
     * mPublishDialogPinggu at 200 ms, and the strategy entries at 300 ms.
     */
    private void goinDia() {
        //组件进场
        mPublishMainRlmian.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.main_publish_go_in));
        mPublishDialogIvMenu.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.main_publish_rotate_right));
        //发布
        mPublishDialogFabu.setVisibility(View.VISIBLE);
        mPublishDialogFabu.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.mian_publish_shoot_in));
        //回收
        mHandler.postDelayed(() -> {
            mPublishDialogHuishou.setVisibility(View.VISIBLE);
            mPublishDialogHuishou.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.mian_publish_shoot_in));
        },100);
        //评估
        mHandler.postDelayed(() -> {
            // For the master role the entry becomes visible; otherwise it stays GONE, although the
            // animation is still attached.
            mPublishDialogPinggu.setVisibility(isMaster ? View.VISIBLE : View.GONE);
            mPublishDialogPinggu.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.mian_publish_shoot_in));
        },200);
        //策略
        mHandler.postDelayed(() -> {
            // For other roles this entry stays INVISIBLE, so its slot is kept while
            // mPublishDialogEmpStrategy is shown instead.
            mPublishDialogStrategy.setVisibility(isMaster ? View.VISIBLE : View.INVISIBLE);
            mPublishDialogStrategy.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.mian_publish_shoot_in));
        },300);
        // Only for other roles is mPublishDialogEmpStrategy revealed, at the same 300 ms step as
        // the strategy entry.
        if (!isMaster){
            mHandler.postDelayed(() -> {
                mPublishDialogEmpStrategy.setVisibility(isMaster ? View.GONE : View.VISIBLE);
                mPublishDialogEmpStrategy.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.mian_publish_shoot_in));
            },300);
        }

    }

    /**
     * 退场动画
     */
    public void outDia() {
        //组建退场
        mPublishMainRlmian.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.main_publish_go_out));
        // Exit timeline: mPublishDialogFabu at 0 ms, then mPublishDialogHuishou and, for the
        // master role, mPublishDialogStrategy at 100 ms, then mPublishDialogPinggu or
        // mPublishDialogEmpStrategy at 150 ms.
        mPublishDialogIvMenu.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.main_publish_rotate_left));
        // The dismiss is posted at 700 ms, later than every exit step, so the exit steps start
        // before the window goes away.
        mHandler.postDelayed(() -> {
            this.dismiss();
        },700);

        //发布
        mPublishDialogFabu.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.mian_publish_shoot_out));
        mPublishDialogFabu.setVisibility(View.INVISIBLE);
        //回收
        mHandler.postDelayed(() -> {
            mPublishDialogHuishou.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.mian_publish_shoot_out));
            mPublishDialogHuishou.setVisibility(View.INVISIBLE);
        },100);

        if (isMaster){//评估
            mHandler.postDelayed(() -> {
                mPublishDialogPinggu.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.mian_publish_shoot_out));
                mPublishDialogPinggu.setVisibility(View.INVISIBLE);
            },150);

            //策略
            mHandler.postDelayed(() -> {
                mPublishDialogStrategy.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.mian_publish_shoot_out));
                mPublishDialogStrategy.setVisibility(View.INVISIBLE);
            },100);
        }else {//员工策略
            mHandler.postDelayed(() -> {
                mPublishDialogEmpStrategy.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.mian_publish_shoot_out));
                mPublishDialogEmpStrategy.setVisibility(View.INVISIBLE);
            },150);
        }

    }

    /**
     * Every key press while showing is consumed and starts the exit animation instead of closing
     * the dialog directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (isShowing()){
            outDia();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    //发布 监听器
    public DialogPublish setFabuClickListener(View.OnClickListener listener) {
        // The views exist from the constructor on, so this setter and the ones below work before
        // show() and return this for chaining.
        mPublishDialogFabu.setOnClickListener(listener);
        return this;
    }
    //回收 监听器
    public DialogPublish setHuishouClickListener(View.OnClickListener listener) {
        mPublishDialogHuishou.setOnClickListener(listener);
        return this;
    }

    /**
     * Set listeners still apply when an entry is GONE or INVISIBLE for the current role, but a
     * hidden entry cannot be tapped.
     */
    public DialogPublish setPingguClickListener(View.OnClickListener listener){
        mPublishDialogPinggu.setOnClickListener(listener);
        return this;
    }

    public DialogPublish setStrategyClickListener(View.OnClickListener listener) {
        mPublishDialogStrategy.setOnClickListener(listener);
        return this;
    }

    /**
     * Attaches to the entry that only other roles see.
     */
    public  DialogPublish setEmpStrategy(View.OnClickListener listener){
        mPublishDialogEmpStrategy.setOnClickListener(listener);
        return this;
    }
}
