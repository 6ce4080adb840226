/*
 * Draws and animates the menu and game-over overlay: a dimmed backdrop, a logo that follows the
 * title label, text labels, a play button, replay and home buttons, a pulsing row of letter tiles,
 * and a panel that carries the score. The constructor places every element at fixed offsets from
 * the world's centre, starts looping tweens, and records where each sliding element was built.
 * startGame, leaveToMenu, enterMenu and gameOver start slide and fade tweens, then a timer tween
 * on progress whose completion callback sets the world state or transitionFinished. Each frame,
 * update advances the elements and render draws them, choosing which groups to show from
 * world.isMenu and world.isGameOver. restart runs startGame and then resets the background, score
 * counter, score and level generator.
 */
package gameobjects;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import configuration.AdSettings;
import configuration.Settings;
import gameworld.GameState;
import gameworld.GameWorld;
import helpers.AssetLoader;
import helpers.Colors;
import ui.Button;
import ui.TextLabel;
import values.MutableValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Menu and game-over overlay. Every transition shifts its elements by one world.gameHeight and
 * back; startGame leaves them one screen away, so gameOver first puts them back where they were
 * built. startGame and leaveToMenu assume mainButtons and sideButtons are not empty.
 */
public class MainMenuScreen extends GameObject {

    public MainMenuScreen(GameWorld w, float x, float y, float width, float height, TextureRegion textureRegion, Color color, Shape shape) {
        super(w, x, y, width, height, textureRegion, color, shape);

        backdrop = new GameObject(w, x, y, width, height, AssetLoader.blank, Color.BLACK, Shape.RECTANGLE);
        // The backdrop is full size but drawn at Settings.backdropAlpha, so the game stays visible
        // behind the menu.
        backdrop.getSprite().setAlpha(Settings.backdropAlpha);

        // The title's y is gameHeight / 2 + 495 (250 + 100 + 45 + 100), which puts it high above
        // the centre.
        titleLabel = new TextLabel(w, 0, w.gameHeight / 2.0f + 250 + 100 + 45 + 100, w.gameWidth, 150, AssetLoader.blank, Colors.base, "SWIPE IT", AssetLoader.titleFont, GameWorld.parseColor("#FFFFFF", 1.0f), 10f, 1);
        titleLabel.setShadow(true);

        // The label text is built from w.getScore() here, so it holds the score at construction
        // time.
        scoreLabel = new TextLabel(w, 0, w.gameHeight / 2.0f - 100, w.gameWidth, 200, AssetLoader.blank, Colors.base, "Score: " + w.getScore(), AssetLoader.titleFont, GameWorld.parseColor("#FFFFFF", 1.0f), 10, 1);
        scoreLabel.setShadow(true);

        gamesPlayedLabel = new TextLabel(w, x, y - 20f, width, height, AssetLoader.blank, GameWorld.parseColor("#bdc3c7", 1.0f), "Games Played: " + AssetLoader.getGamesPlayed(), AssetLoader.textFont, GameWorld.parseColor("#FFFFFF", 1.0f), 18, 16);
        gamesPlayedLabel.setShadow(true);
        gamesPlayedLabel.setShadowOffset(3.0f, -3.0f);

        bestLabel = new TextLabel(w, x, y - 20f, width, height, AssetLoader.blank, GameWorld.parseColor("#bdc3c7", 1.0f), "Best: " + AssetLoader.getHighScore(), AssetLoader.textFont, GameWorld.parseColor("#ecf0f1", 1.0f), 18, 8);
        bestLabel.setShadow(true);
        bestLabel.setShadowOffset(3.0f, -3.0f);

        hintLabel = new TextLabel(w, 0, w.gameHeight / 2.0f + 200, w.gameWidth, 150, AssetLoader.blank, Colors.base, "Swipe Anywhere", AssetLoader.textFont, GameWorld.parseColor("#FFFFFF", 1.0f), 20, 1);
        hintLabel.setShadow(true);
        hintLabel.setShadowOffset(3.0f, -3.0f);

        // Centred: x = gameWidth / 2 - 85 for a 170-wide button, with y = gameHeight / 2 - 420.
        Button playButton = new Button(w, w.gameWidth / 2.0f - 170 / 2.0f, w.gameHeight / 2.0f - 250 - 170, 170, 170, AssetLoader.buttonBackground, GameWorld.parseColor("#FFFFFF", 1f), Shape.RECTANGLE, AssetLoader.playIcon);
        // The four 150-wide buttons sit at centre offsets -345, -165, +15 and +195, 180 apart with
        // 30 px gaps, so the row spans -345 to +345 and is centred, 600 below the middle.
        Button rankButton = new Button(w, w.gameWidth / 2.0f - 345.f, w.gameHeight / 2.0f - 250 - 350, 150, 150, AssetLoader.buttonBackground, GameWorld.parseColor("#FFFFFF", 1f), Shape.RECTANGLE, AssetLoader.rankIcon);
        Button shareButton = new Button(w, w.gameWidth / 2.0f - 165.0f, w.gameHeight / 2.0f - 250 - 350, 150, 150, AssetLoader.buttonBackground, GameWorld.parseColor("#FFFFFF", 1f), Shape.RECTANGLE, AssetLoader.shareIcon);
        Button achievementButton = new Button(w, w.gameWidth / 2.0f + 15.0f, w.gameHeight / 2.0f - 250 - 350, 150, 150, AssetLoader.buttonBackground, GameWorld.parseColor("#FFFFFF", 1f), Shape.RECTANGLE, AssetLoader.achievementIcon);
        Button soundButton = new Button(w, w.gameWidth / 2.0f + 195.0f, w.gameHeight / 2.0f - 250 - 350, 150, 150, AssetLoader.buttonBackground, GameWorld.parseColor("#FFFFFF", 1f), Shape.RECTANGLE, AssetLoader.soundIcon);

        // Index 0 must stay the play button: update, render and every transition use only
        // mainButtons.get(0).
        mainButtons.add(playButton);
        mainButtons.add(shareButton);
        mainButtons.add(rankButton);
        mainButtons.add(achievementButton);
        mainButtons.add(soundButton);

        logoSprite = new Sprite(AssetLoader.logo);
        logoSprite.setPosition(titleLabel.getPosition().x, titleLabel.getPosition().y - 50);
        // The logo is as wide as the game, and its height is gameWidth divided by the region width
        // times the region height.
        logoSprite.setSize(w.gameWidth, w.gameWidth / AssetLoader.logo.getRegionWidth() * AssetLoader.logo.getRegionHeight());

        // Seven 50-wide tiles start at centre - 175, so tile 6 sits at centre + 125 and the row
        // spans 350 px around the centre, 375 above the middle.
        for (int i = 0; i < 7; i++) {
            letterTiles.add(new GameObject(w, w.gameWidth / 2.0f - 175 + i * 50, w.gameHeight / 2.0f + 200 + 175, 50, 50, AssetLoader.letterTile, Colors.base, Shape.RECTANGLE));
            // Tiles start invisible; each tween drives its sprite toward 1 in 0.5 s, delayed i *
            // 0.1 s (tile 3 waits 0.3 s), and repeats 10000 times with no gap, on that tile's own
            // tween manager.
            letterTiles.get(i).getSprite().setAlpha(0.0f);

            Tween.to(letterTiles.get(i).getSprite(), 1, 0.50f)
                    .target(1f)
                    .delay(i * 0.10f)

                    .repeat(10000, 0.0f)
                    .ease(TweenEquations.easeInOutQuad)

                    .start(letterTiles.get(i).getTweenManager());
        }

        // Replay takes the play button's spot, moved 50 lower.
        Button replayButton = new Button(w, w.gameWidth / 2.0f - 170 / 2.0f, w.gameHeight / 2.0f - 250 - 170 - 50, 170, 170, AssetLoader.buttonBackground, GameWorld.parseColor("#FFFFFF", 1f), Shape.RECTANGLE, AssetLoader.playIcon);
        // Home sits left of replay with a 30 px gap (x = centre - 85 - 30 - 150), and its y is 10
        // higher so the 150-high button is vertically centred on the 170-high replay button.
        Button homeButton = new Button(w, w.gameWidth / 2.0f - 170 / 2.0f - 30.0f - 150, w.gameHeight / 2.0f - 250 - 170 + 10 - 50, 150, 150, AssetLoader.buttonBackground, GameWorld.parseColor("FFFFFF", 1f), Shape.RECTANGLE, AssetLoader.homeIcon);
        Button restartGame = new Button(w, w.gameWidth / 2.0f + 170 / 2.0f + 30, w.gameHeight / 2.0f - 250 - 170 + 10 - 50, 150, 150, AssetLoader.buttonBackground, GameWorld.parseColor("#FFFFFF", 1f), Shape.RECTANGLE, AssetLoader.soundIcon);
        restartGame.setAlternateIcon(AssetLoader.achievementIcon);
        restartGame.setColor(GameWorld.colorFromHex("#FFFFFF"));

        // Index 0 is replay, the only side button that startGame slides away.
        sideButtons.add(replayButton);
        sideButtons.add(homeButton);

        // Both pulse tweens run on this screen's tween manager, not on the buttons' own managers,
        // and wait 0.55 s before driving the sprite toward 1.05 every 0.25 s.
        Tween.to(playButton.getSprite(), 2, 0.25f)
                .target(1.05f)
                .delay(0.55f)
                .repeat(1000000, 0.0f)

                .ease(TweenEquations.easeInOutQuad)
                .start(getTweenManager());

        Tween.to(replayButton.getSprite(), 2, 0.25f)
                .target(1.05f)
                .delay(0.55f)
                .repeat(1000000, 0.0f)

                .ease(TweenEquations.easeInOutQuad)
                .start(getTweenManager());

        // The 900 x 200 panel is centred horizontally at y = gameHeight / 2 - 100, the same box as
        // the 200-high score label, so the score is drawn on the panel.
        overlayPanel = new GameObject(w, (w.gameWidth - 900) / 2.0f, w.gameHeight / 2.0f - 100, 900, 200, AssetLoader.panel, Colors.panel, Shape.RECTANGLE);
        overlayPanel.getSprite().setAlpha(0.80f);

        // Only these elements and the tiles get a home; the backdrop, the logo and the other main
        // buttons are not reset by gameOver.
        for (GameObject o : new GameObject[] {titleLabel, scoreLabel, gamesPlayedLabel, bestLabel, hintLabel, overlayPanel, playButton, replayButton, homeButton}) {
            homes.put(o, o.getPosition());
        }
        for (GameObject o : letterTiles) {
            homes.put(o, o.getPosition());
        }
    }

