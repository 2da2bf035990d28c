/*
 * Turns an encrypted log file back into plain bytes, either in memory or as a file under the app
 * cache's logs folder. transform first writes the header text from the FileHeaderConfig, then
 * walks the file record by record and appends each decrypted record. Each record is a 4-byte
 * big-endian length followed by that many cipher bytes, as ApolloLoggerWriter writes them. The app
 * context comes from a reflective lookup, which cleanCacheLogs also uses to empty the same folder.
 */
package com.bramelor.apollologger.encrypt;

import android.annotation.SuppressLint;
import android.content.ContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class ApolloLoggerDecryptor {
    private String filePath;
    private FileHeaderConfig config;

    public ApolloLoggerDecryptor(String filePath, FileHeaderConfig config) {
        this.filePath = filePath;
        this.config = config;
        // A null config is rejected because transform calls chainAllInfo on it unconditionally.
        if(config==null){
            throw new IllegalArgumentException("config must not be nil" );
        }
    }

    /**
     * Reads the initial Application through the AppGlobals class by reflection, returning null if
     * the class or method cannot be reached or invoked.
     */
    private static ContextWrapper getContext() {
        try {
            @SuppressLint("PrivateApi") Class<?> appGlobalsClass = Class.forName("android.app.AppGlobals");
            Method method = appGlobalsClass.getDeclaredMethod("getInitialApplication");
            return (ContextWrapper) method.invoke(appGlobalsClass);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    public File transformToFile(String fileName) throws IOException {
        // mkdir creates only the final logs folder, so the cache directory must already exist; an
        // existing file of the same name is truncated by the output stream.
        File rootFolder = new File(getContext().getCacheDir(), "logs");
        if(!rootFolder.exists()){
            rootFolder.mkdir();
        }
        File file =  new File(rootFolder,fileName);
        file.createNewFile();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // transform closes the stream in its own finally block, and any read or decrypt failure
        // surfaces as a RuntimeException.
        transform(fileOutputStream);
        fileOutputStream.close();
        return file;
    }

    public byte[] transformToData() throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        transform(outputStream);
        byte[] data = outputStream.toByteArray();
        outputStream.close();
        return data;
    }

    private void transform(OutputStream outputStream){
        RandomAccessFile randomAccessFile = null;
        try{
            outputStream.write(this.config.chainAllInfo().getBytes("utf-8"));
            byte[] data = new byte[4];
            randomAccessFile  = new RandomAccessFile(new File(filePath),"r");
            int offset = 0;
            ApolloLoggerCipher apolloLoggerCipher = new ApolloLoggerCipher();
            randomAccessFile.seek(offset);
            int int_read  = randomAccessFile.read(data);
            // each record: 4-byte length prefix followed by the encrypted block
            while (int_read!=-1){
                // ByteBuffer reads big-endian, matching the writer; a 32-byte record is stored as
                // 00 00 00 20 followed by 32 bytes, which moves offset from 0 to 4 and then to 36.
                int fileLength = ByteBuffer.wrap(data).getInt();
                byte[] realDatas = new byte[fileLength];
                offset = offset+4;
                randomAccessFile.seek(offset);
                int real_read  = randomAccessFile.read(realDatas);
                // A length prefix at end of file with no data after it reads -1, so nothing is
                // decrypted for it.
                if(real_read!=-1){
                    // Each record was encrypted by its own doFinal call, so it is decrypted as a
                    // whole unit and its padding removed.
                    byte[] finalData =apolloLoggerCipher.getDeCipher().doFinal(realDatas);
                    outputStream.write(finalData);
                }
                offset = offset+fileLength;
                randomAccessFile.seek(offset);
                int_read = randomAccessFile.read(data);
            }
            randomAccessFile.close();
        }catch (Exception e){
            e.printStackTrace();
            // Wrapped so callers see an unchecked exception, while the finally block still closes
            // both streams.
            throw new RuntimeException(e);
        }finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(randomAccessFile!=null){
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void cleanCacheLogs() {
        File rootFolder = new File(getContext().getCacheDir(), "logs");
        if(rootFolder.exists()){
            File[] children = rootFolder.listFiles();
            // Deletes plain files only and leaves any subfolders in place.
            for(File child : children){
                if(child.isFile()){
                    child.delete();
                }
            }
        }
    }
}
