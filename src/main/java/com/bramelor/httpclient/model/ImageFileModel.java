/*
 * Holds an image as a file name, its bytes, and the extension and MIME type derived from the name.
 * The factories read the image from a Uri or from raw bytes, the latter by first writing the bytes
 * to a cache file. Both go through createByFile, which rotates a picture that carries an
 * orientation angle and otherwise keeps the file bytes as read. The compress and resize methods
 * replace the bytes in place and return this, so they can be chained, while the extension and MIME
 * type stay as set from the name.
 */
package com.bramelor.httpclient.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.webkit.MimeTypeMap;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.BitmapHelper;
import com.bramelor.baselibrary.utils.FileHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class ImageFileModel implements Serializable {

    private String FileName;
    private byte[] Data;
    private String FileExtension;
    private String mType = "";

    protected ImageFileModel(String fileName, byte[] imageData) {
        setFileName(fileName);
        setByteArray(imageData);
    }


    public static ImageFileModel createByUri(Context context, Uri uri) {
        File file = FileHelper.getFileFromUri(context, uri);

        return createByFile(file, BitmapHelper.getDisplayMetrics(context));
    }


    /**
     * 由data資料建造出image File物件
     */
    public static ImageFileModel create(Context context, String fileName, byte[] imageData) {
        // The timestamp prefix keeps repeated calls with the same name from sharing one cache
        // file. The model's file name carries that prefix too.
        File tempFile = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tempFile);

            fos.write(imageData);
            fos.flush();
        } catch (IOException e) {
            ExceptionTracker.logHandledException(e);
            e.printStackTrace();
            // A write failure returns null, so callers must handle a null model.
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        ImageFileModel model = createByFile(tempFile, BitmapHelper.getDisplayMetrics(context));

        //資料已讀入，刪除暫存檔
        tempFile.delete();
        return model;
    }


    private static ImageFileModel createByFile(File imageFile, DisplayMetrics displayMetrics) {

        // The orientation angle read from the file decides between decoding, rotating and
        // re-encoding the bitmap, or copying the file bytes unchanged.
        int degree = BitmapHelper.readPictureDegree(imageFile.getAbsolutePath());

        //若圖像有旋轉的話，修正它的旋轉。
        if (degree != 0) {
            Bitmap rotatingBitmap = BitmapHelper.rotaingImageView(
                    degree,
                    BitmapHelper.decodeFile(imageFile, displayMetrics));

            ImageFileModel retImage = new ImageFileModel(imageFile.getName(), BitmapHelper.Bitmap2Bytes(rotatingBitmap));

            // The rotated bitmap is recycled once its bytes have been copied out, releasing its
            // pixel memory.
            rotatingBitmap.recycle();
            return retImage;
        } else {

            return new ImageFileModel(imageFile.getName(), FileHelper.fileToByte(imageFile));
        }

    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        this.FileName = fileName;

        //把Ext 等於 .jpeg > jpeg
        int index = FileName.lastIndexOf(".") > 0 ? FileName.lastIndexOf(".") + 1 : (FileName.lastIndexOf(".") == 0 ? 0 : FileName.length());
        // "a.jpeg" gives "jpeg", but ".jpeg" (dot at 0) keeps ".jpeg". A name with no dot gives
        // an empty extension.
        FileExtension = FileName.substring(index);

        // getMimeTypeFromExtension returns null for an unknown or empty extension, so getType can
        // return null even though mType starts out empty.
        mType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileExtension);
    }

    public byte[] getByteArray() {
        return Data;
    }

    public void setByteArray(byte[] byteArray) {
        this.Data = byteArray;
    }

    public String getFileExtension() {
        return FileExtension;
    }

    public void setFileExtension(String fileExtension) {
        FileExtension = fileExtension;
    }


    //單位:KB
    public ImageFileModel compressQuality(int kb) {

        // A limit of 0 or less skips compression. Size is measured in whole KB, so with kb = 100
        // an image of 102,400 bytes (100 KB) is kept, while one of 103,424 bytes (101 KB) is
        // compressed.
        if (kb > 0) {
            if (Data.length / 1024 > kb) {
                Data = BitmapHelper.compressQuality2Byte(Data, kb);
            }
        }

        return this;
    }

    //單位:KB
    public ImageFileModel compressScale(int kb) {
        // Uses the same size test as compressQuality, then takes the new bytes from
        // BitmapHelper.compressScale2Byte.
        if (kb > 0) {
            if (Data.length / 1024 > kb) {
                Data = BitmapHelper.compressScale2Byte(Data, kb);
            }
        }
        return this;
    }


    public ImageFileModel resizeWidth(int maxWidth) {
        try {
            Bitmap originBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(Data));
            ByteArrayOutputStream objectByteArrayOutputStream = new ByteArrayOutputStream();

            // Height keeps the aspect ratio in integer math: resizing 4000x3000 to maxWidth 800
            // gives 3000*800/4000 = 600. The output is always PNG, whatever the stored extension,
            // and any exception leaves Data unchanged.
            Bitmap.createScaledBitmap(originBitmap,
                    maxWidth,
                    originBitmap.getHeight() * maxWidth / originBitmap.getWidth(),
                    false).compress(Bitmap.CompressFormat.PNG, 100, objectByteArrayOutputStream);

            Data = objectByteArrayOutputStream.toByteArray();

        } catch (Exception e) {
        }

        return this;
    }

    public String getType() {
        return mType;
    }

    public boolean isOverMaxFileSize(int maxFileSize) {

        // Compares the exact byte count against maxFileSize KB; for 500 the limit is 512,000
        // bytes.
        return Data.length > maxFileSize * 1024;
    }

    public String getFileSizeByKB() {
        // Integer division truncates, so images under 1024 bytes report 0 KB.
        int size = getByteArray().length / 1024;

        return size + " " + "KB";
    }

    @Override
    public String toString() {
        return "ImageFileModel{" +
                "FileName='" + FileName + '\'' +
                ", FileExtension='" + FileExtension + '\'' +
                ", mType='" + mType + '\'' +
                '}';
    }
}
