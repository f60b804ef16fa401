/*
 * Turns a level's class id into a freshly constructed Entity of the matching type; create itself
 * never calls init on the result. The ids are compared exactly and in order, so matching is
 * case-sensitive. An id with no branch makes create return null. Only the map_path branch reads
 * the XML element, parsing its d attribute into a curve for the path entity.
 */
package com.belberix.squibble;

import com.belberix.common.curve.CurveParser;
import com.belberix.common.curve.PolyCubicBezier;
import com.belberix.common.entity.AnimatedEntity;
import com.belberix.common.entity.Entity;
import com.belberix.common.entity.IEntityFactory;
import com.belberix.squibble.npcs.Crab;
import com.belberix.squibble.npcs.Dragonfly;
import com.belberix.squibble.npcs.HedgeHog;
import com.belberix.squibble.npcs.Lizard;
import com.belberix.squibble.npcs.Parrot;
import com.belberix.squibble.npcs.Rat;
import com.belberix.squibble.npcs.Seagull;
import com.belberix.squibble.npcs.Spider;
import com.belberix.squibble.npcs.Vulture;
import com.belberix.squibble.npcs.Wasp;

import org.w3c.dom.Element;

public class EntityFactory implements IEntityFactory {

    /**
     * classId must be non-null, because equals is called on it. elem is read only for map_path, so
     * it may be null for any other id.
     */
    public Entity create(final String classId, final Element elem) {

        Entity entity = null;
        
        if (classId.equals("item")) {
            entity = new ItemEntity();
        }
        else if (classId.equals("animation")) {
            // The generic animation id maps to the shared AnimatedEntity from the common package
            // rather than to a squibble type.
            entity = new AnimatedEntity();
        }
        else if (classId.equals("player")) {
            entity = new Player();
        }
        else if (classId.equals("map_player")) {
            entity = new WorldMapPlayer();
        }
        else if (classId.equals("camera")) {
            entity = new CameraPositionEntity();
        }
        else if (classId.equals("map_node")) {
            entity = new WorldMapNode();
        }
        else if (classId.equals("map_path")) {
            // The curve is parsed before the entity is built, so WorldMapPath receives a ready
            // PolyCubicBezier through its constructor.
            PolyCubicBezier path = CurveParser.parse(elem.getAttribute("d"));
            entity = new WorldMapPath(path);
        }
        else if (classId.equals("map_hud")) {
            entity = new WorldMapHud();
        }
        else if (classId.equals("mute")) {
            entity = new MuteEntity();
        }
        else if (classId.equals("back")) {
            entity = new BackEntity();
        }
        else if (classId.equals("player_select_panel")) {
            entity = new PlayerSelectPanel();            
        }
        else if (classId.equals("skill_select_panel")) {
            entity = new SkillSelectPanel();
        }
        else if (classId.equals("main_button_panel")) {
            entity = new MainButtonPanel();
        }
        else if (classId.equals("button")) {
            entity = new ButtonEntity();
        }
        else if (classId.equals("hidable")) {
            entity = new HidableEntity();
        }
        else if (classId.equals("position")) {
            entity = new PositionEntity();
        }
        else if (classId.equals("wasp")) {
            entity = new Wasp();
        }
        else if (classId.equals("spider")) {
            entity = new Spider();
        }
        else if (classId.equals("hedgehog")) {
            entity = new HedgeHog();
        }
        else if (classId.equals("parrot")) {
            entity = new Parrot();
        }
        else if (classId.equals("crab")) {
            entity = new Crab();
        }
        else if (classId.equals("dragonfly")) {
            entity = new Dragonfly();
        }
        else if (classId.equals("rat")) {
            entity = new Rat();
        }
        else if (classId.equals("seagull")) {
            entity = new Seagull();
        }
        else if (classId.equals("lizard")) {
            entity = new Lizard();
        }
        else if (classId.equals("vulture")) {
            entity = new Vulture();
        }
        else if (classId.equals("platform")) {
        	entity = new Platform();
        }
        
        // A null result means the id was not recognised, so callers must check for it before using
        // the entity.
        return entity;
    }
}
