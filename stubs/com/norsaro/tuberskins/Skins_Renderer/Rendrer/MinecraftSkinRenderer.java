package com.norsaro.tuberskins.Skins_Renderer.Rendrer;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the 3D skin renderer (a renderer is not rebuilt here): it keeps the character and
 * the super run state, and only clears the surface to transparent.
 */
public class MinecraftSkinRenderer implements GLSurfaceView.Renderer {
    public GameCharacter mCharacter = new GameCharacter();
    public boolean superRun;
    final int defaultSkin;

    public MinecraftSkinRenderer(Context context, int defaultSkin, boolean drawHat) {
        this.defaultSkin = defaultSkin;
    }

    public void setSuperRun(boolean superRun) {
        this.superRun = superRun;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
