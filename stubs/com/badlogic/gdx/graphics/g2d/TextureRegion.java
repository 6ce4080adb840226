// Stand-in for the engine's TextureRegion (here always a whole texture).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {

	private final Texture texture;

	public TextureRegion(Texture texture) {
		this.texture = texture;
	}

	public Texture getTexture() {
		return texture;
	}

	/** Width in pixels. */
	public int getRegionWidth() {
		return texture.getImage().getWidth();
	}

	/** Height in pixels. */
	public int getRegionHeight() {
		return texture.getImage().getHeight();
	}
}
