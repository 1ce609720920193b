/*
 * Adds one to the saved "mlevel" (a stored 3 becomes 4, unlocking another icon) and then shows the
 * win scene; any exception is swallowed.
 */
package com.selnora.shitrolling;

class WinRunnable implements Runnable{
	final WinSprite winSprite;

	WinRunnable(WinSprite winSprite){
		this.winSprite=winSprite;
	}

	@Override
	public void run() {

		try {
			int mlevel=ResourcesManager.getInstance().activity.getIntFromSharedPreferences("mlevel");
			ResourcesManager.getInstance().activity.writeIntToSharedPreferences("mlevel",mlevel+1);
			SceneManager.getInstance().createGameWinScene();
		}
		catch (Exception e)
		{
		}
	}
}
