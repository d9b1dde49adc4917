/*
 * Loads a picture from a file path, a raw resource or an existing Bitmap and may re-encode it as
 * JPEG. It then returns the picture unchanged, rotated, scaled, or scaled then rotated. The get
 * methods work at half size and the getQuality ones at full size. Settings come from
 * setCompressWH, setRotate and setPhotoQuality; they must be called before a get and stay in force
 * for later gets on the same instance. Loaded and mixed pictures also go into the BitmapCache
 * under fixed keys, and an existing entry is kept rather than replaced.
 */
package com.sylezo.complextoolkit.pictures;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片加载工具
 */
public class PicturesUtil {
    private Context context;
    private BitmapCache bitmapCache;
    private Bitmap photo;
    private Bitmap mixPhoto;
    private Bitmap compressPhoto;
    /**
     * JPEG quality from 0 to 100; 100 skips re-encoding in setCompressPhoto.
     */
    private int quality = 100; //图片质量
    /**
     * setBitmap picks its branch from this flag and isCompressWH, which are set by setRotate and
     * setCompressWH.
     */
    private boolean isDegrees = false;
    private boolean isCompressWH = false;
    private float degrees = 0; //图片旋转角度
    private int dstWidth;  //图片宽度
    private int dstHeight = 0; //图片高度

    public PicturesUtil(Context context) {
        this.context = context;
        bitmapCache = new BitmapCache();
    }

    public PicturesUtil(Context context, BitmapCache cache) {
        this.context = context;
        this.bitmapCache = cache;
    }

    /**
     * Decodes the file at half size; the NullPointerException comes when the result is null, as
     * for a path that does not decode while neither rotation nor scaling is set.
     */
    public Bitmap getBitmap(String isPath) throws Exception,NullPointerException{
        setPhoto(isPath,getOptions(true));
        if (setBitmap() == null){
            throw new NullPointerException("NullPointerException");
        }
        return setBitmap();
    }

    /**
     * Same as the path version of getBitmap, but decodes at full size.
     */
    public Bitmap getQualityBitmap(String isPath) throws Exception,NullPointerException{
        setPhoto(isPath,getOptions(false));
        if (setBitmap() == null){
            throw new NullPointerException("NullPointerException");
        }
        return setBitmap();
    }

    public Bitmap getBitmap(int isId) throws Exception,NullPointerException{
        setPhoto(isId,getOptions(true));
        if (setBitmap() == null){
            throw new NullPointerException("NullPointerException");
        }
        return setBitmap();
    }

    public Bitmap getQualityBitmap(int isId) throws Exception,NullPointerException{
        setPhoto(isId,getOptions(false));
        if (setBitmap() == null){
            throw new NullPointerException("NullPointerException");
        }
        return setBitmap();
    }

    /**
     * Works on a half-size copy of the given picture; getQualityBitmap below uses the picture
     * itself.
     */
    public Bitmap getBitmap(Bitmap photo) throws Exception,NullPointerException{
        setPhoto(photo,true);
        if (setBitmap() == null){
            throw new NullPointerException("NullPointerException");
        }
        return setBitmap();
    }

    public Bitmap getQualityBitmap(Bitmap photo) throws Exception,NullPointerException{
        setPhoto(photo,false);
        if (setBitmap() == null){
            throw new NullPointerException("NullPointerException");
        }
        return setBitmap();
    }

    /**
     * 图片大小
     * @param dstWidth 宽度
     * @param dstHeight 高度
     * @return this
     */
    public PicturesUtil setCompressWH(int dstWidth,int dstHeight){
        // Sizes in pixels go straight to createScaledBitmap, so the aspect ratio is not kept, and
        // a size of 0 or less makes it throw IllegalArgumentException.
        isCompressWH = true;
        this.dstHeight = dstHeight;
        this.dstWidth = dstWidth;
        return this;
    }

