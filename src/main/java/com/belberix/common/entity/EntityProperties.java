/*
 * Turns a semicolon-separated list of "name: value" pairs into typed fields. The whole string is
 * lowercased first, so names match in any case, and unrecognized names are ignored. Numeric fields
 * stay null unless their property appears, and a repeated name keeps its last value.
 */
package com.belberix.common.entity;

public class EntityProperties {
    public String id;
    public String href;
    public String type;
    public String animationFile;
    public Float collisionRadius;
    public Float collisionWidth;
    public Float collisionHeight;
    public Float parallaxX;
    public Float parallaxY;
    public Float speed;
    public String connections;
    public String path;
    public Integer hurtySides;
    public String childId;

    protected EntityProperties(String id, String href) {
        this.id = id;
        this.href = href;
    }

    public static EntityProperties parse(String id, String href, String properties) {
        // An empty href is stored as null rather than as an empty string.
        EntityProperties result =
            new EntityProperties(id, "".equals(href) ? null : href);

        // Values are lowercased too, so "Type: Enemy; Speed: 2.5" gives type "enemy" and speed
        // 2.5, and file names come out lowercase.
        String[] properties_split = properties.toLowerCase().split(";");
        for(String s : properties_split) {
            // trim & grab all props until we find ':'
            String property = s.trim();
            if("".equals(property)) {
                continue;
            }
            // Only the text between the first and second colon becomes the value, so "path: a:b"
            // yields "a". A name with no colon gets an empty value.
            String[] property_split = property.split(":");
            String name = property_split[0].trim();
            String value = "";

            // note there might not *be* a value here!
            if(property_split.length > 1) {
                value = property_split[1].trim();
            }

            // populate props
            if(name.equals("type")) {
                result.type = value;
            } else if(name.equals("animationfile")) {
                result.animationFile = value;
            } else if(name.equals("collisionradius")) {
                // Float.parseFloat throws NumberFormatException on an empty or non-numeric value,
                // and parse does not catch it; the same holds for every numeric property here.
                result.collisionRadius = Float.parseFloat(value);
            } else if(name.equals("collisionwidth")) {
                result.collisionWidth = Float.parseFloat(value);
            } else if(name.equals("collisionheight")) {
                result.collisionHeight = Float.parseFloat(value);
            } else if(name.equals("parallax_x")) {
                result.parallaxX = Float.parseFloat(value);
            } else if(name.equals("parallax_y")) {
                result.parallaxY = Float.parseFloat(value);
            } else if(name.equals("speed")) {
                result.speed = Float.parseFloat(value);
            } else if(name.equals("connections")) {
                result.connections = value;
            } else if(name.equals("path")) {
                result.path = value;
            } else if(name.equals("hurty_sides")) {
                result.hurtySides = Integer.parseInt(value);
            } else if(name.equals("child_id")) {
                result.childId = value;
            }
        }

        // return populated object
        return result;
    }
}