    @Override
    public void update(float delta) {
        // The pulse tweens and the progress timers were started on this object's tween manager, so
        // super.update must keep running even when nothing else is shown.
        super.update(delta);

        backdrop.update(delta);

        titleLabel.update(delta);
        bestLabel.update(delta);
        gamesPlayedLabel.update(delta);
        hintLabel.update(delta);

        // The logo follows the title each frame, so it slides with it; the offset is 20 here
        // against 50 at construction, so the logo moves 30 px up after the first frame.
        logoSprite.setPosition(titleLabel.getPosition().x, titleLabel.getPosition().y - 20);

        overlayPanel.update(delta);

        scoreLabel.update(delta);

        mainButtons.get(0).update(delta);

        // Side buttons advance only during game over, so in other states their pending position
        // tweens stay where they were.
        if (world.isGameOver()) {
            for (int i = 0; i < sideButtons.size(); i++) {
                sideButtons.get(i).update(delta);
            }
        }

        for (int i = 0; i < letterTiles.size(); i++) {
            letterTiles.get(i).update(delta);
        }

    }

    public ArrayList<Button> mainButtons = new ArrayList<Button>();
    public ArrayList<Button> sideButtons = new ArrayList<Button>();
    public ArrayList<GameObject> letterTiles = new ArrayList<GameObject>();

