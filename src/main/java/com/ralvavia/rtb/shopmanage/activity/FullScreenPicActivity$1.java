/*
 * Handles the full-screen picture viewer's actions by editing the picState of its
 * FullScreenPicActivity: the image list, which image is main and which is current. Changes reach
 * the screen through the binding's model and the list adapter. Leaving goes through
 * FullScreenPicActivity.access$5000 with -1 for cancel, delete-to-empty and save-and-finish, and
 * with 1020 for confirm, the same code ImageGalleryListActivity sets as its result on confirm.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.content.Intent;
import android.net.Uri;

import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.widget.ClipLayout;
import com.ralvavia.rtb.widget.album.app.album.ClipImageActivity;
import com.ralvavia.rtb.widget.album.util.FileUtil;
import com.ralvavia.tools.app.AppContextHolder;
import com.ralvavia.tools.image.ImageFileUtils;

import java.io.File;

class FullScreenPicActivity$1 implements FullScreenPicActivity.PicActionListener {
    final FullScreenPicActivity activity;

    FullScreenPicActivity$1(FullScreenPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        FullScreenPicActivity.access$5000(activity, -1);
    }

    @Override
    public void onConfirm() {
        FullScreenPicActivity.access$5000(this.activity, 1020);
    }

    @Override
    public void onSaveSelected(boolean finish) {
        // Marks only the image at currentIndex as main and makes it current; if currentIndex lies
        // outside the list, no image is main afterwards and currentImage keeps its old value.
        for (int i = 0; i < activity.picState.images.size(); i++) {
            if (activity.picState.currentIndex == i) {
                activity.picState.images.get(i).isMainImage = true;
                activity.picState.currentImage = activity.picState.images.get(i);
            } else {
                activity.picState.images.get(i).isMainImage = false;
            }
        }

        activity.binding.getModel().setCurrentImage(activity.picState.currentImage);

        if (finish)
            FullScreenPicActivity.access$5000(activity, -1);
    }

    @Override
    public void onDelete() {
        // With no images or just one, deleting empties the state: currentImage and the list are
        // both set to null before leaving with -1.
        if (CollectionUtils.isEmpty(activity.picState.images) || activity.picState.images.size() == 1) {
            activity.picState.currentImage = null;
            activity.picState.images = null;

            FullScreenPicActivity.access$5000(this.activity, -1);
        } else {
            // Removal is by object, so currentImage must be the element at currentIndex; if it was
            // the main image, the first remaining one becomes main.
            activity.picState.images.remove(activity.picState.currentImage);
            if (activity.picState.currentImage.isMainImage) {
                activity.picState.images.get(0).isMainImage = true;
            }
            activity.binding.imageListView.getAdapter().notifyDataSetChanged();
            // The indicator is the new position plus one over the new size: deleting index 1 of 4
            // gives "2/3" as the next image slides into index 1, while deleting index 3 of 4 gives
            // "3/3" and the view moves back to index 2.
            activity.binding.getModel().setIndicator((activity.picState.currentIndex < activity.picState.images.size() - 1 ? activity.picState.currentIndex + 1 : activity.picState.images.size()) + "/" + activity.picState.images.size());
            // The index is clamped to the last image, and currentIndex is moved to it.
            int position = activity.picState.currentIndex < activity.picState.images.size() - 1 ? activity.picState.currentIndex : activity.picState.images.size() - 1;
            activity.picState.currentIndex = position;
            activity.picState.currentImage = activity.picState.images.get(position);
            activity.binding.getModel().setCurrentImage(activity.picState.currentImage);
        }
    }

    @Override
    public void onEdit(int type) {
        switch (type) {
            case 0:// 裁剪
                Intent intent = new Intent();
                intent.setClass(activity, ClipImageActivity.class);
                intent.putExtra("type", 2);
                // The crop screen reads the file at the current image's url, and its result comes
                // back under request code 102.
                intent.setData(Uri.fromFile(new File(activity.picState.currentImage.url)));
                activity.startActivityForResult(intent, 102);
                break;
            default:// 保存
                if (activity.picState.currentImage == null) return;
                // Clip layouts are keyed by originalUrl while the saved clip replaces url, so
                // later saves of the same image still find its layout.
                ClipLayout clipLayout = activity.clipLayouts.get(activity.picState.currentImage.originalUrl);
                if (clipLayout == null) return;
                Uri uri = ImageFileUtils.saveBitmapToUri(clipLayout.clip(), ImageFileUtils.getExternalCachePath(AppContextHolder.getContext())+"/image/");
                String path = FileUtil.getRealFilePathFromUri(activity.getApplicationContext(), uri);

                activity.picState.images.get(activity.picState.currentIndex).url = path;
                activity.picState.currentImage = activity.picState.images.get(activity.picState.currentIndex);

                // The layout is cleared and reloaded from the saved file so it shows the clipped
                // image; if that file is missing it stays empty.
                clipLayout.clear();

                File file = new File(path);
                if (file.exists()) {
                    clipLayout.calImage(Uri.fromFile(file));
                }
                break;
        }
    }

}
