/*
 * A GPU two-input filter that applies a per-channel soft-light blend of a second image over the
 * base image. It then mixes the result back toward the base by a degree uniform. onInit finds that
 * uniform, and onDraw re-sends the overlay bitmap and a degree of one before each draw.
 */
package app.skin;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.gpufilter.TwoInputFilter;

public final class SoftLightFilter extends TwoInputFilter {
    /**
     * Set in onInit. It is -1 if the linked program exposes no active degree uniform.
     */
    public int degreeLocation;

    /**
     * Each channel uses the second texture's value as is, with no flip. An overlay below 0.5
     * darkens and one at 0.5 or above brightens. For example, base 0.25 with overlay 0.25 gives
     * 0.25 − 0.5·0.25·0.75 = 0.15625. An overlay of exactly 0.5 returns the base value unchanged
     * in both branches. The final mix gives base·(1 − degree) + result·degree, so a degree of 1
     * outputs the full blend.
     */
    public SoftLightFilter() {
        super(
                "\n" +
                        "            varying highp vec2 textureCoordinate;\n" +
                        "            varying highp vec2 textureCoordinate2;\n\n" +
                        "            uniform sampler2D inputImageTexture;\n" +
                        "            uniform sampler2D inputImageTexture2;\n" +
                        "            uniform lowp float degree;\n\n" +
                        "            void main() {\n" +
                        "                mediump vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "                mediump vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n\n" +
                        "                mediump vec4 result;\n" +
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
                        "                result.a = base.a;\n\n" +
                        "                // Apply degree to blend between base and result\n" +
                        "                gl_FragColor = mix(base, result, degree);\n" +
                        "            }\n        ");
    }

    @Override
    public final void onInit() {
        super.onInit();
        // This runs after super.onInit(), because it reads the inherited program handle.
        degreeLocation = GLES20.glGetUniformLocation(program, "degree");
    }

    @Override
    public final void onDraw() {
        Bitmap bitmap = overlayBitmap;
        // Recycled bitmaps can't be read, so the re-upload happens only when a live bitmap is set.
        if (bitmap != null && !bitmap.isRecycled()) {
            setOverlayBitmap(overlayBitmap);
        }
        // Degree is always 1.0
        setFloat(1f, degreeLocation);
    }
}
