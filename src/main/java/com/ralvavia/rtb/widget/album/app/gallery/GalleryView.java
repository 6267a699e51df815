/*
 * Drives a full-screen photo preview: it binds widgets from the activity layout, pages through
 * images in a ViewPager, and sends taps on the checkbox, save, delete, set-main and edit controls
 * to the gallery presenter. Two indices are shared across the methods: current_num is the page on
 * screen, and main_pic_num is the main picture, where -1 means none. Each time those indices are
 * compared, one of the "set as main" and "already main" labels is shown and the other hidden.
 * Deleting a page removes it from the adapter, shifts the main index to match, and closes the
 * activity once no images remain. When there is no check button, setupViews hides the finish item
 * saved by onCreateOptionsMenu, so the menu must be created first.
 */
package com.ralvavia.rtb.widget.album.app.gallery;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.widget.album.api.widget.Widget;
import com.ralvavia.rtb.widget.album.app.Contract;
import com.ralvavia.rtb.widget.album.util.SystemBar;
import com.ralvavia.rtb.widget.album.widget.ViewPagerFixed;

/**
 * Gallery preview view.
 */
public class GalleryView<Data> extends Contract.GalleryView<Data> implements View.OnClickListener
{

    private Activity mActivity;
    private ViewPagerFixed mViewPager;

    private Toolbar mToolbar;
    private TextView mTvDuration;
    private CheckBox mCheckBox;
    private LinearLayout ll_check_box;
    private TextView tv_check;

    private FrameLayout mLayoutLayer;

    private MenuItem mCompleteMenu;

    private LinearLayout rl_album_top_menu;//顶部
    private ImageView iv_album_back;//返回
    private TextView tv_album_count;//当前位置/数量
    private ImageView iv_album_delete;//删除
    private RelativeLayout rl_album_bottom_menu;//底部
    private TextView tv_album_main_pic;//设为主图
    private TextView tv_album_main_pic_fix;//已是主图
    private TextView tv_album_save_pic;//保存图片
    private TextView tv_album_edit_pic;//编辑图片
    private RelativeLayout rl_album_bottom_menu2;//底部2
    private TextView tv_album_main_pic2;//设为主图（分割线样式）
    /**
     * Adapter position of the page on screen, updated on every page change; bindData opens on it,
     * and delete and set-main act on it.
     */
    private int current_num = 0;
    /**
     * Adapter position of the main picture, or -1 for none; it is compared with current_num to
     * pick which main-picture label is visible.
     */
    private int main_pic_num = -1;

    /**
     * Every widget is looked up from the activity's content view, so the layout must already be
     * set or the listener calls below would fail on null views; nine controls route their clicks
     * to onClick, while the "already main" label has no listener.
     */
    public GalleryView(Activity activity, Contract.GalleryPresenter presenter)
    {
        super(activity, presenter);

        mActivity = activity;

        mToolbar = activity.findViewById(R.id.toolbar);

        mViewPager = activity.findViewById(R.id.view_pager);

        mTvDuration = activity.findViewById(R.id.tv_duration);
        mCheckBox = activity.findViewById(R.id.check_box);
        ll_check_box = activity.findViewById(R.id.ll_check_box);
        tv_check = activity.findViewById(R.id.tv_check);

        mLayoutLayer = activity.findViewById(R.id.layout_layer);

        rl_album_top_menu = activity.findViewById(R.id.rl_album_top_menu);//顶部
        iv_album_back = activity.findViewById(R.id.iv_album_back);//返回
        tv_album_count = activity.findViewById(R.id.tv_album_count);//当前位置/数量
        iv_album_delete = activity.findViewById(R.id.iv_album_delete);//删除
        rl_album_bottom_menu = activity.findViewById(R.id.rl_album_bottom_menu);//底部
        tv_album_main_pic = activity.findViewById(R.id.tv_album_main_pic);//设为主图
        tv_album_main_pic_fix = activity.findViewById(R.id.tv_album_main_pic_fix);//已是主图
        tv_album_save_pic = activity.findViewById(R.id.tv_album_save_pic);//保存图片
        tv_album_edit_pic = activity.findViewById(R.id.tv_album_edit_pic);//编辑图片
        rl_album_bottom_menu2 = activity.findViewById(R.id.rl_album_bottom_menu2); //底部2
        tv_album_main_pic2 = activity.findViewById(R.id.tv_album_main_pic2);  //设为主图（分割线样式）

        mCheckBox.setOnClickListener(this);
        mLayoutLayer.setOnClickListener(this);
        tv_check.setOnClickListener(this);
        tv_album_save_pic.setOnClickListener(this);
        iv_album_back.setOnClickListener(this);
        iv_album_delete.setOnClickListener(this);
        tv_album_main_pic.setOnClickListener(this);
        tv_album_main_pic2.setOnClickListener(this);
        tv_album_edit_pic.setOnClickListener(this);
    }

