/*
 * Helpers used across the app: MD5 hashing; bitmap decoding from files, content URIs, resources
 * and HTTP; Base64 of JPEG-compressed bitmaps; intents for the camera, picker and crop; dp
 * conversion; cache-folder sizing and deletion; and phone, URL and ID-number checks. The helpers
 * are independent of each other. The crop intent and the cache-path lookup read
 * WolfStreetApplication statics, so those must be set first. Instance methods are reached through
 * the lazily created singleton.
 */
package tv.wolf.wolfstreet.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Patterns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import tv.wolf.wolfstreet.WolfStreetApplication;

/**
 * 通用工具：加密、图片读取与编码、拍照/相册/裁剪、尺寸换算、缓存目录、校验。
 */
public class CommUtil {
    private static CommUtil instance;

    /**
     * Synchronized so that concurrent first calls create a single instance; the object has no
     * instance fields, so every instance would behave the same.
     */
    public static synchronized CommUtil getInstance() {
        if (instance == null) {
            instance = new CommUtil();
        }
        return instance;
    }

    /**
     * 中国大陆手机号：1 开头的 11 位数字，第二位 3-9。
     */
    public boolean isPhoneNumber(String number) {
        // Null returns false; the anchored pattern rejects 10 or 12 digits, and it rejects a
        // second digit of 0, 1 or 2.
        return number != null && number.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 32 位小写十六进制 MD5。
     */
    public static String md5(String text) {
        try {
            // MD5 and UTF-8 are required on every Java platform, so the checked exceptions are
            // rethrown unchecked instead of being declared; null text throws NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a signed byte such as -1 into 255, so it prints as ff;
                // zero padding keeps each byte at two chars, so 16 bytes give 32 chars.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 图片压缩为 JPEG 后做 Base64（不换行）。
     */
    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 80 of 100; NO_WRAP omits the line breaks that Base64 would otherwise insert
        // every 76 characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Decodes the file at full size. It returns null if decodeStream cannot decode the data, and
     * it throws if the file cannot be opened. The stream is closed even when decoding throws.
     */
    public static Bitmap retrunBitmap(String path) throws FileNotFoundException {
        FileInputStream in = new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            close(in);
        }
    }

    public static Bitmap retrunURIBitmap(Uri uri, Context context) throws FileNotFoundException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            close(in);
        }
    }

    public static Drawable bitmapToDrawble(Bitmap bitmap, Context context) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * 拍照，照片写入 path。
     */
    public static void getImageFromCamera(Activity activity, int requestCode, String path) {
        // Parent folders are created first because the camera writes the photo to the EXTRA_OUTPUT
        // file, not into the result intent.
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void getImageFromAlbum(Activity activity, int requestCode) {
        // The picked image's URI comes back as the result intent's data under requestCode.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 1:1 裁剪，结果写入 WolfStreetApplication.tempPath（调用方从那里读取）。
     */
    public static void startPhotoZoom(Activity activity, Uri uri, int requestCode) {
        // Asks for a 1:1 crop scaled to 300x300, saved as JPEG to the temp file rather than
        // returned in the intent (return-data false). Callers read the file after the result
        // arrives.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(WolfStreetApplication.tempPath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to nearest: 15 dp at density 1.5 is 22.5 + 0.5 = 23
        // px, whereas plain truncation gives 22.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, int dip) {
        // Same result as dp2px.
        return dp2px(context, dip);
    }

    /**
     * 以 RGB_565 读取资源图片，省内存。
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving memory but dropping
        // alpha, so transparent areas are not kept.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            close(is);
        }
    }

    /**
     * 下载网络图片（阻塞，需在子线程调用），失败返回 null。
     */
    public Bitmap getBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            // Connect and read each time out after 10 s. A bad URL or any IOException is logged
            // and gives null; an undecodable body also gives null, from decodeStream.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                close(in);
            }
        } catch (IOException e) {
            L.e("getBitmap " + e);
            return null;
        } finally {
            // Runs on success and failure, after the inner finally has closed the stream.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 应用的外部缓存目录，无外部存储时用内部缓存目录。
     */
    public String getExternCachePath() {
        // getExternalCacheDir returns null when shared storage is unavailable, hence the fallback
        // to the internal cache folder.
        File dir = WolfStreetApplication.mContext.getExternalCacheDir();
        if (dir == null) {
            dir = WolfStreetApplication.mContext.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Recursive byte total. listFiles returns null for a plain file or a missing path, so a file
     * yields its own length and a missing path yields 0.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 字节数格式化，如 0.00KB、1.50MB。
     */
    public static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Dividing once starts the value in KB. Each loop step moves up one unit while the value
        // is at least 1024, stopping at TB. Example: 1572864 bytes gives 1536 KB, then 1.5,
        // printed as 1.50MB; 500 bytes prints 0.49KB.
        double value = size / 1024;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }

    /**
     * 删除目录下的所有文件；deleteThisPath 为 true 时连目录本身一起删除。
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Depth-first: every child is deleted together with itself, so a subfolder is empty before
        // its own delete. With deleteThisPath false a folder is emptied but kept, but a plain file
        // at filePath is still deleted.
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    public static boolean checkURL(String url) {
        // Null is false; otherwise the whole string must match the platform WEB_URL pattern.
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * 18 位居民身份证号校验：格式、出生日期与末位校验码。
     */
    public static boolean verify(String idCard) {
        // Only 17 digits followed by a digit, X or x pass, so 15-digit numbers are rejected.
        if (idCard == null || !idCard.matches("^\\d{17}[0-9Xx]$")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing makes a date such as 19990230 throw instead of rolling over, so
        // characters 7 to 14 must form a real calendar day.
        format.setLenient(false);
        try {
            format.parse(idCard.substring(6, 14));
        } catch (ParseException e) {
            return false;
        }
        // The weighted sum of the first 17 digits, taken mod 11, indexes codes. For example, a sum
        // of 200 gives 200 % 11 = 2, so the last character must be X; toUpperCase also accepts x.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] codes = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return codes[sum % 11] == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * Null streams are skipped and close failures are swallowed, so a failed close never replaces
     * the result or exception of the calling method.
     */
    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
