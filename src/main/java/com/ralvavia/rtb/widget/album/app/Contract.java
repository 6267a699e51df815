package com.ralvavia.rtb.widget.album.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ralvavia.rtb.widget.album.api.widget.Widget;
import com.ralvavia.rtb.widget.album.app.gallery.PreviewAdapter;

/**
 * Contract between the gallery preview screen (presenter) and its view.
 */
public final class Contract {

    private Contract() {
    }

    /**
     * What the gallery view reports to its screen.
     */
    public interface GalleryPresenter {

        /** The pager moved to another page. */
        void onCurrentChanged(int position);

        /** The check box of the current picture was toggled. */
        void onCheckedChanged();

        /** The current picture was made the main picture. */
        void onMainPicChanged();

        /** The user wants to crop the current picture. */
        void gotoClip();

        /** The user finished the preview. */
        void complete();
    }

    /**
     * The gallery view: the widgets of the screen's activity, driven by the presenter.
     */
    public abstract static class GalleryView<Data> {

        private final Activity activity;
        private final GalleryPresenter presenter;

        public GalleryView(Activity activity, GalleryPresenter presenter) {
            this.activity = activity;
            this.presenter = presenter;
        }

        public GalleryPresenter getPresenter() {
            return presenter;
        }

        protected int getColor(@ColorRes int id) {
            return ContextCompat.getColor(activity, id);
        }

        protected MenuInflater getMenuInflater() {
            return activity.getMenuInflater();
        }

        /**
         * Sets the up icon of the activity's support action bar; no effect without one.
         */
        protected void setHomeAsUpIndicator(@DrawableRes int icon) {
            if (activity instanceof AppCompatActivity) {
                ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setHomeAsUpIndicator(icon);
                }
            }
        }

        protected abstract void onCreateOptionsMenu(Menu menu);

        protected abstract void onOptionsItemSelected(MenuItem item);

        public abstract void setupViews(Widget widget, boolean hasCheckedButton);

        public abstract void bindData(PreviewAdapter<Data> previewAdapter);

        public abstract void setCurrentItem(int position);

        public abstract void setCompleteText(String text);

        public abstract void updateBottomMenu(boolean isCheck);

        public abstract void setBottomDisplay(boolean isDisplay);

        public abstract void setDurationDisplay(boolean isDisplay);

        public abstract void setDuration(String duration);

        public abstract void setChecked(boolean isChecked);

        public abstract void setLayerDisplay(boolean isDisplay);

        public abstract void setMainPic(int num);
    }
}
