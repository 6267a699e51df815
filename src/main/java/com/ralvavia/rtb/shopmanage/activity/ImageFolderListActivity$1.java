/*
 * Opens the gallery for a tapped album folder, passing on the folder together with the clip type
 * and maximum count this screen itself received, each defaulting to 0 when absent.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvavia.rtb.widget.album.AlbumFolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageFolderListActivity$1 implements AdapterView.OnItemClickListener {
    final ImageFolderListActivity activity;

    ImageFolderListActivity$1(ImageFolderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        AlbumFolder albumFolder = (AlbumFolder) adapter.getItemAtPosition(position);
        // 记录选中的目录位置
        activity.folderAdapter.setSelectIndex(position);

        Intent intent = new Intent(activity, ImageGalleryListActivity.class);
        // The folder is the adapter item at the tapped position and goes whole into the intent,
        // which needs AlbumFolder to be Parcelable or Serializable for this putExtra call to
        // compile.
        intent.putExtra("intent_images", albumFolder);
        intent.putExtra("clip_type", activity.getIntent().getIntExtra("clip_type", 0));
        intent.putExtra("intent_max_number", activity.getIntent().getIntExtra("intent_max_number", 0));
        // The gallery's result comes back under request code 1001.
        activity.startActivityForResult(intent, 1001);
        NBSActionInstrumentation.onItemClickExit();
    }
}
