// Stand-in for the engine's compiled camera class (a0_2): the game only hands it along, so it holds nothing.
package com.badlogic.gdx.graphics.glutils;

public class a0_2 {
}
