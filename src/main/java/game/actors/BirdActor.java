/*
 * A bird actor backed by Box2D. The constructor creates a dynamic body at the given pixel
 * position, converted to tile coordinates, and attaches sensor fixtures read from the rigid-body
 * JSON model named bird0_1. drawContent then renders one of three states each frame. Before the
 * first flap the bird bobs at its start position; once flap() sets started it follows the physics
 * body, tilting with its vertical speed and writing that tilt back as the body's angle; the
 * crashed branch is reached only while started is false. flap() starts play and gives the upward
 * push.
 */
package game.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;

import flappy.core.LayoutData;
import flappy.core.Motion;
import flappy.core.PointBuffer;

import game.ui.Assets;
import game.ui.Positions;

public final class BirdActor extends ColoredActor {
    public final Body body;
    public final Animation flapAnimation;
    /**
     * Set by the first flap(); switches drawContent from idle bobbing to following the body.
     */
    public boolean started;
    /**
     * Checked only when started is false.
     */
    public boolean crashed;
    public float stateTime;
    /**
     * Tilt in degrees, kept within -90 to 20 while playing and passed both to the draw call and to
     * the body's angle.
     */
    public float rotation;
    /**
     * Drawn y in pixels: moved by the bob while idle, and copied from the body each frame once
     * started.
     */
    public float baseY;
    /**
     * True while the idle bob is moving upward, false while it is moving down.
     */
    public boolean bouncing;
    public final Vector2 startPosition;
    public boolean idle;

    public BirdActor(Vector2 position, World world) {
        super();
        // The origin is the rotation pivot in pixels; it also offsets the body's centre from the
        // given position and the drawn sprite from the body's centre.
        this.setOrigin(21.5f, 16.5f);
        this.baseY = position.y;
        this.startPosition = position;
        // Each frame lasts 1/7 second while idle; the first flap() halves this to 1/14.
        this.flapAnimation = new Animation(0.142857149f, Assets.scoreDigits);
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        float x = position.x;
        float originX = this.getOriginX();
        float y = position.y;
        float originY = this.getOriginY();
        // The body sits at the sprite's pivot, position plus origin; for example (50, 200) becomes
        // (71.5, 216.5) before conversion to tile coordinates.
        Vector2 spawnCenter = new Vector2(x + originX, y + originY);
        Vector2 worldCenter = Positions.toTileCoords(spawnCenter);
        bodyDef.position.set(worldCenter);
        this.body = world.createBody(bodyDef);
        this.body.setUserData(BirdActor.class);
        FileHandle handle = Gdx.files.internal("gfx/birdVertex.json");
        Array pool = new Array();
        PolygonShape polygonShape = new PolygonShape();
        CircleShape circleShape = new CircleShape();
        Vector2 originVector = new Vector2();
        if(handle == null) {
            throw new NullPointerException("file is null");
        }

        // Reads the rigid body definitions (origin, polygons, circles) exported for the bird.
        String json = handle.readString();
        HashMap models = new HashMap();
        // Each rigid body entry yields one model keyed by name: polygons are kept as vertex lists
        // in pending, and circles as Motion objects with the centre in position and the JSON r
        // value in rotation.
        for(JsonValue bodyJson = new JsonReader().parse(json).getChild("rigidBodies"); bodyJson != null; bodyJson = bodyJson.next()) {
            LayoutData model = new LayoutData();
            model.name = bodyJson.getString("name");
            bodyJson.getString("imagePath");
            JsonValue originJson = bodyJson.get("origin");
            model.size.x = originJson.getFloat("x");
            model.size.y = originJson.getFloat("y");
            for(JsonValue polygonJson = bodyJson.getChild("polygons"); polygonJson != null; polygonJson = polygonJson.next()) {
                PointBuffer polygon = new PointBuffer();
                model.children.add(polygon);
                for(JsonValue vertexJson = polygonJson.child(); vertexJson != null; vertexJson = vertexJson.next()) {
                    float vertexX = vertexJson.getFloat("x");
                    float vertexY = vertexJson.getFloat("y");
                    polygon.pending.add(new Vector2(vertexX, vertexY));
                }
                // Only sizes the points array to the vertex count; the vectors are filled in per
                // polygon when the fixtures are built.
                polygon.points = new Vector2[polygon.pending.size];
            }

            for(JsonValue circleJson = bodyJson.getChild("circles"); circleJson != null; circleJson = circleJson.next()) {
                Motion circle = new Motion();
                model.listeners.add(circle);
                circle.position.x = circleJson.getFloat("cx");
                circle.position.y = circleJson.getFloat("cy");
                circle.rotation = circleJson.getFloat("r");
            }
            models.put(model.name, model);
        }

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = 0f;
        fixtureDef.restitution = 0f;
        // Sensor fixtures report overlaps without producing any collision response on the body.
        fixtureDef.isSensor = true;
        // Only the bird0_1 model is used, and a missing entry aborts construction.
        LayoutData model = (LayoutData)models.get("bird0_1");
        if(model == null) {
            throw new RuntimeException("Name 'bird0_1' was not found.");
        }

        float scale = 1f;
        // Scale is 1, so vertices keep their JSON units and are only shifted by the model origin;
        // for example a vertex (0.5, 0.4) with origin (0.3, 0.2) becomes (0.2, 0.2).
        Vector2 origin = originVector.set(model.size).scl(scale);
        Array polygons = model.children;
        for(int polygonIndex = 0; polygonIndex < polygons.size; ++polygonIndex) {
            PointBuffer polygon = (PointBuffer)polygons.get(polygonIndex);
            Vector2[] points = polygon.points;
            for(int pointIndex = 0; pointIndex < points.length; ++pointIndex) {
                // Vectors come from pool when one is free and go back after the fixture is made,
                // so later polygons and circles reuse them and earlier points arrays end up
                // sharing those vectors.
                Vector2 point = pool.size == 0 ? new Vector2() : (Vector2)pool.removeIndex(0);
                point.set((Vector2)polygon.pending.get(pointIndex)).scl(scale);
                point.sub(origin);
                points[pointIndex] = point;
            }
            // Each polygon becomes its own fixture, because a Box2D polygon must be convex and has
            // a limited vertex count.
            polygonShape.set(points);
            fixtureDef.shape = polygonShape;
            this.body.createFixture(fixtureDef);
            for(Vector2 point : points) {
                pool.add(point);
            }
        }

        Array circles = model.listeners;
        for(int circleIndex = 0; circleIndex < circles.size; ++circleIndex) {
            Motion circle = (Motion)circles.get(circleIndex);
            Vector2 center = pool.size == 0 ? new Vector2() : (Vector2)pool.removeIndex(0);
            center.set(circle.position).scl(scale);
            // The radius comes from the circle's rotation field, times scale.
            float radius = circle.rotation * scale;
            circleShape.setPosition(center);
            circleShape.setRadius(radius);
            fixtureDef.shape = circleShape;
            this.body.createFixture(fixtureDef);
            pool.add(center);
        }
        // Each fixture keeps its own shape data, so the two template shapes are disposed once all
        // fixtures exist.
        polygonShape.dispose();
        circleShape.dispose();
    }

