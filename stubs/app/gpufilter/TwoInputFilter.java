// Stand-in for GPUImage's R8-renamed GPUImageTwoInputFilter (an Android-only AAR that renders with OpenGL ES): a
// filter of two inputs, the frame and an overlay bitmap, drawn by its fragment shader. No GL context runs here, so
// the shader is kept but never compiled (program stays 0), and onInit/onDraw only run where a renderer calls them.
package app.gpufilter;

import android.graphics.Bitmap;
import java.util.HashMap;
import java.util.Map;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class TwoInputFilter extends GPUImageFilter {
    public final String fragmentShader;
    /** The linked GL program's handle; 0 while no GL context has built it. */
    public int program;
    public Bitmap overlayBitmap;
    /** The float uniforms set, by location. */
    public final Map<Integer, Float> floatUniforms = new HashMap<>();

    public TwoInputFilter(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    public void onInit() {
    }

    public void onDraw() {
    }

    public void setOverlayBitmap(Bitmap bitmap) {
        overlayBitmap = bitmap;
    }

    public void setFloat(float value, int location) {
        floatUniforms.put(location, value);
    }
}
