// Stand-in for the engine's compiled sprite subclass (t_2); it adds nothing.
package com.badlogic.gdx.graphics.g2d;

public class t_2 extends Sprite {

	public t_2(TextureRegion region) {
		super(region);
	}
}
