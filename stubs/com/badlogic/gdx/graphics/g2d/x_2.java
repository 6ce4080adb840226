// Stand-in for the engine's compiled texture region subclass (x_2); it adds nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class x_2 extends TextureRegion {

	public x_2(Texture texture) {
		super(texture);
	}
}
