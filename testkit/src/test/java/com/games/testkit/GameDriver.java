package com.games.testkit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays a game's MainActivity under Robolectric as a player would: touches on its view, the back
 * key, pausing, restarting and game time. Shared by both games' tests.
 */
public class GameDriver<A extends BaseGameActivity> {
	private final Class<A> activityClass;
	private ActivityController<A> controller;
	public A activity;

	public GameDriver(Class<A> activityClass) {
		this.activityClass = activityClass;
		start();
	}

	private void start() {
		controller = Robolectric.buildActivity(activityClass).setup();
		activity = controller.get();
	}

	/** Ends the activity and starts a new one, as a player closing and opening the app. */
	public void restart() {
		controller.pause().stop().destroy();
		start();
	}

	public void pause() {
		controller.pause();
	}

	public void resume() {
		controller.resume();
	}

	public void idle(double seconds) {
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	public Scene scene() {
		return activity.getEngine().getScene();
	}

	/** A press and release at a point of the camera, then a tenth of a second of game time. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(0.1);
	}

	public void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		Camera camera = activity.getEngine().getCamera();
		MotionEvent event = MotionEvent.obtain(0, 0, action, x / camera.getWidth() * view.getWidth(),
				(1 - y / camera.getHeight()) * view.getHeight(), 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.1);
	}

	/** The back key leaves the screen on show, which must be of the given class, where it is. */
	public void assertBackKeepsScreen(Class<?> screen) {
		Object shown = scene();
		assertTrue(screen.isInstance(shown));
		back();
		assertSame(shown, scene());
		assertFalse(activity.isFinishing());
	}

	public boolean musicPlaying() {
		return ((Music) staticField("SFXManager", "mMusic")).isPlaying();
	}

	/** How many textures the engine's TextureManager holds loaded. */
	public int texturesLoaded() {
		try {
			Field field = TextureManager.class.getDeclaredField("mTexturesLoaded");
			field.setAccessible(true);
			return ((Set<?>) field.get(activity.getTextureManager())).size();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Runs a script of steps separated by spaces, printing the screen after each: "x,y" taps
	 * there, "back", "pause", "resume" and "restart" do as named, and each is followed by three
	 * seconds of game time.
	 */
	public void play(String script) {
		for (String step : script.trim().split("\\s+")) {
			if (step.isEmpty()) {
				continue;
			}
			if (step.contains(",")) {
				String[] point = step.split(",");
				tap(Float.parseFloat(point[0]), Float.parseFloat(point[1]));
			} else {
				switch (step) {
				case "back": back(); break;
				case "pause": pause(); break;
				case "resume": resume(); break;
				case "restart": restart(); break;
				default: throw new IllegalArgumentException("Unknown step: " + step);
				}
			}
			idle(3);
			System.out.println("after " + step + ":\n" + describe());
		}
	}

	/** The scene on show as a tree, each sprite named by the ResourcesManager field of its region. */
	public String describe() {
		StringBuilder out = new StringBuilder();
		describe(scene(), "", out);
		out.append("music playing: ").append(musicPlaying());
		out.append("\nlast toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		return out.toString();
	}

	private void describe(Entity entity, String indent, StringBuilder out) {
		Class<?> type = entity.getClass();
		while (type.isAnonymousClass()) {
			type = type.getSuperclass();
		}
		out.append(indent).append(type.getSimpleName());
		if (entity instanceof Sprite) {
			out.append(' ').append(regionName(((Sprite) entity).getTextureRegion()));
		}
		if (entity instanceof TiledSprite) {
			out.append(" tile ").append(((TiledSprite) entity).getCurrentTileIndex());
		}
		if (entity instanceof Text) {
			out.append(" \"").append(((Text) entity).getText()).append('"');
		}
		out.append(" at ").append(Math.round(entity.getSceneX())).append(',').append(Math.round(entity.getSceneY())).append('\n');
		for (int i = 0; i < entity.getChildCount(); i++) {
			describe(entity.getChildByIndex(i), indent + "  ", out);
		}
	}

	private String regionName(Object region) {
		for (Field field : gameClass("ResourcesManager").getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && staticValue(field) == region) {
				return field.getName();
			}
		}
		return "?";
	}

	private Object staticField(String className, String fieldName) {
		try {
			Field field = gameClass(className).getDeclaredField(fieldName);
			field.setAccessible(true);
			return staticValue(field);
		} catch (NoSuchFieldException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private Class<?> gameClass(String simpleName) {
		try {
			return Class.forName(activityClass.getPackage().getName() + "." + simpleName);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static Object staticValue(Field field) {
		try {
			return field.get(null);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
