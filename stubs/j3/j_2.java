// Stand-in: camera capture result check: case 5, 3A converged.
package j3;

import android.hardware.camera2.CaptureResult;

import java.util.Map;
import java.util.Objects;

public final class j_2 {
    public j_2(int kind) {
    }

    public boolean b(Map<?, ?> result) {
        return Objects.equals(result.get(CaptureResult.CONTROL_AE_STATE), CaptureResult.CONTROL_AE_STATE_CONVERGED)
                && Objects.equals(result.get(CaptureResult.CONTROL_AF_STATE), CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)
                && Objects.equals(result.get(CaptureResult.CONTROL_AWB_STATE), CaptureResult.CONTROL_AWB_STATE_CONVERGED);
    }
}
