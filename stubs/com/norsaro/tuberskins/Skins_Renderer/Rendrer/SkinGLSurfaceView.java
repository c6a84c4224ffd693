package com.norsaro.tuberskins.Skins_Renderer.Rendrer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Stand-in for the 3D skin view (a renderer is not rebuilt here): a GLSurfaceView that is handed
 * the renderer and the screen density.
 */
public class SkinGLSurfaceView extends GLSurfaceView {
    float density;

    public SkinGLSurfaceView(Context context) {
        super(context);
    }

    public SkinGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(MinecraftSkinRenderer renderer, float density) {
        this.density = density;
        setRenderer(renderer);
    }
}
