/*
 * Converts a YUV frame's three planes into an ARGB bitmap, and turns a bitmap into a direct buffer
 * of RGB floats at the model's input size.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public final class ImageUtils {
    /** A frame's Y, U and V planes (U and V planar or interleaved) as a bitmap. */
    public static Bitmap framesToBitmap(Context context, List<byte[]> planes, int height, int width) {
        byte[] y = planes.get(0), u = planes.get(1), v = planes.get(2);
        // The chroma pixel stride is inferred from the U plane's length. For an 8 by 4 frame, a
        // planar U plane of 8 bytes gives (8+1)*4/32 = 1, and an interleaved one of 15 bytes gives
        // 64/32 = 2.
        int uvPixelStride = (u.length + 1) * 4 / (width * height);
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Each 2 by 2 block of pixels shares one chroma sample, and chroma rows are taken
                // to be width/2 samples long with no padding.
                int uv = ((row / 2) * (width / 2) + col / 2) * uvPixelStride;
                float luma = y[row * width + col] & 0xff;
                // Chroma is centred on 128 before the conversion, and clamp rounds each channel
                // and keeps it within 0 to 255.
                int cb = (u[uv] & 0xff) - 128, cr = (v[uv] & 0xff) - 128;
                pixels[row * width + col] = 0xff000000
                        | clamp(luma + 1.402f * cr) << 16
                        | clamp(luma - 0.344f * cb - 0.714f * cr) << 8
                        | clamp(luma + 1.772f * cb);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    /** The bitmap scaled to the model's input, as RGB floats from 0 to 1. */
    public static ByteBuffer toInputBuffer(Bitmap bitmap, int height, int width, int rawWidth, int rawHeight) {
        int[] pixels = new int[width * height];
        Bitmap.createScaledBitmap(bitmap, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pixel needs three 4-byte floats, hence 12 bytes, and native byte order is what the
        // TensorFlow Lite interpreter reads.
        ByteBuffer buffer = ByteBuffer.allocateDirect(pixels.length * 12).order(ByteOrder.nativeOrder());
        for (int pixel : pixels) {
            buffer.putFloat((pixel >> 16 & 0xff) / 255f).putFloat((pixel >> 8 & 0xff) / 255f).putFloat((pixel & 0xff) / 255f);
        }
        // Rewinding sets the position back to 0 after the puts, so the reader sees the whole
        // buffer.
        buffer.rewind();
        return buffer;
    }
}