    @Override
    protected void onCreateOptionsMenu( Menu menu )
    {
        getMenuInflater().inflate( R.menu.album_menu_gallery, menu );
        // Kept so setupViews can hide the finish item when there is no check button.
        mCompleteMenu = menu.findItem( R.id.album_menu_finish );
    }

    @Override
    protected void onOptionsItemSelected( MenuItem item )
    {
        if( item.getItemId() == R.id.album_menu_finish )
            getPresenter().complete();
    }

    @Override
    public void setupViews( Widget widget, boolean hasCheckedButton )
    {
        // Status and navigation bars draw over the content; the status bar takes the widget's
        // colour and the navigation bar a fixed resource colour.
        SystemBar.invasionStatusBar( mActivity );
        SystemBar.invasionNavigationBar( mActivity );
        int statusBarColor = widget.getStatusBarColor();
        SystemBar.setStatusBarColor( mActivity, statusBarColor );
        SystemBar.setNavigationBarColor( mActivity, getColor( R.color.albumSheetBottom ) );

        setHomeAsUpIndicator( R.drawable.album_ic_back_white2 );
        // Without a check button, the whole checkbox row and the finish item are hidden;
        // mCompleteMenu must be non-null by now.
        if( !hasCheckedButton )
        {
            mCompleteMenu.setVisible( false );
            mCheckBox.setVisibility( View.GONE );
            ll_check_box.setVisibility(View.GONE);
        }

        mToolbar.setBackgroundColor( widget.getToolBarColor() );

        // On each page change the presenter is told, the one-based counter is rewritten (position
        // 2 of 5 shows "3/5"), and the page is recorded so delete and set-main act on it.
        mViewPager.addOnPageChangeListener( new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected( int position )
            {
                getPresenter().onCurrentChanged( position );
                tv_album_count.setText((position + 1) + "/" + mViewPager.getAdapter().getCount());
                current_num = position;
                if (current_num == main_pic_num) {
                    tv_album_main_pic.setVisibility(View.GONE);
                    tv_album_main_pic_fix.setVisibility(View.VISIBLE);
                } else {
                    tv_album_main_pic.setVisibility(View.VISIBLE);
                    tv_album_main_pic_fix.setVisibility(View.GONE);
                }
            }
        } );

