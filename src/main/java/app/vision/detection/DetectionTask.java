/*
 * Runs one object-detection pass as a Runnable. It decodes either encoded image bytes or a list of
 * frame bytes into a bitmap, converts it into the model's input buffer, runs detection with the
 * IoU, confidence and class thresholds, and reports the results or an error through the reporter.
 */
package app.vision.detection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import reporting.ResultReporter;

import imaging.ImageUtils;

public final class DetectionTask implements Runnable {
    public final Detector detector;
    public final ResultReporter callback;
    public final inference.DetectionModel model;
    public ArrayList frameBytes;
    public byte[] imageBytes;
    public final String source;
    public final float iouThreshold;
    public final float confThreshold;
    public final float classThreshold;
    public final int imageHeight;
    public final int imageWidth;

    public DetectionTask(
            Detector detector,
            inference.DetectionModel model,
            Map args,
            String source,
            ResultReporter callback
    ) {
        this.detector = detector;
        this.source = source;
        this.model = model;

        // Any source other than "img" is treated as frames, so only one of imageBytes and
        // frameBytes is set.
        if ("img".equals(source)) {
            this.imageBytes = (byte[])args.get("bytesList");
        } else {
            this.frameBytes = (ArrayList)args.get("bytesList");
        }

        // These unboxing casts throw in the constructor, not in run: a missing key gives
        // NullPointerException, and thresholds sent as Float instead of Double give
        // ClassCastException.
        this.imageHeight = (Integer)args.get("image_height");
        this.imageWidth = (Integer)args.get("image_width");
        this.iouThreshold = (float) (double) (Double)args.get("iou_threshold");
        this.confThreshold = (float) (double) (Double)args.get("conf_threshold");
        this.classThreshold = (float) (double) (Double)args.get("class_threshold");
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            final Bitmap image;
            if ("img".equals(source)) {
                image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            } else {
                image = ImageUtils.framesToBitmap(
                        detector.context,
                        frameBytes,
                        imageHeight,
                        imageWidth
                );
            }

            // Entries 1 and 2 of the input tensor's shape are passed as the buffer's target size,
            // together with the bitmap's raw size.
            int[] inputShape = model.interpreter.getInputTensor().shape();

            int rawImageWidth = image.getWidth();
            int rawImageHeight = image.getHeight();

            ByteBuffer inputBuffer = ImageUtils.toInputBuffer(
                    image,
                    inputShape[1],
                    inputShape[2],
                    rawImageWidth,
                    rawImageHeight
            );

            final List results = model.detect(
                    inputBuffer,
                    rawImageHeight,
                    rawImageWidth,
                    iouThreshold,
                    confThreshold,
                    classThreshold
            );

            // Cleared before results are reported, and on the error path below.
            detector.busy = false;

            callback.success(results);

        } catch (Exception e) {
            detector.busy = false;
            // Any exception is reported with code "100", including the NullPointerException that
            // follows when decodeByteArray returns null for bytes it cannot decode.
            callback.error("100", "Detection Error", e);
        }
    }
}
