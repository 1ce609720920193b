/*
 * Switches the game between its screens: each create method clears the regions of the screen being
 * left, runs the loader for the next one, builds the new scene and hands it to the engine. The old
 * scene is disposed only after the engine holds the new one, and currentScene then points at the
 * new scene, so the next switch knows which regions to clear. The single instance is reached
 * through getInstance and every switch goes through it.
 */
package com.selnora.shitrolling;

/**
 * Builds each screen after its loader has run, puts it on the engine and disposes the screen it
 * replaces, whose regions are cleared first.
 */
public class SceneManager
{
    private static final SceneManager INSTANCE = new SceneManager();
    private BaseScene currentScene;

    public enum SceneType
    {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_LEVEL,
        SCENE_GAME,
    }

    public static SceneManager getInstance()
    {
        return INSTANCE;
    }

    public BaseScene getCurrentScene()
    {
        return currentScene;
    }

    /**
     * Clears the regions of the screen on show before the next one loads, so a loader rebuilds
     * what it needs.
     */
    private void unloadCurrentScreen()
    {
        if (currentScene instanceof SplashScene)
        {
            ResourcesManager.getInstance().unloadSplashScreen();
        }
        else if (currentScene instanceof LevelScence)
        {
            ResourcesManager.getInstance().UnloadLevelScreen();
        }
        else if (currentScene instanceof MainGameScence)
        {
            ResourcesManager.getInstance().unloadMainGameScreen();
        }
        else if (currentScene instanceof GameOverScence || currentScene instanceof WinScence)
        {
            ResourcesManager.getInstance().UnloadOverScreen();
        }
    }

    /**
     * The engine is given the new scene before the old one is disposed, so it is never left
     * showing a disposed scene; on the first switch currentScene is null and nothing is disposed.
     */
    private void setScene(BaseScene scene)
    {
        ResourcesManager.getInstance().engine.setScene(scene);
        if (currentScene != null)
        {
            currentScene.disposeScene();
        }
        currentScene = scene;
    }

    public void createSplashScene()
    {
        unloadCurrentScreen();
        ResourcesManager.getInstance().loadSplashScreen();
        setScene(new SplashScene());
    }

    public void createMenuScene()
    {
        unloadCurrentScreen();
        ResourcesManager.getInstance().loadMenuResources();
        setScene(new MainMenuScene());
    }

    public void createLevelScene()
    {
        unloadCurrentScreen();
        ResourcesManager.getInstance().loadLevelScreen();
        setScene(new LevelScence());
    }

    public void createMainGameScene()
    {
        unloadCurrentScreen();
        ResourcesManager.getInstance().loadMainGameScreen();
        setScene(new MainGameScence());
    }

    /**
     * Game over and win share one loader, and unloadCurrentScreen clears both through the same
     * call.
     */
    public void createGameOverScene()
    {
        unloadCurrentScreen();
        ResourcesManager.getInstance().loadOverScreen();
        setScene(new GameOverScence());
    }

    public void createGameWinScene()
    {
        unloadCurrentScreen();
        ResourcesManager.getInstance().loadOverScreen();
        setScene(new WinScence());
    }
}
