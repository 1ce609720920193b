package com.velreria.card.tarot;

/**
 * Builds each screen after its loader has run, puts it on the engine and disposes the screen it
 * replaces.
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
        ResourcesManager.getInstance().loadSplashScreen();
        setScene(new SplashScene());
    }

    public void createMenuScene()
    {
        // Leaving the card view releases its regions.
        if (currentScene != null && currentScene.getSceneType() == SceneType.SCENE_GAME)
        {
            ResourcesManager.getInstance().unloadMainGameScreen();
        }
        ResourcesManager.getInstance().loadMenuResources();
        setScene(new MainMenuScene());
        ResourcesManager.getInstance().unloadSplashScreen();
    }

    public void createLevelScene()
    {
        ResourcesManager.getInstance().loadLevelScreen();
        setScene(new LevelScence());
    }

    public void createMainGameScene()
    {
        ResourcesManager.getInstance().loadMainGameScreen();
        setScene(new MainGameScence());
    }

    public void createSettingScene()
    {
        ResourcesManager.getInstance().loadMenuResources();
        setScene(new SettingScence());
    }
}
