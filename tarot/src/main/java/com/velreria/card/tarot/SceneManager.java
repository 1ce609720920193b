package com.velreria.card.tarot;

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
     * Clears the regions of the screen on show before the next one loads: the splash's once the
     * menu shows, and the card view's when it is left.
     */
    private void unloadCurrentScreen()
    {
        if (currentScene instanceof SplashScene)
        {
            ResourcesManager.getInstance().unloadSplashScreen();
        }
        else if (currentScene instanceof MainGameScence)
        {
            ResourcesManager.getInstance().unloadMainGameScreen();
        }
    }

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

    public void createSettingScene()
    {
        unloadCurrentScreen();
        ResourcesManager.getInstance().loadMenuResources();
        setScene(new SettingScence());
    }
}
