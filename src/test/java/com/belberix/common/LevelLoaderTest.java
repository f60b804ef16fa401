package com.belberix.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.belberix.common.entity.Entity;
import com.belberix.common.entity.StaticEntity;
import com.belberix.squibble.EntityFactory;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;

/**
 * A level's SVG layer as LevelLoader builds it, with the game's entity factory, and the entities
 * it builds drawn and placed. Graphics mode as PhysicsTest's: Environment loads the native library.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelLoaderTest {

  private static Bitmap solid(int color) {
    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return bitmap;
  }

  @Test
  public void layerWithCommentsBuildsAndItsEntitiesKeepTheirPlaces() throws Exception {
    // the surface's scale for a 480-pixel height
    Environment.LTOD = 1.0f;
    // The comment nodes check that the loader skips them. text is nested in sign, so only sign and
    // crab are layer children.
    String svg = "<g id=\"front\"><!-- signs -->"
        + "<image id=\"sign\" width=\"4\" height=\"4\" transform=\"matrix(1 0 0 1 2 2)\"><!-- its text -->"
        + "<image id=\"text\" width=\"4\" height=\"4\" transform=\"matrix(1 0 0 1 10 10)\"/></image>"
        + "<g id=\"crab\" onclick=\"type:crab\" width=\"4\" height=\"4\" transform=\"matrix(0 1 -1 0 30 30)\"/></g>";
    Element node = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream(svg.getBytes())).getDocumentElement();
    Level level = new Level("test");
    Layer layer = new LevelLoader(level, new EntityFactory()).createVisualLayer(node);
    assertNotNull(layer);
    assertEquals(2, layer.mChildren.length);

    // a static entity draws its children too
    StaticEntity sign = (StaticEntity) level.mEntityIds.get("sign");
    sign.mBitmap = solid(Color.RED);
    ((StaticEntity) level.mEntityIds.get("text")).mBitmap = solid(Color.BLUE);
    Bitmap frame = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
    sign.draw(new Canvas(frame));
    // sign is translated by 2 and 4 wide, so it covers pixel (3,3). text at 10 covers (11,11), so
    // a child draws with its own transform.
    assertEquals(Color.RED, frame.getPixel(3, 3));
    assertEquals(Color.BLUE, frame.getPixel(11, 11));

    // an NPC's matrix, computed again from its state, keeps the level's turn
    Entity crab = (Entity) level.mEntityIds.get("crab");
    float[] loaded = new float[9], computed = new float[9];
    crab.mMatrix.getValues(loaded);
    crab.calcMatrix();
    crab.mMatrix.getValues(computed);
    // The matrix rebuilt from the entity's state must match the loaded one, turn included.
    assertArrayEquals(loaded, computed, 1e-4f);
  }
}
