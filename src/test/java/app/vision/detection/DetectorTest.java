/*
 * Sends detectOnImage and detectOnFrame calls to the Detector. The image test uses a 64x64 PNG and
 * the frame test a 64x64 YUV frame. The detector wraps a stub interpreter with a 32-pixel input
 * and the labels red, green and blue. Each test compares the tags and boxes in the reply. Replies
 * come through a callback and pass through a blocking queue, so each call waits up to ten seconds.
 * An undecodable image must give error 100 without stopping later frames.
 */
package app.vision.detection;

import static org.junit.Assert.assertEquals;

import android.graphics.*;

import inference.DetectionModel;
import messaging.IncomingCall;
import messaging.ReplyCallback;

import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.tensorflow.lite.Interpreter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetectorTest {
    /**
     * Filled from the reply callback, which may run on another thread; detect polls it.
     */
    final LinkedBlockingQueue<String> replies = new LinkedBlockingQueue<>();
    final Detector detector = new Detector(RuntimeEnvironment.getApplication(),
            new DetectionModel(new Interpreter(32), List.of("red", "green", "blue")));

    /**
     * Thresholds are IoU 0.3 and confidence and class 0.5; the 64 by 64 size matches both test
     * inputs.
     */
    static Map<String, Object> arguments(Object bytes) {
        return new HashMap<>(Map.of("bytesList", bytes, "image_height", 64, "image_width", 64,
                "iou_threshold", 0.3, "conf_threshold", 0.5, "class_threshold", 0.5));
    }

    /**
     * Returns the joined "tag box" pairs, the error code and message, or null if no reply arrives
     * within ten seconds.
     */
    String detect(String method, Object bytes) throws InterruptedException {
        detector.onMethodCall(new IncomingCall(method, arguments(bytes)), new ReplyCallback() {
            public void success(Object result) {
                StringJoiner found = new StringJoiner(", ");
                for (Map<String, Object> detection : (List<Map<String, Object>>) result) {
                    found.add(detection.get("tag") + " " + Arrays.toString((float[]) detection.get("box")));
                }
                replies.add(found.toString());
            }

            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add(errorCode + " " + errorMessage);
            }
        });
        return replies.poll(10, TimeUnit.SECONDS);
    }

    /** A green square on black. */
    static List<byte[]> frame() {
        // Planar 4:2:0 layout: a full 64x64 Y plane and 32x32 U and V planes, with one chroma
        // sample per 2x2 pixel block.
        byte[] y = new byte[64 * 64], u = new byte[32 * 32], v = new byte[32 * 32];
        for (int i = 0; i < y.length; i++) {
            // The square covers pixel rows and columns 16 to 31.
            boolean inside = i / 64 >= 16 && i / 64 < 32 && i % 64 >= 16 && i % 64 < 32;
            y[i] = (byte) (inside ? 150 : 0);
            // i / 128 is the chroma row, since it spans two 64-pixel rows, and i % 64 / 2 is the
            // chroma column. For example, pixel 1170 (row 18, column 18) maps to 9 * 32 + 9 = 297.
            u[i / 128 * 32 + i % 64 / 2] = (byte) (inside ? 44 : 128);
            v[i / 128 * 32 + i % 64 / 2] = (byte) (inside ? 21 : 128);
        }
        return new ArrayList<>(List.of(y, u, v));
    }

    @Test
    public void imageWithTwoObjects() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawRect(16, 16, 32, 32, paint);
        paint.setColor(Color.BLUE);
        new Canvas(bitmap).drawRect(32, 32, 64, 48, paint);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Boxes are in image pixels. Under the stub interpreter's rule, a cell at input (8,8)
        // gives a 16-wide box centred on (12,12), which spans 4 to 20 on the 32-pixel input and
        // doubles to 8 to 40 on the 64-pixel image.
        assertEquals("red [8.0, 8.0, 40.0, 40.0], blue [24.0, 24.0, 56.0, 56.0]", detect("detectOnImage", png.toByteArray()));
    }

    @Test
    public void frameWithOneObject() throws Exception {
        assertEquals("green [8.0, 8.0, 40.0, 40.0]", detect("detectOnFrame", frame()));
    }

    @Test
    public void undecodableImageIsAnErrorAndLaterFramesStillRun() throws Exception {
        // Three bytes cannot be decoded, so the reply is the error; the frame that follows checks
        // that the detector still answers.
        assertEquals("100 Detection Error", detect("detectOnImage", new byte[] {1, 2, 3}));
        assertEquals("green [8.0, 8.0, 40.0, 40.0]", detect("detectOnFrame", frame()));
    }

    @Test
    public void sourceBuiltAtRunTimeStillNamesAnImage() {
        byte[] png = {1};
        // new String gives an "img" equal to, but not the same object as, the literal.
        // assertEquals on arrays compares identity, so imageBytes must be the very array passed
        // in.
        assertEquals(png, new DetectionTask(detector, null, arguments(png), new String("img"), null).imageBytes);
    }
}
