/*
 * Uploads images to the server in chunks. uploadChunks drives the flow on RxJava io threads.
 * compressImage copies or compresses each path into targetDir, and buildSlices splits the result
 * into pieces of at most one mebibyte that share an identifier and a generated file name. Each
 * piece is posted as multipart data, and once all pieces of one file are sent a JSON merge request
 * follows. The merge results for all files reach the MergeCallback on the main thread as one list,
 * or the first error from any step goes to onError instead.
 */
package com.ralvavia.rtb.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.io.FileWriteMode;
import com.google.gson.Gson;
import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.rxhttp.RetrofitClient;
import com.ralvavia.rtb.shopmanage.model.ChunkMergeData;
import com.ralvavia.rtb.shopmanage.model.SliceData;
import com.ralvavia.rtb.widget.album.util.AlbumUtils;
import com.ralvavia.tools.app.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import image.compress.lib.ImageCompressor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChunkUploader {
    /**
     * Called on the Android main thread, once per uploadChunks call with either the full result
     * list or the first error, unless the returned Disposable was disposed first.
     */
    public interface MergeCallback {
        void onSuccess(List<ChunkMergeData> result);

        void onError(Throwable throwable);
    }

    private Context context;

    public ChunkUploader(Context context) {
        this.context = context;
    }

    /**
     * Returns null when any step throws, for example when compressPath is null, because the File
     * constructor then throws. The path in file supplies only the name and the stored filePath;
     * the bytes come from compressPath.
     */
    public List<SliceData> buildSlices(String file, String compressPath) {
        List<SliceData> result = new ArrayList<>();
        try {
            File f = new File(file);
            File compressedFile = new File(compressPath);
            if (!compressedFile.exists())
                compressedFile.mkdirs();
            // Size of the compressed file; slice offsets and totalSize are derived from it.
            long fileLength = compressedFile.length();
            long offset = 0L;
            int index = 0;
            // Nominal slice size of 1,048,576 bytes, sent as chunkSize for every slice, including
            // a smaller last one.
            long chunkSize = 1024 * 1024;
            // Strictly greater leaves at least one byte, and at most a full chunk, for the tail
            // step. Example: 2,621,440 bytes gives slices 0 and 1 of 1,048,576 here and 524,288
            // bytes for slice 2; exactly 2,097,152 bytes gives one slice here and a full-size tail
            // as slice 1.
            while (fileLength - offset > chunkSize) {
                File output = new File(compressPath + ".slice." + index);
                if (!output.exists()) {
                    output.createNewFile();
                }
                // Copies bytes offset to offset+chunkSize into a sibling file named
                // compressPath.slice.N; with no APPEND mode, an existing file of that name is
                // overwritten.
                com.google.common.io.Files.asByteSource(compressedFile).slice(offset, chunkSize)
                        .copyTo(com.google.common.io.Files.asByteSink(output, new FileWriteMode[0]));
                SliceData sliceData = new SliceData();
                sliceData.setChunkNumber(String.valueOf(index));
                sliceData.setCurrentChunkSize(String.valueOf(chunkSize));
                sliceData.setCompressPath(compressPath + ".slice." + index);
                result.add(sliceData);
                index++;
                offset += chunkSize;
            }
            // A file no larger than one chunk is not copied: its single slice is number 0, points
            // at the compressed file itself and has its full length.
            if (index == 0) {
                SliceData sliceData = new SliceData();
                sliceData.setChunkNumber(String.valueOf(index));
                sliceData.setCurrentChunkSize(String.valueOf(fileLength));
                sliceData.setCompressPath(compressPath);
                result.add(sliceData);
            } else {
                // The remaining fileLength - offset bytes, between 1 and chunkSize, go into one
                // more slice with the next index.
                File output = new File(compressPath + ".slice." + index);
                if (!output.exists()) {
                    output.createNewFile();
                }
                com.google.common.io.Files.asByteSource(compressedFile).slice(offset, (fileLength - offset))
                        .copyTo(com.google.common.io.Files.asByteSink(output, new FileWriteMode[0]));
                SliceData sliceData = new SliceData();
                sliceData.setChunkNumber(String.valueOf(index));
                sliceData.setCurrentChunkSize(String.valueOf((fileLength - offset)));
                sliceData.setCompressPath(compressPath + ".slice." + index);
                result.add(sliceData);
            }
            // MD5 of the path plus the current time, so two calls for the same file get different
            // identifiers and names; all slices of one call share them, and the merge request
            // sends them.
            String identifier = AlbumUtils.getMD5ForString((compressPath + System.currentTimeMillis()));
            String fileName = f.getName();
            // Takes the text after the last dot. With no dot, lastIndexOf gives -1 and the whole
            // name is used: photo.jpg gives jpg, photo gives photo.
            String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
            String name = "zp_" + AlbumUtils.getMD5ForString((fileName + System.currentTimeMillis())) + "." + ext;
            // Shared fields are filled only after slicing, because totalChunks needs the final
            // list size.
            for (SliceData data : result) {
                data.setChunkSize(String.valueOf(chunkSize));
                data.setFilePath(file);
                data.setIdentifier(identifier);
                data.setTotalChunks(String.valueOf(result.size()));
                data.setFilename(name);
                data.setTotalSize(String.valueOf(fileLength));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * Returns a path in outputDir, or null on any exception. Files up to 2465792 bytes are copied
     * unchanged under their own name. Larger ones are compressed at quality; while the result
     * still exceeds 2 MiB, the original is compressed again with quality 10 lower, e.g. 100, then
     * 90, then 80.
     */
    public String compressImage(String file, int quality, String outputDir) {
        try {
            File inputFile = new File(file);
            File directory = new File(outputDir);
            if (!directory.exists()) directory.mkdirs();
            if (inputFile.length() > 2465792L) {
                File outputFile = new ImageCompressor(context)
                        .setQuality(quality)
                        .setOutputDir(outputDir)
                        .compress(inputFile);
                if (outputFile.length() > 1024 * 1024 * 2) {
                    return compressImage(file, quality - 10, outputDir);
                } else {
                    return outputFile.getAbsolutePath();
                }
            } else {
                com.google.common.io.Files.asByteSource(inputFile).copyTo(com.google.common.io.Files.asByteSink(new File(outputDir + File.separator + inputFile.getName()), new FileWriteMode[0]));
                return outputDir + File.separator + inputFile.getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The returned Disposable lets a caller stop pending uploads and skip the callback. imageRange
     * goes only into each merge request.
     */
    public static io.reactivex.disposables.Disposable uploadChunks(@NonNull List<String> paths,
                                                @NonNull String imageRange,
                                                @NonNull String targetDir,
                                                @NonNull MergeCallback callback) {
        // flatMap merges the streams of each file without keeping order, so the final list need
        // not follow the order of paths.
        return io.reactivex.Observable.fromIterable(paths)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<String, List<SliceData>>() {
                    @Override
                    public List<SliceData> apply(String file) throws Exception {
                        ChunkUploader c = new ChunkUploader(AppContextHolder.getContext());
                        // Compresses at quality 100 into targetDir, then slices. A null path from
                        // compressImage also ends as a null list here, which fails the chain.
                        List<SliceData> slices = c.buildSlices(file, c.compressImage(file, 100, targetDir));
                        if (slices == null) {
                            throw new java.io.IOException("Could not compress or slice " + file);
                        }
                        return slices;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<List<SliceData>, io.reactivex.ObservableSource<ChunkMergeData>>() {
                    @Override
                    public io.reactivex.ObservableSource<ChunkMergeData> apply(List<SliceData> sliceData) throws Exception {
                        return io.reactivex.Observable.fromIterable(sliceData)
                                .observeOn(io.reactivex.schedulers.Schedulers.trampoline())
                                .flatMap(new io.reactivex.functions.Function<SliceData, io.reactivex.ObservableSource<SliceData>>() {
                                    @Override
                                    public io.reactivex.ObservableSource<SliceData> apply(final SliceData data) throws Exception {
                                        final File file = new File(data.getCompressPath());
                                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                        MultipartBody requestBody = new MultipartBody.Builder()
                                                .addFormDataPart("chunkNumber", data.getChunkNumber())
                                                .addFormDataPart("chunkSize", data.getChunkSize())
                                                .addFormDataPart("currentChunkSize", data.getCurrentChunkSize())
                                                .addFormDataPart("file", file.getName(), requestFile)
                                                .addFormDataPart("filename", data.getFilename())
                                                .addFormDataPart("identifier", data.getIdentifier())
                                                .addFormDataPart("totalChunks", data.getTotalChunks())
                                                .addFormDataPart("totalSize", data.getTotalSize())
                                                .build();
                                        // The server reply is dropped and the slice itself is
                                        // passed on; a failed upload errors the whole chain.
                                        return RetrofitClient.getApiService().uploadFileChunk(requestBody).map(new io.reactivex.functions.Function<BaseResRx, SliceData>() {
                                            @Override
                                            public SliceData apply(BaseResRx s) throws Exception {
                                                return data;
                                            }
                                        });
                                    }
                                }).toList().toObservable()
                                .observeOn(io.reactivex.schedulers.Schedulers.io())
                                .flatMap(new io.reactivex.functions.Function<List<SliceData>, io.reactivex.ObservableSource<ChunkMergeData>>() {
                                    @Override
                                    public io.reactivex.ObservableSource<ChunkMergeData> apply(List<SliceData> sliceData) throws Exception {
                                        // toList emits only after every slice of this file has
                                        // been uploaded. The list always has at least one entry,
                                        // because buildSlices always adds one, so get(0) supplies
                                        // the shared fields.
                                        SliceData sliceData1 = sliceData.get(0);
                                        Map<String, String> params = new HashMap<>();
                                        params.put("filename", sliceData1.getFilename());
                                        params.put("identifier", sliceData1.getIdentifier());
                                        params.put("totalSize", sliceData1.getTotalSize());
                                        params.put("imageRange", imageRange);
                                        String paramJson = new Gson().toJson(params);
                                        RequestBody requestParams = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJson);
                                        return RetrofitClient.getApiService().mergeFileChunks(requestParams)
                                                .map(new io.reactivex.functions.Function<ChunkMergeData, ChunkMergeData>() {
                                                    @Override
                                                    public ChunkMergeData apply(ChunkMergeData data) throws Exception {
                                                        // Attaches the original local path, not the
                                                        // compressed copy, so callers can match each result
                                                        // to an input path.
                                                        data.setFilePath(sliceData1.getFilePath());
                                                        return data;
                                                    }
                                                });
                                    }
                                });
                    }
                })
                .toList().toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<List<ChunkMergeData>>() {
                    @Override
                    public void accept(List<ChunkMergeData> result) throws Exception {
                        notifySuccess(callback, result);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        notifyError(callback, throwable);
                    }
                });
    }


    private static void notifySuccess(@NonNull MergeCallback callback,
                                      List<ChunkMergeData> result) throws Exception {
        callback.onSuccess(result);
    }

    private static void notifyError(@NonNull MergeCallback callback,
                                    Throwable throwable) throws Exception {
        throwable.printStackTrace();
        callback.onError(throwable);
    }

}
