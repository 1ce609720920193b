/*
 * Shows a card-choosing screen with a background, a title string, six card sprites in a row and a
 * choose button. Tapping a card raises it and lowers the rest through ChooseThisCard, which keeps
 * mChoseCard true only while one card is raised. Pressing the choose button while a card is raised
 * draws a random card number not already stored in the four ResourcesManager slots. It writes that
 * number to the slot named by mCurrentCardNumber and to mChooseCardNumber, then asks SceneManager
 * for the main game scene. The drawn card is handed on through static ResourcesManager fields.
 */
package com.velreria.card.tarot;

import android.util.Log;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.util.adt.align.HorizontalAlign;

public class LevelScence extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
    private Sprite mBg;
    private Sprite mCard1;
    private Sprite mCard2;
    private Sprite mCard3;
    private Sprite mCard4;
    private Sprite mCard5;
    private Sprite mCard6;

    private final int MENU_PLAY = 0;
    private final int MENU_OPTIONS = 1;

    /**
     * True while one card sprite is raised; the choose button only draws a card while it is true.
     */
    boolean mChoseCard = false;
    int mlevel = 0;
    @Override
    public void createScene()
    {


        // Any exception while building the screen is logged and ends the process with
        // System.exit(0).
        try
        {
            mBg = new Sprite(288,512,ResourcesManager.menu_background_region,ResourcesManager.getActivity().getVertexBufferObjectManager());
            attachChild(mBg);

            final Font title = ResourcesManager.fontDefault32Bold;
            // The title string comes from ulitities.getStringGame with index 5 and the integer
            // stored under the shared-preferences key vFlag.
            final Text TitleText = new Text(288,880, title, ulitities.getStringGame(5, MainActivity.getIntFromSharedPreferences("vFlag")), new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getActivity().getVertexBufferObjectManager());
            attachChild(TitleText);

            // Cards sit on y = 320, and each starts 96 units to the right of the previous one: x =
            // 88, 184, 280, 376, 472 and 568. Every card uses the same vCard texture and differs
            // only in the number it passes to ChooseThisCard.
            mCard1 = new Sprite(88,320,ResourcesManager.vCard,ResourcesManager.getActivity().getVertexBufferObjectManager())
            {
                @Override
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                {
                    // Only the press is handled, and returning false leaves the touch unconsumed.
                    if (pSceneTouchEvent.isActionDown())
                    {
                        SFXManager.getInstance().playClick(1, 1.0f);
                        ChooseThisCard(1);
                    }
                    return false;
                }
            };
            attachChild(mCard1);
            registerTouchArea(mCard1);

            // Placed from mCard1's current x, so it must be created after mCard1; the later cards
            // chain the same way.
            mCard2 = new Sprite(mCard1.getX()+96,320,ResourcesManager.vCard,ResourcesManager.getActivity().getVertexBufferObjectManager())
            {
                @Override
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                {
                    if (pSceneTouchEvent.isActionDown())
                    {
                        SFXManager.getInstance().playClick(1, 1.0f);

                        ChooseThisCard(2);
                    }
                    return false;
                }
            };
            attachChild(mCard2);
            registerTouchArea(mCard2);

            mCard3 = new Sprite(mCard2.getX()+96,320,ResourcesManager.vCard,ResourcesManager.getActivity().getVertexBufferObjectManager())
            {
                @Override
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                {
                    if (pSceneTouchEvent.isActionDown())
                    {
                        SFXManager.getInstance().playClick(1, 1.0f);

                        ChooseThisCard(3);
                    }
                    return false;
                }
            };
            attachChild(mCard3);
            registerTouchArea(mCard3);

            mCard4 = new Sprite(mCard3.getX()+96,320,ResourcesManager.vCard,ResourcesManager.getActivity().getVertexBufferObjectManager())
            {
                @Override
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                {
                    if (pSceneTouchEvent.isActionDown())
                    {
                        SFXManager.getInstance().playClick(1, 1.0f);

                        ChooseThisCard(4);
                    }
                    return false;
                }
            };
            attachChild(mCard4);
            registerTouchArea(mCard4);

            mCard5 = new Sprite(mCard4.getX()+96,320,ResourcesManager.vCard,ResourcesManager.getActivity().getVertexBufferObjectManager())
            {
                @Override
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                {
                    if (pSceneTouchEvent.isActionDown())
                    {
                        SFXManager.getInstance().playClick(1, 1.0f);

                        ChooseThisCard(5);
                    }
                    return false;
                }
            };
            attachChild(mCard5);
            registerTouchArea(mCard5);

            mCard6 = new Sprite(mCard5.getX()+96,320,ResourcesManager.vCard,ResourcesManager.getActivity().getVertexBufferObjectManager())
            {
                @Override
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                {
                    if (pSceneTouchEvent.isActionDown())
                    {
                        SFXManager.getInstance().playClick(1, 1.0f);

                        ChooseThisCard(6);
                    }
                    return false;
                }
            };
            attachChild(mCard6);
            registerTouchArea(mCard6);

            Sprite mbtChoose = new Sprite(288,88,ResourcesManager.vbtchoose,ResourcesManager.getActivity().getVertexBufferObjectManager())
            {
                @Override
                public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                {
                    if (pSceneTouchEvent.isActionDown())
                    {
                        // The click sound plays on every press, even when no card is raised and
                        // nothing else happens.
                        SFXManager.getInstance().playClick2(1, 1.0f);

                        // Which sprite is raised does not affect the draw; only whether one is
                        // raised matters.
                        if(mChoseCard) {
                            int num = 0;

                            // draw a card that is not already held in any slot
                            while (true) {
                                // randInt is asked for 1 to 38 and retried until the value differs
                                // from all four stored slot numbers. At most four values are
                                // excluded, so the loop ends as soon as any other value comes
                                // back. Example: with slots 5, 12, 20 and 33, a draw of 12 repeats
                                // the loop and a draw of 7 is kept.
                                num = ulitities.randInt(1, 38);
                                if (num != ResourcesManager.mCardNumber1 &&
                                        num != ResourcesManager.mCardNumber2 &&
                                        num != ResourcesManager.mCardNumber3 &&
                                        num != ResourcesManager.mCardNumber4) {
                                    break;
                                }
                            }

                            // mCurrentCardNumber picks which of the four slots receives the draw.
                            // Any other value writes no slot, but mChooseCardNumber is still set
                            // and the game scene is still requested.
                            if (ResourcesManager.mCurrentCardNumber == 1) {
                                ResourcesManager.mCardNumber1 = num;
                            } else if (ResourcesManager.mCurrentCardNumber == 2) {
                                ResourcesManager.mCardNumber2 = num;

                            } else if (ResourcesManager.mCurrentCardNumber == 3) {
                                ResourcesManager.mCardNumber3  = num;

                            } else if (ResourcesManager.mCurrentCardNumber == 4) {
                                ResourcesManager.mCardNumber4 = num;

                            }

                            ResourcesManager.mChooseCardNumber = num;
                            SceneManager.getInstance().createMainGameScene();
                      }
                    }
                    return false;
                }
            };
            registerTouchArea(mbtChoose);
            attachChild(mbtChoose);

            // The button is enlarged to 1.5 times its texture size after it is registered and
            // attached.
            mbtChoose.setScale(1.5F,1.5F);
            // Ads are requested through the activity once the scene is built, and an exception
            // here is handled by the same catch below.
            ResourcesManager.getActivity().LoadADMOBAds();
        }catch (Exception ex)
        {
            Log.v("Exception","EX: "+ex.getMessage());
            System.exit(0);
        }
    }

    /**
     * The back key has no effect on this screen.
     */
    @Override
    public void onBackKeyPressed()
    {

    }

    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_LEVEL;
    }

    /**
     * Releases the scene without detaching it from its parent.
     */
    @Override
    public void disposeScene()
    {
        this.dispose();
    }

    /**
     * Returns true for the ids 0 and 1 and false for any other id; neither case does anything
     * else.
     */
    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY)
    {
        switch (pMenuItem.getID())
        {
            case MENU_PLAY:


                return true;
            case MENU_OPTIONS:

                return true;
            default:
                return false;
        }
    }

    /**
     * Toggles the tapped card between resting y = 320 and raised y = 420 and puts every other card
     * back at 320, so at most one card is raised at once. A card counts as resting when its y is
     * at most 330. Example: tapping card 2 lifts it to 420 and sets mChoseCard. Tapping card 4
     * next lifts card 4 and drops card 2. Tapping card 4 again drops it to 320 and clears
     * mChoseCard. Values outside 1 to 6 change nothing.
     */
    public void ChooseThisCard(int pvalue)
    {
        if(pvalue==1)
        {
            // Raising adds 100 to the current y rather than setting it, so it gives 420 only from
            // the resting 320.
            if(mCard1.getY()<=330)
            {
                mChoseCard = true;
                mCard1.setY(mCard1.getY() + 100);
            }
            else
            {
                mChoseCard = false;
                mCard1.setY(320);
            }
            // The other cards are reset in both branches, so dropping a card also leaves every
            // card at rest.
            mCard2.setY(320);
            mCard3.setY(320);
            mCard4.setY(320);
            mCard5.setY(320);
            mCard6.setY(320);
        }
        else     if(pvalue==2)
        {
            if(mCard2.getY()<=330)
            {
                mChoseCard = true;
                mCard2.setY(mCard2.getY() + 100);
            }
            else
            {
                mChoseCard = false;
                mCard2.setY(320);
            }
            mCard1.setY(320);
            mCard3.setY(320);
            mCard4.setY(320);
            mCard5.setY(320);
            mCard6.setY(320);
        }
        else     if(pvalue==3)
        {
            if(mCard3.getY()<=330)
            {
                mChoseCard = true;
                mCard3.setY(mCard3.getY() + 100);
            }
            else
            {
                mChoseCard = false;
                mCard3.setY(320);
            }
            mCard2.setY(320);
            mCard1.setY(320);
            mCard4.setY(320);
            mCard5.setY(320);
            mCard6.setY(320);
        }
        else     if(pvalue==4)
        {
            if(mCard4.getY()<=330)
            {
                mChoseCard = true;
                mCard4.setY(mCard4.getY() + 100);
            }
            else
            {
                mChoseCard = false;
                mCard4.setY(320);
            }
            mCard2.setY(320);
            mCard3.setY(320);
            mCard1.setY(320);
            mCard5.setY(320);
            mCard6.setY(320);
        }
        else     if(pvalue==5)
        {
            if(mCard5.getY()<=330)
            {
                mChoseCard = true;
                mCard5.setY(mCard5.getY() + 100);
            }
            else
            {
                mChoseCard = false;
                mCard5.setY(320);
            }
            mCard2.setY(320);
            mCard3.setY(320);
            mCard4.setY(320);
            mCard1.setY(320);
            mCard6.setY(320);
        }
        else     if(pvalue==6)
        {
            if(mCard6.getY()<=330)
            {
                mChoseCard = true;
                mCard6.setY(mCard6.getY() + 100);
            }
            else
            {
                mChoseCard = false;
                mCard6.setY(320);
            }
            mCard2.setY(320);
            mCard3.setY(320);
            mCard4.setY(320);
            mCard5.setY(320);
            mCard1.setY(320);
        }

    }
}
