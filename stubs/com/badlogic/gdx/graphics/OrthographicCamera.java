// Stand-in for the engine's OrthographicCamera: the game only hands it along, so it holds nothing.
package com.badlogic.gdx.graphics;

public class OrthographicCamera {
}