    public TextLabel titleLabel;

    public TextLabel scoreLabel;
    public TextLabel gamesPlayedLabel;
    public TextLabel bestLabel;
    public TextLabel hintLabel;

    // Tweened only to time the callbacks of the transitions
    private MutableValue progress = new MutableValue();

    /**
     * Labels, tiles, panel and score slide up by one gameHeight and play and replay slide down,
     * each for 0.6 s after a 0.1 s delay, while the backdrop fades out.
     */
    public void startGame() {
        backdrop.fadeOutFrom(Settings.backdropAlpha, 0.6f, 0.0f);

        titleLabel.tweenPositionY(titleLabel.getPosition().y, titleLabel.getPosition().y + world.gameHeight, 0.6f, 0.10f);
        bestLabel.tweenPositionY(bestLabel.getPosition().y, bestLabel.getPosition().y + world.gameHeight, 0.6f, 0.10f);
        gamesPlayedLabel.tweenPositionY(gamesPlayedLabel.getPosition().y, gamesPlayedLabel.getPosition().y + world.gameHeight, 0.60f, 0.10f);
        hintLabel.tweenPositionY(hintLabel.getPosition().y, hintLabel.getPosition().y + world.gameHeight, 0.60f, 0.10f);

        mainButtons.get(0).tweenPositionY(mainButtons.get(0).getPosition().y, mainButtons.get(0).getPosition().y - world.gameHeight, 0.6f, 0.10f);
        // Only replay moves here; home keeps its position until gameOver restores it from homes.
        sideButtons.get(0).tweenPositionY(sideButtons.get(0).getPosition().y, sideButtons.get(0).getPosition().y - world.gameHeight, 0.6f, 0.10f);

        for (int i = 0; i < letterTiles.size(); i++) {
            letterTiles.get(i).tweenPositionY(letterTiles.get(i).getPosition().y, letterTiles.get(i).getPosition().y + world.gameHeight, 0.6f, 0.10f);

        }

        // Resetting progress gives each timer the full run from 0 to 1.
        progress.setValue(0f);

        // 0.71 s is just past the 0.1 s delay plus the 0.6 s slide, so the state becomes RUNNING
        // only once every element has left the screen.
        Tween.to(progress, -1, 0.71f)
                .target(1.0f)
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int callbackType, BaseTween<?> source) {
                        world.setState(GameState.RUNNING);
                    }
                })

                .start(getTweenManager());

        overlayPanel.tweenPositionY(overlayPanel.getPosition().y, overlayPanel.getPosition().y + world.gameHeight, 0.6f, 0.10f);

        scoreLabel.tweenPositionY(scoreLabel.getPosition().y, scoreLabel.getPosition().y + world.gameHeight, 0.6f, 0.10f);

    }


    /**
     * Side buttons, panel and score slide down out of view with no delay, while the play button
     * rises from one gameHeight below its current y back to that y in 0.4 s.
     */
    public void leaveToMenu() {
        for (int i = 0; i < sideButtons.size(); i++) {
            sideButtons.get(i).tweenPositionY(sideButtons.get(i).getPosition().y, sideButtons.get(i).getPosition().y - world.gameHeight, 0.60f, 0.0f);
        }

        mainButtons.get(0).tweenPositionY(mainButtons.get(0).getPosition().y - world.gameHeight, mainButtons.get(0).getPosition().y, 0.40f, 0.0f);

        // Two timers run on progress: MENU is set after 0.55 s, before the 0.6 s slides end, and
        // transitionFinished is set after 1 s.
        progress.setValue(0f);

        Tween.to(progress, -1, 0.55f)
                .target(1.0f)
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int callbackType, BaseTween<?> source) {
                        world.setState(GameState.MENU);
                    }
                })
                .start(getTweenManager());

        // Panel and score leave downward, the opposite way from startGame, which sends them up.
        overlayPanel.tweenPositionY(overlayPanel.getPosition().y, overlayPanel.getPosition().y - world.gameHeight, 0.6f, 0.0f);

        scoreLabel.tweenPositionY(scoreLabel.getPosition().y, scoreLabel.getPosition().y - world.gameHeight, 0.6f, 0.00f);

        progress.setValue(0f);

        Tween.to(progress, -1, 1f)
                .target(1.0f)
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int callbackType, BaseTween<?> source) {
                        transitionFinished = true;
                    }
                })
                .start(getTweenManager());
    }

    private GameObject backdrop;

    public boolean transitionFinished = false;

    private Sprite logoSprite;

    private GameObject overlayPanel;

    // Where each sliding element was built.
    private HashMap<GameObject, Vector2> homes = new HashMap<GameObject, Vector2>();

    public ArrayList<Button> getSideButtons() {
        return sideButtons;
    }

    public ArrayList<Button> getMainButtons() {
        return mainButtons;
    }

    /**
     * The state becomes MENU at once, before the slides start, so update and render treat the
     * screen as the menu while elements come in.
     */
    public void enterMenu() {
        world.setState(GameState.MENU);

        // Each element slides from one gameHeight away back to its current y over 0.8 s after a
        // 0.1 s delay, so it expects the elements to already hold their resting positions.
        titleLabel.tweenPositionY(titleLabel.getPosition().y + world.gameHeight, titleLabel.getPosition().y, 0.80f, 0.10f);
        bestLabel.tweenPositionY(bestLabel.getPosition().y + world.gameHeight, bestLabel.getPosition().y, 0.80f, 0.10f);
        gamesPlayedLabel.tweenPositionY(gamesPlayedLabel.getPosition().y + world.gameHeight, gamesPlayedLabel.getPosition().y, 0.80f, 0.10f);
        hintLabel.tweenPositionY(hintLabel.getPosition().y + world.gameHeight, hintLabel.getPosition().y, 0.80f, 0.10f);

        mainButtons.get(0).tweenPositionY(mainButtons.get(0).getPosition().y - world.gameHeight, mainButtons.get(0).getPosition().y, 0.80f, 0.10f);
        for (int i = 0; i < letterTiles.size(); i++) {
            letterTiles.get(i).tweenPositionY(letterTiles.get(i).getPosition().y + world.gameHeight, letterTiles.get(i).getPosition().y, 0.80f, 0.10f);
        }

        // The backdrop fades from 0 back to Settings.backdropAlpha over the same 0.8 s.
        backdrop.fadeTo(0.0f, Settings.backdropAlpha, 0.80f, 0.0f);

        progress.setValue(0f);

        // The timer ends at 1 s, just after the 0.9 s the slides take in total.
        Tween.to(progress, -1, 1f)
                .target(1.0f)
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int callbackType, BaseTween<?> source) {
                        transitionFinished = true;
                    }
                })
                .start(getTweenManager());

    }

    /**
     * The score counter is finished before the state changes to GAMEOVER.
     */
    public void gameOver() {
        world.getScoreCounter().finish();

        // GAMEOVER is set before the slides start, so update and render already handle the side
        // buttons, panel and score while they slide in.
        world.setState(GameState.GAMEOVER);

        // Back to where they were built, from where startGame left them; setPosition also detaches
        // position tweens still pending on the old vectors, such as the side buttons' stalled ones.
        for (Map.Entry<GameObject, Vector2> home : homes.entrySet()) {
            home.getKey().setPosition(home.getValue());
        }

        // Each slide waits 0.25 s and runs 0.7 s, ending at 0.95 s, just before the 1 s timer
        // below.
        titleLabel.tweenPositionY(titleLabel.getPosition().y + world.gameHeight, titleLabel.getPosition().y, 0.70f, 0.25f);
        bestLabel.tweenPositionY(bestLabel.getPosition().y + world.gameHeight, bestLabel.getPosition().y, 0.70f, 0.25f);
        gamesPlayedLabel.tweenPositionY(gamesPlayedLabel.getPosition().y + world.gameHeight, gamesPlayedLabel.getPosition().y, 0.70f, 0.25f);
        hintLabel.tweenPositionY(hintLabel.getPosition().y + world.gameHeight, hintLabel.getPosition().y, 0.70f, 0.25f);

        for (int i = 0; i < sideButtons.size(); i++) {
            // Side buttons rise from one gameHeight below, the opposite way to the labels above
            // them.
            sideButtons.get(i).tweenPositionY(sideButtons.get(i).getPosition().y - world.gameHeight, sideButtons.get(i).getPosition().y, 0.70f, 0.25f);
        }

        for (int i = 0; i < letterTiles.size(); i++) {
            letterTiles.get(i).tweenPositionY(letterTiles.get(i).getPosition().y + world.gameHeight, letterTiles.get(i).getPosition().y, 0.70f, 0.25f);
        }

        // Unlike the slides, the fade has no delay, so the backdrop darkens while the elements
        // wait to come in.
        backdrop.fadeTo(0.0f, Settings.backdropAlpha, 0.70f, 0.0f);

        overlayPanel.tweenPositionY(overlayPanel.getPosition().y + world.gameHeight, overlayPanel.getPosition().y, 0.70f, 0.25f);
        scoreLabel.tweenPositionY(scoreLabel.getPosition().y + world.gameHeight, scoreLabel.getPosition().y, 0.7f, 0.25f);

        progress.setValue(0f);

        Tween.to(progress, -1, 1f)
                .target(1.0f)
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int callbackType, BaseTween<?> source) {
                        // After the slides end, an ad is shown only when the game is not ad-free
                        // and Math.random(), in [0, 1), falls below AdSettings.interstitialChance:
                        // a chance of 0.3 shows it on about 3 of 10 game overs, 0 never shows it
                        // and 1 always does.
                        transitionFinished = true;
                        if (!AssetLoader.isAdFree())
                            if (Math.random() < AdSettings.interstitialChance) {
                                // DISPLAY ADVERT
                                world.adHandler.showAd();
                            }
                    }
                })
                .start(getTweenManager());
    }

    public void restart() {
        // startGame runs first so the overlay starts sliding away; the resets below happen at
        // once, well before its 0.71 s timer sets RUNNING.
        startGame();

        // RESET BACKGROUND
        world.getBackground().reset();

        // RESET SCORE
        world.getScoreCounter().reset();
        // Both the counter and the world's score go back to zero.
        world.setScore(0);

        world.getLevelGenerator().reset();
    }

    /**
     * Drawing order sets the layering: backdrop at the back, then logo and labels, then the
     * state-dependent buttons and panel, with the letter tiles drawn last on top.
     */
    public void render(SpriteBatch spriteBatch, ShapeRenderer shapeRenderer, OrthographicCamera camera, OrthographicCamera cameraUI) {

        backdrop.draw(spriteBatch, shapeRenderer);

        logoSprite.draw(spriteBatch);

        bestLabel.draw(spriteBatch, shapeRenderer, camera, cameraUI);
        gamesPlayedLabel.draw(spriteBatch, shapeRenderer, camera, cameraUI);
        hintLabel.draw(spriteBatch, shapeRenderer, camera, cameraUI);

        // Only the play button is drawn in the menu; the other main buttons are built but not
        // drawn here.
        if (world.isMenu()) {
            mainButtons.get(0).draw(spriteBatch, shapeRenderer);
        }

        // DISPLAY SCOREPAD
        if (world.isGameOver()) {

            for (int i = 0; i < sideButtons.size(); i++) {
                sideButtons.get(i).draw(spriteBatch, shapeRenderer);
            }

            // The panel is drawn after the side buttons and before the score label, so the score
            // text lands on top of the panel.
            overlayPanel.draw(spriteBatch, shapeRenderer);

            // SCORE LABEL
            scoreLabel.draw(spriteBatch, shapeRenderer, camera, cameraUI);

        }

        for (int i = 0; i < letterTiles.size(); i++) {
            letterTiles.get(i).draw(spriteBatch, shapeRenderer);

        }

    }
}
