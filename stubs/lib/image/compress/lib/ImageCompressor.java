/*
 * Stand-in for the image.compress.lib ImageCompressor, written for this project: no published
 * artifact holds it. It does the real work: decodes the image down to at most 1280 px on its long
 * side (EXIF rotation applied), and writes it again as a JPEG at the set quality into the output
 * directory.
 */
package image.compress.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageCompressor {

    private static final int MAX_SIDE = 1280;

    private final Context context;
    private int quality = 80;
    private String outputDir;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    /** JPEG quality, 0 to 100; any other value throws IllegalArgumentException. */
    public ImageCompressor setQuality(int quality) {
        if (quality < 0 || quality > 100) {
            throw new IllegalArgumentException("quality must be 0..100: " + quality);
        }
        this.quality = quality;
        return this;
    }

    /** Directory for the compressed file; created when missing. Default: the app's cache dir. */
    public ImageCompressor setOutputDir(String outputDir) {
        this.outputDir = outputDir;
        return this;
    }

    /**
     * Writes a compressed JPEG copy of file and returns it. The copy is named after the source
     * with a .jpg extension (never the source file itself). Throws IOException when the file cannot
     * be read as an image or the copy cannot be written.
     */
    public File compress(File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("no such file: " + file);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a decodable image: " + file);
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("could not decode: " + file);
        }
        try {
            bitmap = scaleAndRotate(bitmap, rotationOf(file));
            File dir = outputDir != null ? new File(outputDir) : context.getCacheDir();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create directory: " + dir);
            }
            File out = outputFile(dir, file);
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                    throw new IOException("JPEG encoding failed: " + out);
                }
            }
            return out;
        } finally {
            bitmap.recycle();
        }
    }

    private static File outputFile(File dir, File source) throws IOException {
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        File out = new File(dir, base + ".jpg");
        if (out.getCanonicalPath().equals(source.getCanonicalPath())) {
            out = new File(dir, base + "_compressed.jpg");
        }
        return out;
    }

    private static int rotationOf(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Returns a bitmap no longer than MAX_SIDE on its long side, rotated; recycles the input if replaced. */
    private static Bitmap scaleAndRotate(Bitmap bitmap, int degrees) {
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float scale = longSide > MAX_SIDE ? (float) MAX_SIDE / longSide : 1f;
        if (scale == 1f && degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }
}