    @Override
    public final void drawContent(Batch batch) {
        // stateTime grows every frame in every state and drives the looping flap animation.
        this.stateTime += Gdx.graphics.getDeltaTime();
        if(this.started) {
            // Once started, the body drives drawing: its position is converted to pixels for the
            // sprite, while the unconverted position goes back into setTransform.
            Vector2 pixels = Positions.toPixels(this.body.getPosition());
            Vector2 bodyPosition = this.body.getPosition();
            this.baseY = pixels.y;
            // Falling faster than 5 units per second tilts the nose down 6 degrees per frame;
            // anything slower, including the upward 7 a flap sets, tilts it up 10 per frame.
            if(this.body.getLinearVelocity().y < -5f) {
                this.rotation -= 6f;
            }
            else {
                this.rotation += 10f;
            }

            // For example, rotation 16 plus 10 is clamped to 20, and a long fall stops at -90.
            this.rotation = MathUtils.clamp(this.rotation, -90f, 20f);
            // 0.0174532924 is pi/180, which converts degrees to the radians Box2D uses.
            this.body.setTransform(bodyPosition, this.rotation * 0.0174532924f);
            TextureRegion frame = (TextureRegion)this.flapAnimation.getKeyFrame(this.stateTime, true);
            // The sprite's pivot sits on the body's centre, so the sprite rotates about the same
            // point as the body.
            batch.draw(frame, pixels.x - this.getOriginX(), pixels.y - this.getOriginY(), this.getOriginX(), this.getOriginY(), frame.getRegionWidth(), frame.getRegionHeight(), 1f, 1f, this.rotation);
        }
        else if(this.crashed) {
            // Crashed: frame 1 of Assets.scoreDigits at the body's x, at a fixed height taken from
            // Assets.title's height minus half the origin x, turned -90 degrees.
            TextureRegion frame = (TextureRegion)Assets.scoreDigits.get(1);
            Vector2 pixels = Positions.toPixels(this.body.getPosition());
            batch.draw(frame, pixels.x - this.getOriginX(), Assets.title.getHeight() - this.getOriginX() / 2f, this.getOriginX(), this.getOriginY(), frame.getRegionWidth(), frame.getRegionHeight(), 1f, 1f, -90f);
        }
        else {
            // Bobs up and down around the start height until the first flap.
            if(!this.bouncing && this.baseY >= this.startPosition.y - 3.2f) {
                this.baseY = this.baseY - 0.35f;
            }
            else {
                this.bouncing = true;
                float currentY = this.baseY;
                if(currentY <= this.startPosition.y + 3.2f) {
                    this.baseY = currentY + 0.35f;
                }
                else {
                    this.bouncing = false;
                }
            }

            TextureRegion frame = (TextureRegion)this.flapAnimation.getKeyFrame(this.stateTime, true);
            batch.draw((TextureRegion)this.flapAnimation.getKeyFrame(this.stateTime, true), this.startPosition.x, this.baseY, this.getOriginX(), this.getOriginY(), frame.getRegionWidth(), frame.getRegionHeight(), 1f, 1f, this.rotation);
        }
    }

    public final void flap() {
        if(!this.started) {
            this.started = true;
            // The first flap starts play and makes the wings beat twice as fast.
            this.flapAnimation.setFrameDuration(0.0714285746f);
        }

        Vector2 pixels = Positions.toPixels(this.body.getPosition());
        // A flap only takes effect while the body is below the height of Assets.background in
        // pixels; above it, the velocity is left unchanged and no sound plays.
        if(pixels.y < Assets.background.getHeight()) {
            // The velocity is set, not added to, so each flap gives the same upward speed of 7
            // however fast the bird was falling.
            this.body.setLinearVelocity(0f, 7f);
            Assets.sfxSwoosh.play();
        }
    }
}
