/*
 * Colour-appearance constants: a reference white, a matrix from XYZ to cone responses, and the
 * luminance Y of a mid-grey background.
 */
package colors;

public final class ColorConstants {
    // D65.
    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};
    // CAM16: XYZ to cone responses.
    public static final float[][] XYZ_TO_RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    // The Y of L* 50.
    public static float backgroundY() {
        // Inverting L* = 116·fy − 16 for L* 50 gives fy = 66 / 116 ≈ 0.569; cubing and scaling by
        // 100 gives Y ≈ 18.42, on the same 100 scale as the white point's Y.
        final double fy = (50.0d + 16.0d) / 116.0d;
        return (float) (100.0d * fy * fy * fy);
    }
}
