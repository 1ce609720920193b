/*
 * Builds the card view from ResourcesManager statics that LevelScence sets before it asks for this
 * scene. mChooseCardNumber picks both the sheet and the tile, and mCurrentCardNumber, together
 * with the "vFlag" preference, picks the caption. Any exception while building ends the whole
 * process. Only the back button leaves this scene.
 */
package com.velreria.card.tarot;

import android.util.Log;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Card view: the chosen card large in the middle, the slot's name above it and a back button
 * that returns to the menu.
 */
public class MainGameScence extends BaseScene
{
    @Override
    public void createScene()
    {
        try
        {
            Sprite mBg = new Sprite(288, 512, ResourcesManager.vBgPlay, ResourcesManager.getActivity().getVertexBufferObjectManager());
            attachChild(mBg);

            // getResourceItem returns vcardlist for values up to 19 and vcardlist2 above that, so
            // a drawn 25 uses vcardlist2.
            TiledSprite mCard = new TiledSprite(288, 512, ResourcesManager.getResourceItem(ResourcesManager.mChooseCardNumber), ResourcesManager.getActivity().getVertexBufferObjectManager());
            mCard.setCurrentTileIndex(ulitities.getNumberItem(ResourcesManager.mChooseCardNumber));
            mCard.setScale(2f, 2f);
            attachChild(mCard);

            // The slot number serves as the string index here, whereas the level screen always
            // uses index 5.
            Text mName = new Text(288, 880, ResourcesManager.fontDefault32Bold, ulitities.getStringGame(ResourcesManager.mCurrentCardNumber, MainActivity.getIntFromSharedPreferences("vFlag")), new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getActivity().getVertexBufferObjectManager());
            attachChild(mName);

            Sprite mbtBack = new Sprite(288, 88, ResourcesManager.vbtback, ResourcesManager.getActivity().getVertexBufferObjectManager())
            {
                @Override
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                {
                    if (pSceneTouchEvent.isActionDown())
                    {
                        SFXManager.getInstance().playClick2(1, 1.0f);
                        SceneManager.getInstance().createMenuScene();
                    }
                    // Returning false leaves the touch unconsumed, so other touch areas still
                    // receive it.
                    return false;
                }
            };
            registerTouchArea(mbtBack);
            attachChild(mbtBack);
            mbtBack.setScale(1.5f, 1.5f);
        }
        catch (Exception ex)
        {
            Log.v("Exception", "EX: " + ex.getMessage());
            // The process exits with code 0, so a scene that fails to build never falls back to
            // another scene.
            System.exit(0);
        }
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
        // The scene is detached from any parent entity before its resources are disposed.
        this.detachSelf();
        this.dispose();
    }
}