    /**
     * 图片旋转角度
     * @param degrees 旋转角度
     * @return this
     */
    public PicturesUtil setRotate(float degrees){
        // A 90 degree turn of a 400x300 picture gives 300x400; other angles give a larger bitmap
        // that holds the whole turned picture.
        isDegrees = true;
        this.degrees = degrees;
        return this;
    }
    /**
     * 图片质量
     * @param quality 图片质量
     * @return this
     */
    public PicturesUtil setPhotoQuality(int quality){
        // Values under 100 send every later load through JPEG, which drops transparency;
        // Bitmap.compress rejects values outside 0 to 100.
        this.quality = quality;
        return this;
    }
    /**
     * 图片混合
     * @param mBitmap 需要混合图片
     * @param overlayBitmap 覆盖图片
     * @return Bitmap
     */
    public Bitmap getMixBitmap(Bitmap mBitmap,Bitmap overlayBitmap){
        // Scales the base to the overlay's size, so an 800x600 base under a 400x300 overlay
        // becomes 400x300, then draws the overlay over it at the origin. The result is RGB_565, so
        // it has no alpha even where the overlay is transparent.
        Bitmap base = mBitmap;
        mBitmap = Bitmap.createScaledBitmap(
                mBitmap,
                overlayBitmap.getWidth(),
                overlayBitmap.getHeight(),
                false);
        bitmapCache.addBitmapToMemoryCache("background",mBitmap);
        mixPhoto = Bitmap.createBitmap(
                overlayBitmap.getWidth(),
                overlayBitmap.getHeight(),
                Bitmap.Config.RGB_565);
        bitmapCache.addBitmapToMemoryCache("mixPhoto",mixPhoto);
        Canvas canvas = new Canvas(mixPhoto);
        canvas.drawBitmap(mBitmap,0,0,null);
        canvas.drawBitmap(overlayBitmap,0,0,null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        // Only a scaled copy is recycled; the caller's own picture stays.
        if (mBitmap != base)
            recyclePhoto(mBitmap);
        return mixPhoto;
    }


    private void setPhoto(String photoPath,BitmapFactory.Options options){
        photo = BitmapFactory.decodeFile(photoPath,options);
        setCompressPhoto();
    }

    private void setPhoto(int photoPath,BitmapFactory.Options options){
        // An unknown id makes openRawResource throw Resources.NotFoundException; a failed close is
        // only printed.
        InputStream is = context.getResources().openRawResource(photoPath);
        photo = BitmapFactory.decodeStream(is,null,options);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setCompressPhoto();
    }

    private void setPhoto(Bitmap photoBitmap,boolean isMixBitmap){
        // When true, photo is the given picture at half its size, so 800x600 gives 400x300;
        // otherwise it is the given picture itself.
        if (isMixBitmap)
            photo = Bitmap.createScaledBitmap(
                    photoBitmap,
                    photoBitmap.getWidth()/2,
                    photoBitmap.getHeight()/2,
                    true);
        else
            photo = photoBitmap;
        setCompressPhoto();
    }

    /**
     * In the branch with neither rotation nor scaling, the loaded picture itself is returned; the
     * other branches return a new bitmap.
     */
    private Bitmap setBitmap(){
        //没有旋转，没有压缩
        if (!isDegrees && !isCompressWH){
            if (photo!=null){
                return photo;
            }else {
                recyclePhoto(photo);
                return null;
            }
        //设置旋转角度，不设置压缩
        }else if (isDegrees && !isCompressWH){
            Matrix matrix = new Matrix();
            matrix.setRotate(degrees);
            // When given a matrix, createBitmap offsets the result so the whole rotated picture
            // fits.
            compressPhoto = Bitmap.createBitmap(
                    photo,0,0,
                    photo.getWidth(),photo.getHeight(),
                    matrix,true);
            return compressPhoto;
        //设置旋转角度，同时设置压缩
        }else if (isDegrees && isCompressWH){
            // Scales before rotating, so dstWidth and dstHeight are sizes before the turn: 200x100
            // turned 90 degrees comes out 100x200.
            compressPhoto = Bitmap.createScaledBitmap(photo,dstWidth,dstHeight,false);
            Matrix matrix = new Matrix();
            matrix.setRotate(degrees);
            compressPhoto = Bitmap.createBitmap(compressPhoto,0,0,dstWidth,dstHeight,matrix,true);
            return compressPhoto;
            //不设置旋转角度，设置压缩
        }else if (!isDegrees && isCompressWH){
            compressPhoto = Bitmap.createScaledBitmap(photo,dstWidth,dstHeight,false);
            return compressPhoto;
        }
        bitmapCache.addBitmapToMemoryCache("compressPhoto",compressPhoto);
        isDegrees = false;
        isCompressWH = false;
        recyclePhoto(photo);
        return null;

    }

    /**
     * With isSize true the decoder keeps every second pixel each way, so an 800x600 file decodes
     * as 400x300. RGB_565 takes 2 bytes a pixel and has no alpha, and the purgeable flags are set
     * only up to API 20.
     */
    private BitmapFactory.Options getOptions(boolean isSize){
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (isSize)
        options.inSampleSize = 2;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT_WATCH){
            options.inPurgeable = true;
            options.inInputShareable = true;
        }
        return options;
    }

    private void setCompressPhoto(){
        // Full quality keeps the picture as it is; a lower one replaces it with its JPEG at that quality.
        if (quality < 100) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG,quality,byteArrayOutputStream); //质量压缩方法，把压缩后的数据存放到byteArrayOutputStream中
            // Decoding without options gives the default ARGB_8888 config, not RGB_565.
            photo = BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(),0,byteArrayOutputStream.size());
        }
        // Stored under the key photo only if no bitmap is already held there.
        bitmapCache.addBitmapToMemoryCache("photo",photo);
    }

    private void recyclePhoto(Bitmap photo){
        // Skips null and already recycled bitmaps; the gc call is only a request to the runtime.
        if (photo != null && !photo.isRecycled()){
            photo.recycle();
        }
        System.gc();
    }
}
