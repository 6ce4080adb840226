/*
 * The world's three phases; a new GameWorld starts in MENU.
 */
package gameworld;

public enum GameState {
	MENU, RUNNING, GAMEOVER
}
