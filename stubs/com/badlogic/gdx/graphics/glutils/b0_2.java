// Stand-in for the engine's compiled shape renderer subclass (b0_2); it adds nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.g2d.u_2;

public class b0_2 extends ShapeRenderer {

	public b0_2(u_2 target) {
		super(target);
	}
}
