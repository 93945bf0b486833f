// Stand-in: the model runtime (no desktop build). Rule: each 8x8 cell of the RGB input gives its
// centre, a box twice its size, its top channel mean (confidence) and its RGB means (classes).
package org.tensorflow.lite;

import java.nio.ByteBuffer;

public final class Interpreter {
    public final int size;

    public Interpreter(int size) {
        this.size = size;
    }

    public Tensor getInputTensor() {
        return new Tensor(1, size, size, 3);
    }

    public Tensor getOutputTensor() {
        return new Tensor(1, (size / 8) * (size / 8), 8);
    }

    public void run(Object input, Object output) {
        ByteBuffer in = (ByteBuffer) input;
        float[][] rows = ((float[][][]) output)[0];
        for (int i = 0; i < rows.length; i++) {
            int left = i % (size / 8) * 8, top = i / (size / 8) * 8;
            float[] row = rows[i];
            row[0] = left + 4;
            row[1] = top + 4;
            row[2] = row[3] = 16;
            for (int p = 0; p < 64; p++) {
                for (int c = 0; c < 3; c++) {
                    row[5 + c] += in.getFloat((((top + p / 8) * size + left + p % 8) * 3 + c) * 4) / 64;
                }
            }
            row[4] = Math.max(row[5], Math.max(row[6], row[7]));
        }
    }

    public static final class Tensor {
        public final int[] shape;

        Tensor(int... shape) {
            this.shape = shape;
        }

        public int[] shape() {
            return shape;
        }
    }
}
