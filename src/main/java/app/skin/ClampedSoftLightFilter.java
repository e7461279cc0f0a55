/*
 * A GPU two-input filter that runs a soft-light blend and clamps each color channel of the result.
 * The second texture is not used as colors directly. Only its red channel drives a narrow,
 * slightly warm overlay tint. onInit finds the degree uniform, and onDraw re-sends the overlay
 * bitmap and a degree of one on each draw.
 */
package app.skin;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.gpufilter.TwoInputFilter;

public final class ClampedSoftLightFilter extends TwoInputFilter {
    /**
     * Holds the uniform handle set in onInit. It stays 0 until onInit runs, and it is -1 if the
     * linked program has no active degree uniform.
     */
    public int degreeLocation;

    public ClampedSoftLightFilter() {
        // The shader flips the second texture vertically and takes its red value M'. It builds the
        // overlay as R = M'·0.2·degree + 0.5 and G = B = M'·0.15·degree + 0.5. With degree 1 and
        // M' in [0,1], each overlay channel lies in [0.5, 0.7], so the brightening branch of each
        // soft-light test is the one taken. For example, M' = 1 gives overlay.r = 0.7, and base.r
        // = 0.25 then becomes 0.25 + 0.4·(0.5 − 0.25) = 0.35. M' = 0 gives 0.5, which leaves base
        // unchanged. Results are clamped to [0,1], and alpha comes from the base.
        super(
                "\n" +
                        "            varying highp vec2 textureCoordinate;\n" +
                        "            varying highp vec2 textureCoordinate2;\n\n" +
                        "            uniform sampler2D inputImageTexture;\n" +
                        "            uniform sampler2D inputImageTexture2;\n" +
                        "            uniform highp float degree;\n\n" +
                        "            void main() {\n" +
                        "                highp vec2 flippedCoordinate2 = vec2(textureCoordinate2.x, 1.0 - textureCoordinate2.y);\n" +
                        "                highp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "                highp vec4 inputOverlay = texture2D(inputImageTexture2, flippedCoordinate2);\n\n" +
                        "                highp float M_prime = inputOverlay.r;\n" +
                        "                highp float R = M_prime * 0.2 * degree + 0.5;\n" +
                        "                highp float G = M_prime * 0.75 * 0.2 * degree + 0.5;\n" +
                        "                highp float B = M_prime * 0.75 * 0.2 * degree + 0.5;\n\n" +
                        "                highp vec4 overlay = vec4(R, G, B, inputOverlay.a);\n\n" +
                        "                highp vec4 result;\n" +
                        "                if (overlay.r < 0.5) {\n" +
                        "                    result.r = base.r - (1.0 - 2.0 * overlay.r) * base.r * (1.0 - base.r);\n" +
                        "                } else {\n" +
                        "                    result.r = base.r + (2.0 * overlay.r - 1.0) * (sqrt(base.r) - base.r);\n" +
                        "                }\n\n" +
                        "                if (overlay.g < 0.5) {\n" +
                        "                    result.g = base.g - (1.0 - 2.0 * overlay.g) * base.g * (1.0 - base.g);\n" +
                        "                } else {\n" +
                        "                    result.g = base.g + (2.0 * overlay.g - 1.0) * (sqrt(base.g) - base.g);\n" +
                        "                }\n\n" +
                        "                if (overlay.b < 0.5) {\n" +
                        "                    result.b = base.b - (1.0 - 2.0 * overlay.b) * base.b * (1.0 - base.b);\n" +
                        "                } else {\n" +
                        "                    result.b = base.b + (2.0 * overlay.b - 1.0) * (sqrt(base.b) - base.b);\n" +
                        "                }\n\n" +
                        "                result.r = clamp(result.r, 0.0, 1.0);\n" +
                        "                result.g = clamp(result.g, 0.0, 1.0);\n" +
                        "                result.b = clamp(result.b, 0.0, 1.0);\n" +
                        "                result.a = base.a;\n\n" +
                        "                gl_FragColor = result;\n" +
                        "            }\n        ");
    }

    @Override
    public final void onInit() {
        super.onInit();
        // This runs after super.onInit() and reads the inherited program handle to find the degree
        // uniform.
        degreeLocation = GLES20.glGetUniformLocation(program, "degree");
    }

    @Override
    public final void onDraw() {
        Bitmap bitmap = overlayBitmap;
        // A recycled bitmap can no longer be read, so the upload is skipped if the bitmap is null
        // or recycled. Otherwise the same bitmap is passed again on every draw.
        if (bitmap != null && !bitmap.isRecycled()) {
            setOverlayBitmap(overlayBitmap);
        }
        // Degree is always 1.0
        setFloat(1f, degreeLocation);
    }
}
