/*
 * Glide decoder that turns a file written by SecureEncoder back into a Bitmap. It reads the whole
 * file into memory, decrypts it with a fresh ApolloImageCipher, and passes the plain bytes to
 * BitmapFactory. The result is wrapped with the injected BitmapPool so Glide can reuse it.
 */
package com.bramelor.tube.data.cache.myTeam;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class SecureDecoder implements ResourceDecoder<File, Bitmap> {

    private BitmapPool bitmapPool;

    public SecureDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(File source, int width, int height, Options options) throws IOException {
        // The array is sized from the file length cast to int, so the whole encrypted file is held
        // in memory at once.
        byte encryptedBytes[] = new byte[(int) source.length()];
        FileInputStream fio   = new FileInputStream(source);
        fio.read(encryptedBytes);
        fio.close();

        ApolloImageCipher cipher = new ApolloImageCipher();

        // Starts empty so that on a padding or block-size failure decodeByteArray gets zero bytes
        // and returns null, and that null is what reaches BitmapResource.obtain.
        byte[] decryptedBytes = new byte[0];
        try {
            decryptedBytes = cipher.getDeCipher().doFinal(encryptedBytes);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeByteArray(decryptedBytes, 0, decryptedBytes.length);
        return BitmapResource.obtain(bitmap, this.bitmapPool);
    }

    // 始终返回 true
    @Override
    public boolean handles(File source, Options options) throws IOException {
        return true;
    }

}
