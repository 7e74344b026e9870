package game.actors;

import static game.actors.PipeLevel.groundHeight;
import static game.actors.PipeLevel.pipeTextureHeight;
import static game.actors.PipeLevel.pipeWidth;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import game.ui.Assets;
import game.ui.Positions;
import game.ui.Screen2;

import java.util.Random;

/**
 * A pair of pipe bodies that scrolls left two pixels per running frame and is moved to the back of
 * the row once it leaves the screen.
 */
public final class Pipe extends ColoredActor {
	
	public final int index, minGap, maxGap;
	public int topHeight, bottomHeight;
	
	public float x;
	public final PipeLevel level;
	public final Body topBody, bottomBody;
	public boolean passed;
	public int resetX;
	
	public Pipe (PipeLevel level, int index, float x) {
		// The gap bounds follow the texture height. For example, a 320 pixel texture gives maxGap
		// 246 and minGap 40. randomizeGap needs maxGap to be at least minGap.
		maxGap = (int)(pipeTextureHeight / 1.3f);
		minGap = pipeTextureHeight / 8;
		this.level = level;
		
		this.x = x;
		this.index = index;
		// This must run before the bodies are built, because both bodies use topHeight and
		// bottomHeight.
		randomizeGap();
		
		// Both bodies are created only once, here. drawContent only moves them and rebuilds their
		// fixtures.
		topBody = createBody(new Vector2(x, groundHeight), new Vector2(pipeWidth, topHeight), // top pipe
			true);
		bottomBody = createBody(new Vector2(x, Screen2.screenHeight - bottomHeight), new Vector2(pipeWidth, bottomHeight), // bottom pipe
			false);
	}

	@Override
	public final void drawContent (Batch batch) {
		if (level.running) {
			x -= 2;
			// This is computed on the first running frame because getStage() is only set once the
			// actor is added to a stage. A value of 0 means it is not computed yet.
			if (resetX == 0) resetX = (int)getStage().getViewport().project(new Vector2(Assets.medal.getWidth(), 0)).x;
			if (x <= -resetX) { // if this pipe passed left edge
				passed = false;
				// Adding the length keeps the index non-negative, so with five pipes, pipe 0 is
				// placed after pipe 4.
				x = level.pipes[(index + level.pipes.length - 1) % level.pipes.length].x + level.minSpacing; // put this pipe after the previous one
				randomizeGap();
				// The heights have just changed, so the old fixtures no longer match and are
				// replaced.
				buildColliders(this.topBody, this.topHeight, true);
				buildColliders(this.bottomBody, this.bottomHeight, false);
			}
			// The bodies are static, so they are moved by hand each frame to follow x.
			this.topBody.setTransform(Positions.toTileCoords(new Vector2(x, groundHeight)), 0);
			this.bottomBody.setTransform(Positions.toTileCoords(new Vector2(x, Screen2.screenHeight - bottomHeight)), 0);
			
			// if not passed yet and it has passed the bird's X coord, add 1 score and set the flag to prevent re-adding score
			if (!passed && x < Positions.birdPosition.x) {
				passed = true;
				level.game.scoreDisplay.value++;
				Assets.sfxPoint.play();
			}
		}
		
		TextureRegion topRegion = new TextureRegion(Assets.message, 0, 0, pipeWidth, topHeight);
		// This uses the lowest bottomHeight rows of the texture.
		TextureRegion bottomRegion = new TextureRegion(Assets.medal, 0, pipeTextureHeight - bottomHeight, pipeWidth, bottomHeight);
		batch.draw(topRegion, x, groundHeight);
		batch.draw(bottomRegion, x, Screen2.screenHeight - bottomHeight);
	}

	/** Creates a static body for a pipe */
	public final Body createBody (Vector2 position, Vector2 size, boolean top) {
		// centered position
		BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.StaticBody;
		bd.position.set(Positions.toTileCenter(position, size));
		
		Body body = level.world.createBody(bd);
		buildColliders(body, (int)size.y, top);
		
		// Every pipe body carries the same class object as user data. It marks the body as a pipe
		// rather than holding per-body state.
		body.setUserData(PipeLevel.class);
		return body;
	}
	
	/** Randomizes the top and bottom pipes sizes */
	public final void randomizeGap () {
		Random r = new Random();
		// nextInt throws when its bound is not positive, so maxGap - minGap must be at least 0.
		this.topHeight = (r.nextInt(maxGap - minGap + 1) + minGap); // random top height in [minGap, maxGap]
		
		int freeHeight = level.playfieldHeight - topHeight; // height left for the gap and the bottom pipe
		// This subtracts a value in [minPipeHeight, maxPipeHeight) from the height left after
		// topHeight.
		this.bottomHeight = freeHeight - (int)(Math.random() * (level.maxPipeHeight - level.minPipeHeight) + level.minPipeHeight); // random height for bottom pipe
	}

	/** Builds the box2d fixtures for a pipe body */
	public static void buildColliders (Body body, int height, boolean top) {
		// destroy existing fixtures
		while (body.getFixtureList().size > 0)
			body.destroyFixture(body.getFixtureList().first());
		
		//@off - @formatter:off
		PolygonShape pillar = new PolygonShape(), lip = new PolygonShape();
		// Both shapes are four-vertex boxes in pixels, relative to the body origin.
		Vector2[] pillarVerts = new Vector2[4], lipVerts = new Vector2[4];
		if (top == false) {
			// bottom pipe
			pillarVerts[0] = new Vector2(0, 0);
			pillarVerts[1] = new Vector2(pipeWidth, 0);
			pillarVerts[2] = new Vector2(pillarVerts[1].x, 4);
 			pillarVerts[3] = new Vector2(pillarVerts[0].x, pillarVerts[2].y);
			
			// An 18 pixel wide column centred on the pipe width, from the top of the 4 pixel base
			// up to height.
			lipVerts[0] = new Vector2((pipeWidth - 18) / 2f, 4);
			lipVerts[1] = new Vector2(lipVerts[0].x + 18, 4);
			lipVerts[2] = new Vector2(lipVerts[1].x, height);
			lipVerts[3] = new Vector2(lipVerts[0].x, height);
		} else {
			// top pipe
			lipVerts[0] = new Vector2(0, height - 4);
			lipVerts[1] = new Vector2(pipeWidth, height - 4);
			lipVerts[2] = new Vector2(pipeWidth, height);
			lipVerts[3] = new Vector2(0, height);
			
			// The same 18 pixel centred column, below a full-width band in the top 4 pixels.
			pillarVerts[0] = new Vector2((pipeWidth - 18) / 2f, 0);
			pillarVerts[1] = new Vector2(pillarVerts[0].x + 18, 0);
			pillarVerts[2] = new Vector2(pillarVerts[1].x, height - 4);
			pillarVerts[3] = new Vector2(pillarVerts[0].x, pillarVerts[2].y);
		}
		//@on - @formatter:on
		
		// pixel coordinates to world units
		for (int i = 0; i < 4; i++) {
			// There are 48 pixels per world unit. For example, a height of 96 becomes 2.
			pillarVerts[i].x /= 48f;
			pillarVerts[i].y /= 48f;
		}
		for (int i = 0; i < 4; i++) {
			lipVerts[i].x /= 48f;
			lipVerts[i].y /= 48f;
		}
		
		pillar.set(pillarVerts);
		lip.set(lipVerts);
		
		body.createFixture(pillar, 0);
		body.createFixture(lip, 0);
		
		// Box2D copies the shape into each fixture, so the native shapes can be freed here.
		pillar.dispose();
		lip.dispose();
	}
}
