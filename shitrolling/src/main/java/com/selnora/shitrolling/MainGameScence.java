/*
 * Builds and runs one level: the background and walls first, then the items listed for the level,
 * then the ball. Touches only move a target point, and each frame the ball is walked toward that
 * point before the children update. The heart total is shared through ResourcesManager, and
 * AttackAnimated plays a one-shot effect at any point.
 */
package com.selnora.shitrolling;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import android.util.Log;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The game on level L, the saved "mlevel" kept between 1 and 20. Line L of the asset levels.txt
 * lays it out as "kind x y" triples. The ball rolls toward the point the player touches or drags
 * to; the items check their own contact with it.
 */
public class MainGameScence extends BaseScene implements Scene.IOnSceneTouchListener
{
    private static final int LEVEL_COUNT = 20;
    private static final float BALL_SPEED = 400;

    /**
     * These instance fields have no initializers, so the values createScene sets during the
     * BaseScene constructor are kept.
     */
    public Sprite ballSprite;
    public int mHeartEat;
    public int pEfX, pEfY;
    private float mTargetX, mTargetY;

    @Override
    public void createScene()
    {
        try
        {
            VertexBufferObjectManager vbom = ResourcesManager.getInstance().engine.getVertexBufferObjectManager();
            attachChild(new Sprite(640, 360, ResourcesManager.vBgPlay, vbom));
            float wallTop = ResourcesManager.vwalltop.getHeight();
            float wallSide = ResourcesManager.vwallleft.getWidth();
            // Sprites are placed by their centres and y grows upward, so each wall sits half its
            // thickness in from its screen edge.
            attachChild(new Sprite(640, 720 - wallTop / 2, ResourcesManager.vwalltop, vbom));
            attachChild(new Sprite(640, wallTop / 2, ResourcesManager.vwalltop, vbom));
            attachChild(new Sprite(wallSide / 2, 360, ResourcesManager.vwallleft, vbom));
            attachChild(new Sprite(1280 - wallSide / 2, 360, ResourcesManager.vwallleft, vbom));

            int mlevel = Math.min(Math.max(MainActivity.getIntFromSharedPreferences("mlevel"), 1), LEVEL_COUNT);
            String[] items = readLevel(mlevel).trim().split("\\s+");
            int hearts = 0;
            // Tokens are read three at a time, and a trailing group of one or two tokens is
            // ignored. For "ball 640 360 heart 300 200" the loop runs for i = 0 and i = 3.
            for (int i = 0; i + 2 < items.length; i += 3)
            {
                float x = Float.parseFloat(items[i + 1]);
                float y = Float.parseFloat(items[i + 2]);
                // An unknown kind is skipped, but its coordinates have already been parsed, so a
                // non-numeric value still reaches the catch.
                switch (items[i])
                {
                    case "ball":
                        ballSprite = new Sprite(x, y, ResourcesManager.mBallTextureRegion, vbom);
                        // Starting the target at the ball's own spot keeps the ball still until
                        // the first touch.
                        mTargetX = x;
                        mTargetY = y;
                        break;
                    case "heart":
                        attachChild(new HeartPickupSprite(this, x, y, ResourcesManager.vittraitim, vbom));
                        hearts++;
                        break;
                    case "goal":
                        attachChild(new WinSprite(this, x, y, ResourcesManager.vhole2, vbom));
                        break;
                    case "hole":
                        attachChild(new GameOverSprite(this, x, y, ResourcesManager.vhole, vbom));
                        break;
                    case "skull":
                        attachChild(new GameOverSpriteAlt(this, x, y, ResourcesManager.vitdaulau, vbom));
                        break;
                    case "pipe":
                        attachChild(new GameOverUiSprite(this, x, y, ResourcesManager.mPipeVerticalTextureRegion, vbom));
                        break;
                    case "bar":
                        attachChild(new GameOverUiAltSprite(this, x, y, ResourcesManager.mPipeHorizontalTextureRegion, vbom));
                        break;
                }
            }
            // The level's heart total is stored on the shared manager, and the eaten count
            // restarts at zero for this scene.
            ResourcesManager.getInstance().mheartcount = hearts;
            mHeartEat = 0;
            // The ball goes last, so it is drawn over the items.
            attachChild(ballSprite);
            setOnSceneTouchListener(this);
        }
        catch (Exception ex)
        {
            // Any failure while building the level, such as a bad number or a missing asset, is
            // logged and then ends the whole process.
            Log.v("Exception", "EX: " + ex.getMessage());
            System.exit(0);
        }
    }

