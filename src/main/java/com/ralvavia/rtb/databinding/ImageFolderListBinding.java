/*
 * Declares the binding for the image-folder list layout. It holds the list view found in the
 * layout and the ImageFolderHandler variable, which a concrete subclass stores and binds through
 * setData.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ImageFolderListBinding extends androidx.databinding.ViewDataBinding {

    // fields
    @NonNull
    public final ListView listView;

    // variables
    @Bindable
    protected com.ralvavia.rtb.shopmanage.activity.ImageFolderListActivity.ImageFolderHandler data;

    // methods
    protected ImageFolderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                     int localFieldCount
            , ListView listView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

    /**
     * Accepts null; storing the handler and binding it is left to the subclass.
     */
    public abstract void setData(@Nullable com.ralvavia.rtb.shopmanage.activity.ImageFolderListActivity.ImageFolderHandler data);

}
