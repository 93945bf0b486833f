/*
 * Runs a TensorFlow Lite interpreter on a prepared input buffer and turns its output rows into
 * labelled boxes. Rows that pass both thresholds become corner boxes scaled to the raw image. They
 * are then sorted by confidence, and a greedy per-class suppression keeps the strongest box of
 * each overlapping group.
 */
package inference;

import org.tensorflow.lite.Interpreter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A detection model: each output row is centre x, centre y, width, height, confidence, class scores.
 */
public final class DetectionModel {
    public final Interpreter interpreter;
    public final List<String> labels;

    public DetectionModel(Interpreter interpreter, List<String> labels) {
        this.interpreter = interpreter;
        this.labels = labels;
    }

    /** Detections over both thresholds after suppression, boxed in the raw image's pixels. */
    public List<Map<String, Object>> detect(ByteBuffer input, int rawHeight, int rawWidth,
            float iouThreshold, float confThreshold, float classThreshold) {
        int[] inputShape = interpreter.getInputTensor().shape();
        int[] outputShape = interpreter.getOutputTensor().shape();
        // The output array is sized from the output tensor's shape, read as batch, rows, values
        // per row.
        float[][][] output = new float[1][outputShape[1]][outputShape[2]];
        interpreter.run(input, output);
        // The input shape is read as batch, height, width. With a 640-wide input and a 1280-wide
        // raw image, scaleX is 2, so box coordinates are treated as input pixels.
        float scaleX = rawWidth / (float) inputShape[2], scaleY = rawHeight / (float) inputShape[1];
        List<float[]> candidates = new ArrayList<>();
        for (float[] row : output[0]) {
            // The best class starts at column 5, and a later column wins only if it is strictly
            // greater, so ties keep the lower class; the class index is best minus 5.
            int best = 5;
            for (int c = 6; c < row.length; c++) {
                if (row[c] > row[best]) {
                    best = c;
                }
            }
            if (row[4] >= confThreshold && row[best] >= classThreshold) {
                // Centre and size become left, top, right, bottom: centre x 100 with width 40
                // gives 80 and 120 before scaling.
                candidates.add(new float[] {(row[0] - row[2] / 2) * scaleX, (row[1] - row[3] / 2) * scaleY,
                        (row[0] + row[2] / 2) * scaleX, (row[1] + row[3] / 2) * scaleY, row[4], best - 5});
            }
        }
        // Highest confidence comes first, so each kept box beats every later box it overlaps.
        candidates.sort((a, b) -> Float.compare(b[4], a[4]));
        List<float[]> kept = new ArrayList<>();
        List<Map<String, Object>> detections = new ArrayList<>();
        for (float[] box : candidates) {
            // A box is dropped only when a kept box of the same class overlaps it by more than the
            // IoU threshold, so boxes of different classes never suppress each other.
            if (kept.stream().noneMatch(k -> k[5] == box[5] && iou(k, box) > iouThreshold)) {
                kept.add(box);
                Map<String, Object> detection = new HashMap<>();
                detection.put("box", Arrays.copyOf(box, 4));
                detection.put("confidence", box[4]);
                detection.put("tag", labels.get((int) box[5]));
                detections.add(detection);
            }
        }
        return detections;
    }

    static float iou(float[] a, float[] b) {
        float overlap = Math.max(0, Math.min(a[2], b[2]) - Math.max(a[0], b[0]))
                * Math.max(0, Math.min(a[3], b[3]) - Math.max(a[1], b[1]));
        // Two 10 by 10 boxes offset by 5 in x overlap by 50 with a union of 150, which gives 1/3.
        return overlap / ((a[2] - a[0]) * (a[3] - a[1]) + (b[2] - b[0]) * (b[3] - b[1]) - overlap);
    }
}
