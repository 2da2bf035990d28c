/*
 * Packs a list of files into a deflate-compressed zip and returns the archive's bytes. The archive
 * is built in a scratch file named upload.zip in the app cache and read fully into memory. It is
 * then deleted in the finally block.
 */
package com.bramelor.apollologger.function;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class LoggerZipper {
    public static byte[] createZipAsByteArray(Context context, ArrayList<File> files){
        byte[] data = null;
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        zipParameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        File file = null;
        try {
            file = new File(context.getCacheDir(),"upload.zip");
            // Removing a leftover archive first keeps entries from an earlier run out of this one.
            file.delete();
            ZipFile zipFile = new ZipFile(file);
            zipFile.addFiles(files,zipParameters);
            FileInputStream inputStream = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read = 0;
            while ( (read = inputStream.read(buffer)) != -1 ) {
                byteArrayOutputStream.write(buffer, 0, read);
            }

            data = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(file!=null){
                file.delete();
            }
        }
        return data;
    }
}
