package app.vision.detection;

import android.content.Context;

import messaging.IncomingCall;
import messaging.ReplyCallback;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the model on the host's detection requests, one at a time on a worker thread.
 */
public final class Detector {
    public final Context context;
    public final inference.DetectionModel model;
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public volatile boolean busy;

    public Detector(Context context, inference.DetectionModel model) {
        this.context = context;
        this.model = model;
    }

    /** Runs "detectOnImage" on an image, and "detectOnFrame" on a frame unless busy. */
    public void onMethodCall(IncomingCall call, ReplyCallback result) {
        boolean image = call.method.equals("detectOnImage");
        if (!image && busy) {
            return;
        }
        busy = true;
        worker.execute(new DetectionTask(this, model, call.arguments, image ? "img" : "frame", result));
    }
}
