/*
 * Holds one level's settings and progress. The constructor fills in a target score, a coin reward
 * and two corner points scaled to the screen for levels 0 through 4; the rest starts at Java
 * defaults and is changed through the setters.
 */
package ci.marineworld;

public class Level {
	String name;
	int coins, life, levelScore, levelNumber, levelHighestScore, levelCoins;
	boolean levelClearedStatus, replay, levelLockStatus;
	Mypoint top, down;

	/**
	 * Any level outside 0 to 4 leaves every field at its default, including null top and down.
	 */
	Level(int level) {
		if (level == 0) {

			// Only level 0 sets levelNumber and life here; for other levels both stay at 0 until
			// setLevelNumber or setLife is called.
			this.levelNumber = level;
			this.levelHighestScore = 600;
			this.life = 5;

			// Points are fractions of GameCanvas.sw/sh, so they keep the same relative spot on any
			// screen; with 1000x600, level 0 gives top (17, 223.2) and down (123, 294).
			this.top = new Mypoint(GameCanvas.sw * .017f, GameCanvas.sh * .372f);
			this.down = new Mypoint(GameCanvas.sw * .123f, GameCanvas.sh * .490f);
			this.levelCoins = 200;
		} else if (level == 1) {

			// Target scores and coin rewards rise with each level, from 600 and 200 at level 0 up
			// to 7000 and 2000 at level 4.
			this.levelHighestScore = 2000;
			this.top = new Mypoint(GameCanvas.sw * .403f, GameCanvas.sh * .771f);
			this.down = new Mypoint(GameCanvas.sw * .511f, GameCanvas.sh * .895f);
			this.levelCoins = 400;

		} else if (level == 2) {

			this.levelHighestScore = 3000;
			this.top = new Mypoint(GameCanvas.sw * .315f, GameCanvas.sh * .410f);
			this.down = new Mypoint(GameCanvas.sw * .422f, GameCanvas.sh * .524f);
			this.levelCoins = 700;

		} else if (level == 3) {

			this.levelHighestScore = 5000;
			this.top = new Mypoint(GameCanvas.sw * .574f, GameCanvas.sh * .014f);
			this.down = new Mypoint(GameCanvas.sw * .681f, GameCanvas.sh * .130f);
			this.levelCoins = 1000;
		} else if (level == 4) {

			this.levelHighestScore = 7000;
			this.top = new Mypoint(GameCanvas.sw * .700f, GameCanvas.sh * .570f);
			this.down = new Mypoint(GameCanvas.sw * .810f, GameCanvas.sh * .685f);
			this.levelCoins = 2000;

		}
	}

	public int getLevelCoins() {
		return levelCoins;
	}

	public void setLevelCoins(int levelCoins) {
		this.levelCoins = levelCoins;
	}

	public int getLife() {
		return life;
	}

	public void setLife(int life) {
		this.life = life;
	}

	public Mypoint getTop() {
		return top;
	}

	public void setTop(Mypoint top) {
		this.top = top;
	}

	public Mypoint getDown() {
		return down;
	}

	public void setDown(Mypoint down) {
		this.down = down;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public boolean isReplay() {
		return replay;
	}

	public void setReplay(boolean replay) {
		this.replay = replay;
	}

	public int getLevelHighestScore() {
		return levelHighestScore;
	}

	public void setLevelHighestScore(int levelHighestScore) {
		this.levelHighestScore = levelHighestScore;
	}

	public boolean isLevelLockStatus() {
		return levelLockStatus;
	}

	public void setLevelLockStatus(boolean levelLockStatus) {
		this.levelLockStatus = levelLockStatus;
	}

	public boolean isLevelClearedStatus() {
		return levelClearedStatus;
	}

	public void setLevelClearedStatus(boolean levelClearedStatus) {
		this.levelClearedStatus = levelClearedStatus;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevelNumber() {
		return levelNumber;
	}

	public void setLevelNumber(int levelNumber) {
		this.levelNumber = levelNumber;
	}

	public int getLevelScore() {
		return levelScore;
	}

	public void setLevelScore(int levelScore) {
		this.levelScore = levelScore;
	}

	/**
	 * Has no effect; lives change only through setLife.
	 */
	public void buyLife() {

	}

}
