/*
 * Handles the gallery's bottom bar: preview opens the chosen images in FullScreenPicActivity with
 * is_only_preView false, and confirm returns them to the caller.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.content.Intent;

import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.ToastUtils;

class ImageGalleryListActivity$1 implements ImageGalleryListActivity.BottomBarListener {
    final ImageGalleryListActivity activity;

    ImageGalleryListActivity$1(ImageGalleryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewClick() {
        // Preview tests selectedItems while confirm tests getSelectedImages(); in either case an
        // empty selection shows a short toast and stops.
        if (CollectionUtils.isEmpty(activity.selectedItems)) {
            ToastUtils.showShort("请选择图片");
            return;
        }

        Intent intent = new Intent(activity, FullScreenPicActivity.class);
        intent.putExtra("clip_type", activity.getIntent().getIntExtra("clip_type", 0));
        intent.putExtra("is_only_preView", false);
        intent.putParcelableArrayListExtra("intent_imgs", activity.getSelectedImages());

        // Request code 1002 brings the viewer's result back to this activity.
        activity.startActivityForResult(intent, 1002);
    }

    @Override
    public void onConfirmClick() {
        // 完成
        if (CollectionUtils.isEmpty(activity.getSelectedImages())) {
            ToastUtils.showShort("请选择图片");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("intent_imgs", activity.getSelectedImages());
        // Result code 1020 with the images under intent_imgs, followed by finish, hands the
        // selection to whichever screen started this one.
        activity.setResult(1020, intent);
        activity.finish();
    }
}
