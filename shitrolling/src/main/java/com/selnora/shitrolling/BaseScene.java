/*
 * Common base for the game's screens. Each screen is an AndEngine Scene whose constructor copies
 * the engine, activity and camera from the ResourcesManager singleton, then calls the subclass's
 * createScene to build it.
 */
package com.selnora.shitrolling;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    protected Engine engine;
    protected Activity activity;
    protected ResourcesManager resourcesManager;
    protected VertexBufferObjectManager vbom;
    protected Camera camera;

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public BaseScene()
    {
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.camera = resourcesManager.camera;
        // This call comes last so that createScene sees these fields already set. It still runs
        // before the subclass's own field initializers and constructor body.
        createScene();
    }

    //---------------------------------------------
    // ABSTRACTION
    //---------------------------------------------
    public abstract void createScene();
    public abstract void onBackKeyPressed();
    public abstract SceneManager.SceneType getSceneType();
    public abstract void disposeScene();

}
