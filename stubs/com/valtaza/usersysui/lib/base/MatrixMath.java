// Stand-in for the image-edit library's 3x3 matrix helper (not served here under this name).
package com.valtaza.usersysui.lib.base;

/** A 3x3 matrix of nine row-major values, as android.graphics.Matrix.getValues gives them. */
public class MatrixMath {
    private final float[] values;

    public MatrixMath(float[] values) {
        this.values = values;
    }

    /** The inverse: the adjugate over the determinant. */
    public MatrixMath inverse() {
        float[] m = values;
        float[] r = {
                m[4] * m[8] - m[5] * m[7], m[2] * m[7] - m[1] * m[8], m[1] * m[5] - m[2] * m[4],
                m[5] * m[6] - m[3] * m[8], m[0] * m[8] - m[2] * m[6], m[2] * m[3] - m[0] * m[5],
                m[3] * m[7] - m[4] * m[6], m[1] * m[6] - m[0] * m[7], m[0] * m[4] - m[1] * m[3]};
        float det = m[0] * r[0] + m[1] * r[3] + m[2] * r[6];
        for (int i = 0; i < 9; i++) {
            r[i] /= det;
        }
        return new MatrixMath(r);
    }

    public float[] getValues() {
        return values;
    }
}
