/*
 * Draws an integer score as a row of digit images. The images come from a ten-entry region array
 * indexed by digit value, and the row is centred horizontally on a stored position.
 */
package game.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public final class ScoreDisplay extends ColoredActor {
	
	public int value; // value to draw
	public final Vector2 position;
	public final Array<TextureRegion> digitRegions; // for zero -> nine
	public final boolean centered;
	
	public ScoreDisplay (Array<TextureRegion> digitRegions, Vector2 position) {
		this.digitRegions = digitRegions;
		this.position = position;
		this.centered = true;
	}

	@Override
	public final void drawContent (Batch batch) {
		// determine the digits to draw and their total width
		int tmpValue = value;
		float totalLength = 0;
		ArrayList<TextureRegion> valueRegions = new ArrayList<>();
		// A do-while, so a value of 0 still yields one digit. Digits are collected least
		// significant first while their widths are summed into totalLength.
		do {
			int digit = tmpValue % 10;
			TextureRegion region = digitRegions.get(digit);
			valueRegions.add(region);
			totalLength += region.getRegionWidth();
			tmpValue = tmpValue / 10;
		} while (tmpValue > 0);
		
		// draw it
		float drawX = centered ? position.x - (totalLength / 2) : position.x;
		if (centered == false) {
			// right-aligned: draw from the last digit leftwards
			for (TextureRegion region : valueRegions) {
				drawX -= region.getRegionWidth();
				batch.draw(region, drawX, position.y);
			}
		} else {
			// Walking the list backwards draws the most significant digit first, moving right by
			// each width. For example, 42 collects [2, 4] and draws 4 then 2, starting half their
			// combined width left of position.x.
			for (int i = valueRegions.size() - 1; i >= 0; i--) {
				TextureRegion region = valueRegions.get(i);
				batch.draw(region, drawX, position.y);
				drawX += region.getRegionWidth();
			}
		}
	}
}