        // Sets the label state for the starting page, since the listener above only reacts to page
        // changes.
        if (current_num == main_pic_num) {
            tv_album_main_pic.setVisibility(View.GONE);
            tv_album_main_pic_fix.setVisibility(View.VISIBLE);
        } else {
            tv_album_main_pic.setVisibility(View.VISIBLE);
            tv_album_main_pic_fix.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData( PreviewAdapter<Data> previewAdapter )
    {
        // More than three pages keeps three pages on each side; exactly three keeps two; one or
        // two pages leave the ViewPager default. For example, five images give a limit of 3.
        if( previewAdapter.getCount() > 3 ) mViewPager.setOffscreenPageLimit( 3 );
        else if( previewAdapter.getCount() > 2 ) mViewPager.setOffscreenPageLimit( 2 );

        mViewPager.setAdapter( previewAdapter );
        // Opens on current_num and writes the counter directly instead of relying on the page
        // listener.
        mViewPager.setCurrentItem(current_num);
        tv_album_count.setText((current_num + 1) + "/" + previewAdapter.getCount());
    }

    @Override
    public void setCurrentItem( int position )
    {
        mViewPager.setCurrentItem( position );
    }

    @Override
    public void setCompleteText( String text )
    {
    }

    @Override
    public void updateBottomMenu(boolean isCheck) {
        // Exactly one bottom bar shows: true swaps in the second bar, whose set-main button also
        // closes the screen.
        if (isCheck){
            rl_album_bottom_menu.setVisibility(View.GONE);
            rl_album_bottom_menu2.setVisibility(View.VISIBLE);
        }else{
            rl_album_bottom_menu.setVisibility(View.VISIBLE);
            rl_album_bottom_menu2.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBottomDisplay( boolean isDisplay )
    {
    }

    @Override
    public void setDurationDisplay( boolean isDisplay )
    {
        mTvDuration.setVisibility( isDisplay ? View.VISIBLE : View.GONE );
    }

    @Override
    public void setDuration( String duration )
    {
        mTvDuration.setText( duration );
    }

    @Override
    public void setChecked( boolean isChecked )
    {
        // Only the box state changes; setChecked does not fire the click listener, so the
        // presenter is not notified.
        mCheckBox.setChecked( isChecked );
    }

    @Override
    public void setLayerDisplay( boolean isDisplay )
    {
        mLayoutLayer.setVisibility( isDisplay ? View.VISIBLE : View.GONE );
    }

    @Override
    public void onClick( View v )
    {
        // The box has already toggled itself when the click arrives, so only the presenter needs
        // telling.
        if( v == mCheckBox )
            ((Contract.GalleryPresenter)getPresenter()).onCheckedChanged();
        else if( v == mLayoutLayer )
        {
            // The layer only swallows clicks.
        }
        else if (v == tv_check){
            // A tap on the label does not toggle the box, so it is flipped here to match the
            // checkbox path.
            mCheckBox.setChecked(!mCheckBox.isChecked());
            ((Contract.GalleryPresenter) getPresenter()).onCheckedChanged();
        }else if (v == tv_album_save_pic){//保存图片
            ((Contract.GalleryPresenter) getPresenter()).complete();
        }else if (v == iv_album_back){//返回
            // Skips finish when the activity is already closing.
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
            }
        }else if (v == iv_album_delete){//删除图片
            // Repeat taps within ClickHelper's short interval are dropped, so one burst of taps
            // cannot delete two pictures.
            if (ClickHelper.isFastClickWithin(R.id.iv_album_delete, ClickHelper.tinyInterval)) {
                return;
            }
            ((Contract.GalleryPresenter) getPresenter()).onCheckedChanged();
            PreviewAdapter previewAdapter = (PreviewAdapter) mViewPager.getAdapter();
            previewAdapter.deletePic(current_num);
            // Keeps the main index aligned with the shrunken list: deleting the main picture
            // clears it, and a main picture after the deleted page moves down one (main 3, delete
            // 1 → main 2).
            if (main_pic_num == current_num) {
                main_pic_num = -1;
            } else if (main_pic_num > current_num) {
                main_pic_num--;
            }
            // The adapter reports every page as POSITION_NONE, so all pages are rebuilt with fresh
            // ids; setMainPic then refreshes the labels for the new index.
            previewAdapter.notifyDataSetChanged();
            setMainPic(main_pic_num);
            // When the last page was deleted, current_num equals the new count. For example, with
            // 4 images, deleting index 3 leaves count 3 and current_num 3, which shows "3/3"
            // instead of "4/3".
            if (previewAdapter.getCount() > 0) {//还有图片
                if (current_num == 0) {
                    tv_album_count.setText("1" + "/" + previewAdapter.getCount());
                } else if (current_num == previewAdapter.getCount()) {
                    tv_album_count.setText(previewAdapter.getCount() + "/" + previewAdapter.getCount());
                } else {
                    tv_album_count.setText((current_num + 1) + "/" + previewAdapter.getCount());
                }
            } else {
                // Deleting the last remaining image closes the screen.
                if (mActivity != null && !mActivity.isFinishing()) {
                    mActivity.finish();
                }
            }
        } else if (v == tv_album_main_pic) {//设为主图
            ((Contract.GalleryPresenter) getPresenter()).onMainPicChanged();
            // The label is toggled here directly rather than through setMainPic.
            main_pic_num = current_num;
            tv_album_main_pic.setVisibility(View.GONE);
            tv_album_main_pic_fix.setVisibility(View.VISIBLE);
        } else if (v == tv_album_main_pic2) {//设为主图
            ((Contract.GalleryPresenter) getPresenter()).onMainPicChanged();
            // In the second bottom bar, choosing the main picture also closes the screen.
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
            }
        } else if (v == tv_album_edit_pic) {//编辑图片（截屏）
            ((Contract.GalleryPresenter) getPresenter()).gotoClip();
        }
    }

    @Override
    public void setMainPic(int num) {
        // Called after a delete and through the contract; stores the index and shows the label
        // that matches the current page.
        main_pic_num = num;
        if (current_num == main_pic_num) {
            tv_album_main_pic.setVisibility(View.GONE);
            tv_album_main_pic_fix.setVisibility(View.VISIBLE);
        } else {
            tv_album_main_pic.setVisibility(View.VISIBLE);
            tv_album_main_pic_fix.setVisibility(View.GONE);
        }
    }
}
