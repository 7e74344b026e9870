/*
 * A scene2d group holding five pipe actors that share one Box2D world and the game screen. Each
 * pipe reads this level's running flag, spacing and height bounds as it scrolls.
 */
package game.actors;

import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;

import flappy.core.FlappyGame;

import game.screens.GameScreen;
import game.ui.Assets;
import game.ui.Screen2;

public final class PipeLevel extends Group {
	
	public static final int pipeWidth = (int)Assets.message.getWidth();
	public static final int pipeTextureHeight = (int)Assets.message.getHeight();
	public static final int groundHeight = (int)Assets.title.getHeight();
	
	// used for next pipe generating
	public int minPipeHeight = 70, maxPipeHeight = 110;
	public int minSpacing = 160, maxSpacing = 180;
	public final int playfieldHeight;
	
	public final Pipe[] pipes = new Pipe[5];
	public final World world;
	public final GameScreen game;
	public boolean running;
	
	public PipeLevel (FlappyGame flappy, World world, GameScreen game) {
		this.world = world;
		this.game = game;
		// The field defaults are replaced by values from the FlappyGame, so the height and spacing
		// bounds come from it.
		minPipeHeight = flappy.score;
		maxPipeHeight = flappy.bestScore;
		minSpacing = flappy.pipeCount;
		maxSpacing = flappy.tickCount;
		
		playfieldHeight = (int)(Screen2.screenHeight - groundHeight);
		
		for (int i = 0; i < pipes.length; i++) {
			// Each pipe starts two screen widths to the right, plus (i+1) times one spacing drawn
			// from [minSpacing, maxSpacing) and cut to an int. For example, a width of 288 and a
			// spacing of 170 give 576 + 170 * 3 = 1086 for i = 2.
			float x = Screen2.screenWidth * 2 + (int)(Math.random() * (maxSpacing - minSpacing) + minSpacing) * (i+1);
			Pipe pipe = new Pipe(this, i, x);
			pipes[i] = pipe;
			addActor(pipe);
		}
	}
}