    private String readLevel(int pLevel) throws IOException
    {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("levels.txt"))))
        {
            // This skips pLevel - 1 lines, so the line returned is line pLevel counting from 1. If
            // the file is shorter, readLine gives null.
            for (int i = 1; i < pLevel; i++)
            {
                reader.readLine();
            }
            return reader.readLine();
        }
    }

    /**
     * A touch or a drag sets where the ball rolls to, kept inside the walls.
     */
    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
    {
        if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove())
        {
            // Each limit is the wall thickness plus half the ball, so the ball's edge stops at the
            // wall. With a 62 px wall and a 100 px ball, x stays between 112 and 1168.
            float minX = ResourcesManager.vwallleft.getWidth() + ballSprite.getWidth() / 2;
            float minY = ResourcesManager.vwalltop.getHeight() + ballSprite.getHeight() / 2;
            mTargetX = Math.min(Math.max(pSceneTouchEvent.getX(), minX), 1280 - minX);
            mTargetY = Math.min(Math.max(pSceneTouchEvent.getY(), minY), 720 - minY);
        }
        return true;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed)
    {
        // The ball rolls toward its target at a steady speed and stops on it.
        float dx = mTargetX - ballSprite.getX();
        float dy = mTargetY - ballSprite.getY();
        float distance = (float) Math.hypot(dx, dy);
        // At 400 px per second, a frame of 1/60 s gives a step of about 6.7 px.
        float step = BALL_SPEED * pSecondsElapsed;
        // Snapping once the target is within one step prevents overshoot. It also covers a
        // distance of 0, where the division below would be by zero.
        if (distance <= step)
        {
            ballSprite.setPosition(mTargetX, mTargetY);
        }
        else
        {
            ballSprite.setPosition(ballSprite.getX() + dx / distance * step, ballSprite.getY() + dy / distance * step);
        }
        // Children update after the ball has moved, so they see its position for this frame.
        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Plays the effect sheet once at the point, then removes it.
     */
    public void AttackAnimated(float pX, float pY)
    {
        AnimatedSprite effect = new AnimatedSprite(pX, pY, ResourcesManager.veffectitem, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
        attachChild(effect);
        // Each frame shows for 40 ms with no looping, so the 25-frame sheet plays once in one
        // second.
        effect.animate(40, false, new AnimatedSprite.IAnimationListener()
        {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount)
            {
            }

            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex)
            {
            }

            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount)
            {
            }

            @Override
            public void onAnimationFinished(final AnimatedSprite pAnimatedSprite)
            {
                // Removal is posted to the update thread rather than done inside the callback, so
                // the sprite is not detached while the scene is iterating its children.
                ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        pAnimatedSprite.detachSelf();
                        pAnimatedSprite.dispose();
                    }
                });
            }
        });
    }

    @Override
    public void onBackKeyPressed()
    {

    }

    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_GAME;
    }

    @Override
    public void disposeScene()
    {
        this.detachSelf();
        this.dispose();
    }

    /**
     * Work for the update thread about one heart, which it holds; HeartPickupRunnable removes it.
     */
    abstract class HeartRunnable implements Runnable
    {
        /**
         * This is fixed at construction, so the runnable acts on the heart it was made for even
         * when it runs a frame later.
         */
        final Sprite mHeart;

        HeartRunnable(Sprite pHeart)
        {
            mHeart = pHeart;
        }
    }
}
