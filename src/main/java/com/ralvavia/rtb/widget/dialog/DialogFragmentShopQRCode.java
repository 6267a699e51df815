/*
 * Shows a centered dialog with a shop's name, address, icon and QR image, and can save that QR
 * image to the device gallery. The fluent setters fill fields that onCreateDialog reads once, so
 * they must be called before the dialog is created. Both image loads go through Glide. A progress
 * view is hidden when the QR load ends, whether it succeeds or fails. Tapping save asks for the
 * write-storage permission and, if granted, downloads the QR URL again on an IO thread, copies it
 * into a Pictures folder, registers it with the media scanner and toasts the outcome.
 */
package com.ralvavia.rtb.widget.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.RoundedBitmapTransform;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.BaseDialogFragment;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * package:com.ralvavia.rtb.widget.dialog
 * describe: 门店二维码显示的控件
 */
public class DialogFragmentShopQRCode extends BaseDialogFragment {

    /**
     * Kept in a field because the Glide callbacks look up the progress view through it after
     * onCreateDialog has returned.
     */
    public Dialog dialog;
    private String shopIconAdress;
    private String shopQrAdress;
    private String shopName;
    private String shopAdress;

    public DialogFragmentShopQRCode() {
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public DialogFragmentShopQRCode setShopIconAdress(String shopIconAdress) {
        this.shopIconAdress = shopIconAdress;
        return this;
    }

    public DialogFragmentShopQRCode setShopQrAdress(String shopQrAdress) {
        this.shopQrAdress = shopQrAdress;
        return this;
    }

    public DialogFragmentShopQRCode setShopName(String shopName) {
        this.shopName = shopName;
        return this;
    }

    public DialogFragmentShopQRCode setShopAdress(String shopAdress) {
        this.shopAdress = shopAdress;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container,savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        /**需代码引入style*/
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        //去掉屏幕标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(true);
        //设置外部布局
        dialog.setContentView(R.layout.dialog_shop_qrcode);
        Window window = dialog.getWindow();
        // The modified params take effect through setAttributes: full width, height wrapped to the
        // content, centered on screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        TextView shopNameTextView = ((TextView) dialog.findViewById(R.id.tv_shop_name));
        TextView shopAdressTextView = ((TextView) dialog.findViewById(R.id.tv_shop_adress));
        ImageView shopIconImageView = ((ImageView) dialog.findViewById(R.id.circleImageView));
        ImageView shopQrImageView = ((ImageView) dialog.findViewById(R.id.iv_shop_qr));
        dialog.findViewById(R.id.card_save).setOnClickListener(v -> saveImage());
        shopNameTextView.setText(shopName);
        shopAdressTextView.setText(shopAdress);
        // A null or empty icon address falls back to a bundled drawable. Any other value is loaded
        // with a rounded-bitmap transform.
        if (TextUtils.isEmpty(shopIconAdress)) {
            shopIconImageView.setImageResource(R.drawable.shop_manage_default);
        } else {
            Glide.with(getActivity()).load(shopIconAdress).apply(RequestOptions.bitmapTransform(new RoundedBitmapTransform())).into(shopIconImageView);
        }
        // The QR address has no empty check; a failed load reaches onLoadFailed. Both callbacks
        // return false, so Glide still delivers the result to the ImageView as usual; the listener
        // only adds the toast and hides the progress view.
        Glide.with(getActivity()).load(shopQrAdress).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                ToastUtils.showShort("获取二维码失败");
                dialog.findViewById(R.id.progressBar1).setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                dialog.findViewById(R.id.progressBar1).setVisibility(View.GONE);
                return false;
            }
        }).into(shopQrImageView);

        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismissDialog());
        return dialog;
    }

    /**
     * Saving always goes through the permission check first.
     */
    private void saveImage() {
        checkPermisson();
    }

    private void checkPermisson() {
        // requestEach emits one Permission for each requested permission; with a single permission
        // here, the consumer runs once per tap.
        new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((io.reactivex.functions.Consumer<Permission>) permission -> {
                    // The QR address is saved only when permission.granted is true; otherwise the user
                    // is asked to grant access.
                    if (permission.granted) {
                        saveImgToGallery(getActivity(), shopQrAdress);
                    } else {
                        ToastUtils.showShort("请检查对应用进行授权，否则无法保存");
                    }
                });
    }

    /**
     * The image is fetched again from imageUrl as a File, copied into the Ralvavia folder under
     * Pictures, then passed to the media scanner so galleries list it. Any exception thrown in the
     * body ends in the failure toast.
     */
    public void saveImgToGallery(final Context context, final String imageUrl) {
        // The body runs on Schedulers.io() because submit().get() blocks until Glide has the file.
        // Results are observed on the main thread so the toasts can be shown.
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            // Glide returns its cached copy of the downloaded image; the bytes are copied from
            // that file.
            File cacheFile = (File) Glide.with(context)
                    .download((Object) imageUrl).submit().get();
            // Resulting path: external storage root, then Pictures, then Ralvavia.
            String originalPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Ralvavia";
            // Only the directory setup is guarded here. If mkdirs fails, opening the output file
            // below throws, and that throwable reaches the failure toast.
            File appDir = null;
            try {
                appDir = new File(originalPath);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The current time in milliseconds keeps repeated saves from overwriting one another.
            // The name always ends in .jpg.
            String fileName = "ShopQrImage" + System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            try (FileInputStream fileInputStream = new FileInputStream(cacheFile);
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {

                // Copies in 8 KB chunks until read returns -1 at end of file.
                byte[] buf = new byte[1024 * 8];
                int len;
                while ((len = fileInputStream.read(buf)) != -1) {
                    fileOutputStream.write(buf, 0, len);
                }
                fileOutputStream.flush();
                fileInputStream.close();
                fileOutputStream.close();
            }

            // The extension comes from the new file's path, so it is "jpg". MimeTypeMap maps that
            // to a MIME type for the scanner.
            String fileExtensionName = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
            String mineType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionName);
            // The scan runs with no completion callback. The success toast therefore does not wait
            // for the gallery to list the image.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mineType}, null);

            // Passes the saved file on so the success toast can show its parent folder. Any
            // exception thrown earlier in the body goes to the error consumer instead.
            emitter.onNext(file);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<File>) file -> ToastUtils.showShort("保存图片已经保存到" + file.getParent()), (io.reactivex.functions.Consumer<Throwable>) throwable -> ToastUtils.showShort("保存失败,请到设置中心检查您的储存或者是否授权"));
    }
}
