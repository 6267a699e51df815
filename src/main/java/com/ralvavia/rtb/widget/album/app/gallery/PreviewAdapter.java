/*
 * Base ViewPager adapter that builds one zoomable image page per list item and leaves the image
 * loading to subclasses. It keeps the caller's list object itself, so deletePic also changes the
 * caller's list. Each page's view id is set to its position so the click and long-click handlers
 * can report which item was tapped. getItemPosition returns POSITION_NONE, so notifyDataSetChanged
 * recreates every page, which keeps ids and images correct after a deletion shifts the list.
 */
package com.ralvavia.rtb.widget.album.app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ralvavia.rtb.widget.album.impl.OnItemClickListener;
import com.ralvavia.rtb.widget.album.widget.photoview.AttacherImageView;
import com.ralvavia.rtb.widget.album.widget.photoview.PhotoViewAttacher;

import java.util.List;

/**
 * Adapter for preview.
 */
public abstract class PreviewAdapter<T> extends PagerAdapter implements View.OnClickListener, View.OnLongClickListener
{

    private Context mContext;
    private List<T> mPreviewList;

    private OnItemClickListener mItemClickListener;
    private OnItemClickListener mItemLongClickListener;

    public PreviewAdapter( Context context, List<T> previewList )
    {
        this.mContext = context;
        this.mPreviewList = previewList;
    }

    public void setItemClickListener( OnItemClickListener itemClickListener )
    {
        this.mItemClickListener = itemClickListener;
    }

    public void setItemLongClickListener( OnItemClickListener longClickListener )
    {
        this.mItemLongClickListener = longClickListener;
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero pages.
        return mPreviewList == null ? 0 : mPreviewList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem( @NonNull ViewGroup container, int position )
    {
        // Every page is a new full-size image view with its own PhotoViewAttacher fitting the
        // image to centre.
        AttacherImageView imageView = new AttacherImageView( mContext );
        imageView.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
        PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher( imageView );
        photoViewAttacher.setScaleType( ImageView.ScaleType.FIT_CENTER );
        imageView.setAttacher( photoViewAttacher );

        loadPreview( imageView, mPreviewList.get( position ), position );

        // The id doubles as the item index that the click callbacks report.
        imageView.setId( position );
        // Listeners are attached only when already set, so set them before pages are built; this
        // is also why onClick and onLongClick need no null check.
        if( mItemClickListener != null ) imageView.setOnClickListener( this );
        if( mItemLongClickListener != null ) imageView.setOnLongClickListener( this );

        container.addView( imageView );

        return imageView;
    }

    protected abstract void loadPreview( ImageView imageView, T previewFile, int position );

    @Override
    public void destroyItem( @NonNull ViewGroup container, int position, @NonNull Object object )
    {
        container.removeView( (View)object );
    }

    @Override
    public boolean isViewFromObject( @NonNull View view, @NonNull Object object )
    {
        // Each page object is the image view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void onClick( View v )
    {
        mItemClickListener.onItemClick( v, v.getId() );
    }

    @Override
    public boolean onLongClick( View v )
    {
        mItemLongClickListener.onItemClick( v, v.getId() );
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public int getItemPosition( @NonNull Object object )
    {
        return PagerAdapter.POSITION_NONE;
    }

    public void deletePic(int index) {
        try {
            if (null != mPreviewList) {
                // An out-of-range index throws and is swallowed by the catch; callers must still
                // call notifyDataSetChanged to rebuild the pages.
                mPreviewList.remove(index);
            }
        } catch (Exception e) {
            // An invalid index is ignored.
        }
    }

}
