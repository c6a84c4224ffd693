package com.norsaro.tuberskins.Skins_Renderer.Rendrer;

/**
 * Stand-in for the 3D skin renderer's character (a renderer is not rebuilt here): it keeps the
 * state that the editor sets and draws nothing.
 */
public class GameCharacter {
    /**
     * The drawable of the skin to wear, set by the editor.
     */
    public static int selected_resource;

    public boolean running;

    public void SetRunning(boolean running) {
        this.running = running;
    }

    /**
     * Puts the body back in its standing pose; the stand-in has no pose to reset.
     */
    public void ResetRunForBody() {
    }
}
