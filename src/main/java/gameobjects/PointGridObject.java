/*
 * Extends GameObject with nine points at the cell centers of a 3x3 grid laid over the object's
 * area, stored row by row from the bottom, so index 4 is the middle cell. Other code reads them
 * through getPoints and getCenterPoint, and in debug mode each point is drawn as a small dot.
 */
package gameobjects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import configuration.Configuration;
import gameworld.GameWorld;
import helpers.Palette;

import java.util.ArrayList;

public class PointGridObject extends GameObject {
	public ArrayList<Vector2> points;

	public PointGridObject(GameWorld world, float x, float y,
			float width, float height,
			TextureRegion textureRegion,
			Color color,
			Shape shape
			) {
		super(world, x, y, width, height, textureRegion, color, shape);
		
		// Points are computed once from the constructor's x and y and do not follow later moves.
		points = new ArrayList<Vector2>();
		
		float w = width - 20;
		float h = height - 20;
		float left = x + 10;
		float bottom = y + 10;
		
		// 3x3 grid of cell centers inside a 10 unit border
		for(int i = 0; i < 3; i++){
			for(int j = 0; j < 3; j++){
				// With width and height 320, the inner area is 300 and each cell 100, so the first
				// point is at (x + 60, y + 60).
				points.add(new Vector2(w/6 + j*w/3 + left, h/6 + i*h/3 + bottom));
			}
		}
	}

	@Override
	public void update(float delta) {
		super.update(delta);
	}
	
	public ArrayList<Vector2> getPoints(){
		return points;
	}
	
	public Vector2 getCenterPoint(){
		// Index 4 is row 1, column 1, the middle of the nine.
		return points.get(4);
	}
	
	@Override
	public void draw(SpriteBatch batch, ShapeRenderer shapeRenderer) {
		super.draw(batch, shapeRenderer);

		if(Configuration.debug){
			for (int i = 0; i < points.size(); i++) {
	            // Each dot ends and restarts the batch around the shape renderer, the same way as
	            // the outline in the parent draw.
	            batch.end();
				shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
				shapeRenderer.setColor(Palette.debugPoint);
				shapeRenderer.circle(points.get(i).x, points.get(i).y, 3);
				shapeRenderer.end();
				batch.begin();
			}
		}
	}

	public void dispose() {

	}

	public void reset() {

	}
}
