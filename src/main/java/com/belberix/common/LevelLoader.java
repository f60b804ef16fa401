package com.belberix.common;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;

import com.belberix.box2d.b2BodyDef;
import com.belberix.box2d.b2BodyType;
import com.belberix.box2d.b2Filter;
import com.belberix.box2d.b2Fixture;
import com.belberix.box2d.b2PolygonShape;
import com.belberix.box2d.b2Vec2;
import com.belberix.common.curve.CurveParser;
import com.belberix.common.curve.PolyCubicBezier;
import com.belberix.common.entity.AnimatedEntity;
import com.belberix.common.entity.Entity;
import com.belberix.common.entity.EntityProperties;
import com.belberix.common.entity.IEntityFactory;
import com.belberix.common.entity.PathEntity;
import com.belberix.common.entity.StaticEntity;
import com.belberix.squibble.TextEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import junit.framework.Assert;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Create a level object by parsing an SVG file 
 *
 */
public class LevelLoader {

	// A constant used for the debug log
	public static final String TAG = "LevelLoader";
	
	/** Regular expression for matrix transforms.  Used when creating entities from SVG files **/
	public static final Pattern MATRIX_DEFINITION = Pattern.compile("matrix\\((.*)\\)", Pattern.CASE_INSENSITIVE);	
	
	
	/** Our level object which will be created by parsing the specified SVG file **/
	protected Level mLevel;

	/** If this optional factory is specified, it will be used to instantiate game-specific Entity types **/
	protected IEntityFactory mFactory;
	
	
	/**
	 * Use this class to compute the minimum (leftmost and topmost) bounds
	 * as we read the child entities inside of a group.  When the group is
	 * established, these values are used as the group's origin.
	 * 
	 */
	public class MinBounds {

		public float left;
		public float top;

		/**
		 * Set up the minimum bounds we have encountered so far.
		 **/
		public MinBounds() {
			// Starting at the largest float lets the first addChild() always win both minimums.
			left = Float.MAX_VALUE;
			top = Float.MAX_VALUE;
		}
		
		/**
		 * A child has been found.  See if it is the leftmost or topmost bounds found
		 * yet, in which case we will set its bounds as our leftmost top bounds.
		 * 
		 * @param x left bounds of the object being tested
		 * @param y top bounds of the object being tested
		 */
		public void addChild(float x, float y) {
			// If no child is ever added, both values stay at Float.MAX_VALUE.
			left = Math.min(left, x);
			top = Math.min(top, y);
		}
		
		/**
		 * Set the leftmost, topmost coordinate in the object we are trying to
		 * group.  The user can use this method to set his top and left bounds
		 * to be anywhere as initialization for the bounds we will find.
		 * 
		 * @param left leftmost bounds
		 * @param topmost topmost bounds
		 */
		public void set(float left, float topmost) {
			this.left = left;
			this.top = topmost;
		}
	}
	
	
	/**
	 * Our constructor.
	 * 
	 * @param level - the level object to set up
	 * @param factory - caller can define this factory to initialize custom Entity subclasses
	 **/
	public LevelLoader(Level level, IEntityFactory factory) {
		mLevel = level;
		mFactory = factory;
	}
	
	
	
	/**
	 * Strip a trailing "_<digits>_" suffix from an id.
	 * 
	 * @param id - a string which may contain a suffix
	 * @return the cleaned up string
	 **/
	protected final static Pattern ID_SUFFIX = Pattern.compile("(.*)_\\d+_");
	/**
	 * Example: "tree_12_" becomes "tree". The whole id must match, so "tree_12" is returned
	 * unchanged.
	 */
	public String cleanId(String id) {
		Matcher matcher = ID_SUFFIX.matcher(id);
		if (matcher.matches()) {
			String clean = matcher.group(1);
			Log.w(TAG, "Cleaned id: " + id + " => " + clean);
			id = clean;
		}
		
		return id;
	}
	
	
	/**
	 * Called for each visual layer after it has been created.  Does nothing
	 * by default; subclasses may override it.
	 * 
	 * @param entity - the layer that was just created
	 **/
	protected void relativize(Entity entity) {
	}
	
	
	/**
	 * Create an entity from an xml node.
	 * 
	 * @param n - the node to instantiate.
	 * @param outBounds - used by parent item to keep track of how big I am
	 * @return the entity created, null on error
	 **/
	protected Entity createEntity(Element n, MinBounds outBounds) {
		
		// Instantiate an Entity with the data stored in XML.  This includes
		// examining the node's attributes to determine any Entity
		// properties and user data description. 
		EntityProperties ep = EntityProperties.parse(cleanId(n.getAttribute("id")),
				n.getAttribute("xlink:href"),
				n.getAttribute("onclick"));
		
		// If this is raw text, skip everything else and handle it specially
		Entity entityOut;
		if (n.getNodeName().equalsIgnoreCase("text")) {
			int fill = Color.BLACK;
			if (n.hasAttribute("fill"))
				fill = Color.parseColor(n.getAttribute("fill"));
			
			float fontSize = 12;
			if (n.hasAttribute("font-size"))
				fontSize = Float.parseFloat(n.getAttribute("font-size"));

			// Assumes a text element always has a child node; an empty text element throws here.
			String text = n.getFirstChild().getNodeValue();
			entityOut = new TextEntity(text, fill, fontSize);
		}
		else {
			// If the user has all the logic for this entity encoded in some
			// other object, use that to create it.
			if (ep.type != null) {
				
				// If the caller never registered a source for creating custom
				// entities, it's an error if we hit one in the XML file.
				if (mFactory == null) {
					Log.e(TAG, "Custom entity creation failed, no factory provided.  Entity type: " + ep.type);
					// A null return stops building the parent as well, and the whole load stops.
					return null;
				}				
				
				entityOut = mFactory.create(ep.type, n);
				
				// The client claims to have an entity associated with this string, but
				// we could not actually create it.
				if (entityOut == null) {
					Log.e(TAG, "Caller-provided factory failed to instantiate: " + ep.type);
					return null;
				}			
			}
		
			// If it is an animated entity we will automatically create the right
			// subclass.
			else if (ep.animationFile != null) {
				entityOut = new AnimatedEntity();
			}
			
			// Regular entity
			else {
				
				// Groups become plain entities, paths become path entities and
				// everything else a static entity.
				if (n.getNodeName().equalsIgnoreCase("g")) {
					entityOut = new Entity();					
				}
				else if (n.getNodeName().equalsIgnoreCase("path")) {
					// Paths keep their curve from the "d" attribute; their position still comes
					// from the transform logic below.
					PolyCubicBezier path = CurveParser.parse(n.getAttribute("d"));
					entityOut = new PathEntity(path);
				}
				else {
					entityOut = new StaticEntity();
				}
			}
		}
		
		// All entities need to have these properties set
		entityOut.mProps = ep;
		entityOut.mWidth  = n.hasAttribute("width")  ? Float.parseFloat(n.getAttribute("width"))  : 0;
		entityOut.mHeight = n.hasAttribute("height") ? Float.parseFloat(n.getAttribute("height")) : 0;
		// Sizes are scaled by LTOD, so every size and position on an entity is in its scaled
		// units.
		entityOut.mWidth *= Environment.LTOD;
		entityOut.mHeight *= Environment.LTOD;
		entityOut.mScaleX = 1.0f;
		entityOut.mScaleY = 1.0f;
		entityOut.mRadians = 0.0f;

		// Read the items that were set up in entity
		boolean setTranslate;
		String matrixDef = n.getAttribute("transform");
		// Priority of placement: a transform matrix first, then "cx"/"cy", otherwise the entity is
		// placed at the top-left of its children.
		if (readMatrix(matrixDef, entityOut.mMatrix)) {
			setTranslate = false;
			
			float[] values = new float[9];
			entityOut.mMatrix.getValues(values);
			// Only the translation is scaled and rounded to whole units; scale and rotation stay
			// as parsed.
			values[Matrix.MTRANS_X] = Math.round(values[Matrix.MTRANS_X] * Environment.LTOD);
			values[Matrix.MTRANS_Y] = Math.round(values[Matrix.MTRANS_Y] * Environment.LTOD);
			entityOut.mMatrix.setValues(values);
			
			Util.Transform t = new Util.Transform();
			Util.parseMatrix(entityOut.mMatrix, t);
			entityOut.mPos.set(t.mPos);
			entityOut.mScaleX = t.mScale.x;
			entityOut.mScaleY = t.mScale.y;
			entityOut.mRadians = t.mRadians;
			
			
			// These are the four corners of the unrotated box. Mapping them through the full
			// matrix lets the parent bounds include rotation and scale.
			float[] outBox = {0, 0, entityOut.mWidth, 0, entityOut.mWidth, entityOut.mHeight, 0, entityOut.mHeight};
			entityOut.mMatrix.mapPoints(outBox);
			for (int i = 0; i < 4; i++)
				outBounds.addChild(outBox[2*i], outBox[2*i + 1]);
		}
		else if (n.hasAttribute("cx")) {
			setTranslate = false;
			
			float x = Float.parseFloat(n.getAttribute("cx")) * Environment.LTOD;
			// Assumes "cy" is present whenever "cx" is.
			float y = Float.parseFloat(n.getAttribute("cy")) * Environment.LTOD;
			entityOut.mPos.set(x, y);
			entityOut.mMatrix.setTranslate(x, y);
			outBounds.addChild(x, y);
		}
		else {
			setTranslate = true;

			entityOut.mMatrix.reset();
			entityOut.mPos.set(0, 0);
			// The origin still takes part in the parent's minimum, so an entity without a position
			// can pull the parent bounds to 0,0.
			outBounds.addChild(0,  0);
		}
		
		// Create the child entities of this node
		NodeList childNodes = n.getChildNodes();
		ArrayList<Entity> childList = new ArrayList<Entity>(childNodes.getLength());
		MinBounds childOutBounds = new MinBounds();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node child = childNodes.item(i);
			// Whitespace text nodes, comments and other non-element nodes are skipped.
			if (child.getNodeType() != Node.ELEMENT_NODE)
				continue;
			
			Entity childEntity = createEntity((Element)child, childOutBounds);
			// Any failed child makes the whole subtree fail instead of being partly built.
			if (childEntity == null)
				return null;
			
			// Register the child entity by its id
			mLevel.mEntityIds.put(cleanId(((Element)child).getAttribute("id")), childEntity);
			childList.add(childEntity);
		}
		
		// Add the children's minimum bounds to our bounds; an entity without its own
		// position is placed at the top-left of its children.
		outBounds.addChild(childOutBounds.left, childOutBounds.top);
		entityOut.mChildren = new Entity[childList.size()];
		entityOut.mChildren = childList.toArray(entityOut.mChildren);
		// With no children, an entity that has no position stays at the origin.
		if (setTranslate && entityOut.mChildren.length > 0) {
			entityOut.mPos.set(childOutBounds.left, childOutBounds.top);
			entityOut.mMatrix.setTranslate(childOutBounds.left, childOutBounds.top);
		}
		
		return entityOut;
	}
	
	
	/**
	 * Create a visual layer (has entities that don't have collisions) from an SVG <g> element.
	 * 
	 * @param layerNode - the node to instantiate.
	 * @return the entity created, null on error
	 **/
	protected Layer createVisualLayer(Element layerNode) {
		
		// Create the new layer
		Layer layer = new Layer();
		layer.mName = cleanId(layerNode.getAttribute("id"));
		layer.mProps = EntityProperties.parse(layer.mName, null, layerNode.getAttribute("onclick"));
		
		// Loop and read all the entities inside this layer
		NodeList entityNodes = layerNode.getChildNodes();
		ArrayList<Entity> childList = new ArrayList<Entity>(entityNodes.getLength());
		MinBounds layerBounds = new MinBounds();
		for (int i = 0; i < entityNodes.getLength(); i++) {
			Node n = entityNodes.item(i);
			if (n.getNodeType() != Node.ELEMENT_NODE)
				continue;
			
			Entity e = createEntity((Element) n, layerBounds);
			if (e == null)
				return null;
			
			mLevel.mEntityIds.put(cleanId(((Element) n).getAttribute("id")), e);
			childList.add(e);
		}
		
		// Set up my children and place the layer at the top-left of its children
		layer.mChildren = new Entity[childList.size()];
		layer.mChildren = childList.toArray(layer.mChildren);
		// With no children, the layer stays at the origin.
		if (layer.mChildren.length > 0) {
			layer.mPos.set(layerBounds.left, layerBounds.top);
			layer.mMatrix.setTranslate(layerBounds.left, layerBounds.top);
		}
		
		return layer;
	}
	

	/**
	 * Load the specified level from the appropriate XML file.  All images needed to
	 * draw this level are stored in an image resource map.  Animations needed to draw
	 * this level are stored in an animation resource map.
	 * 
	 * @param path - the path to the SVG file to load
	 * 
	 */
	public void load(String path) {
		
		Document doc;
		InputStream inputStream;
		
		// Initial setup, opening the asset as an input stream and building a DOM
		// document object model based on that input stream.
		AssetManager assets = Environment.sInstance.mRes.getAssets();
		try {
			inputStream = assets.open(path);
		}
		catch (IOException e) {
			Log.e(TAG, "failed to open level file");
			e.printStackTrace();
			return;
		}
		
		try {
		     DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		     
		     DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
		     
		     doc = documentBuilder.parse(inputStream);
		} 
		catch (ParserConfigurationException e) {
			Log.e(TAG, "failed to build create document builder");
			e.printStackTrace();
			return;
		} 
		catch (SAXException e) {
			Log.e(TAG, "Sax error, failed to create document from level file");
			e.printStackTrace();
			return;
		} 
		catch (IOException e) {
			Log.e(TAG, "IO error, failed to create document from level file");
			e.printStackTrace();
			return;
		}
		finally {
			// We are finished reading the level file
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// The root node contains all the layers, but none of the entities
		Element root = doc.getDocumentElement();
		// This assertion throws on a non-svg root.
		Assert.assertTrue("Root element must be an svg element", root.getNodeName().equalsIgnoreCase("svg"));
		
		
		/*
		 * Set up the game environment.  We will read the surface resolution
		 * from the 'viewBox' attribute of the svg element.  The top layer
		 * of the document will be composed of all the layers.
		 */
		
		// List the appropriate member variables of the level
		String viewBox = root.getAttribute("viewBox");
		String [] tokens = viewBox.split(" ");
		// The viewBox must be four space-separated numbers, "minX minY width height"; only width
		// and height are used.
		mLevel.mWidth = Float.parseFloat(tokens[2]);
		mLevel.mHeight = Float.parseFloat(tokens[3]);		

		// Loop through all the layers and create one Layer object for each
		// of them.  All other items like entities and resources associated
		// with a layer will be set up during this step.
		NodeList levelNodes = root.getChildNodes();
		ArrayList<Layer> layerList = new ArrayList<Layer>(levelNodes.getLength());
		for (int i = 0; i < levelNodes.getLength(); i++) {
			Node node = levelNodes.item(i);
			if (!node.getNodeName().equalsIgnoreCase("g")) {
				if (!node.getNodeName().equalsIgnoreCase("#text"))
					Log.e(TAG, "Skipping irrelevant node: " + node.getNodeName());
				continue;
			}
			Element layerNode = (Element) node;
			
			// Some of these IDs actually represent physics bodies, not
			// entities.  Let's handle those separately and just create
			// the Box2d objects for them.
			String id = cleanId(layerNode.getAttribute("id"));
			if (id.equals("collision")) {
				// The second argument is the layer's category bit. Every collision layer collides
				// only with the player.
				readCollisionLayer(layerNode, Physics.CATEGORY_COLLISION, Physics.MASK_COLLISION);
			}
			else if (id.equals("boundary")) {
				readCollisionLayer(layerNode, Physics.CATEGORY_BOUNDARY, Physics.MASK_BOUNDARY);				
			}
			else if (id.equals("hurty")) {
				readCollisionLayer(layerNode, Physics.CATEGORY_HURTY, Physics.MASK_HURTY);				
			}
			else if (id.equals("exit")) {
				readCollisionLayer(layerNode, Physics.CATEGORY_EXIT, Physics.MASK_EXIT);				
			}
			else {
				Layer layer = createVisualLayer(layerNode);
				// One failed layer stops the load. mLayers stays unset and mLoaded stays false.
				if (layer == null)
					return;
				// Layers are registered under their cleaned name in the same map as entities, so a
				// layer and an entity with the same id overwrite each other.
				mLevel.mEntityIds.put(layer.mName, layer);
				layerList.add(layer);
				
				relativize(layer);
				
			}	
		}
		mLevel.mLayers = new Layer[layerList.size()];
		mLevel.mLayers = layerList.toArray(mLevel.mLayers);
		// Set only once every layer has been built.
		mLevel.mLoaded = true;
	}
	
	
	/**
	 * Read all the collision shapes we need from the current layer.  Add them
	 * to Box2d as collision objects.  Only rectangles are supported.
	 * 
	 * @param layerNode - the layer we want to convert to a collision shape
	 * @param category - the collision category of bodies found in this layer
	 * @param collideWith - all the collision masks whose bodies this layer collides with
	 **/
	protected void readCollisionLayer(Element layerNode, int category, int collideWith) {
		
		Environment e = Environment.sInstance;
		
		NodeList itemNodes = layerNode.getChildNodes();
		
		b2Vec2 bodyPos = new b2Vec2();
		Matrix m = new Matrix();
		
		for (int i = 0; i < itemNodes.getLength(); i++) {
			Node itemNode = itemNodes.item(i);
			if (itemNode.getNodeName().equalsIgnoreCase("rect")) {
				
				// Set up the class that will create the shape that
				// defines the physics body
				Element rectNode = (Element) itemNode;
				float x = 0;
				try {
					// A missing or unparsable x or y defaults to 0. Width and height have no such
					// fallback and throw instead.
					x      = Float.parseFloat(rectNode.getAttribute("x"))      * Environment.LTOP;
				}
				catch (NumberFormatException ignore) {}
				float y = 0;
				try {
					y      = Float.parseFloat(rectNode.getAttribute("y"))      * Environment.LTOP;
				}
				catch (NumberFormatException ignore) {}
				// The scale here is fixed at LTOP rather than LTOD. Example: a 160-wide rect
				// becomes half-width 1.0.
				float width    = Float.parseFloat(rectNode.getAttribute("width")) / 2 * Environment.LTOP;
				float height   = Float.parseFloat(rectNode.getAttribute("height")) / 2 * Environment.LTOP;
				b2Vec2 centerWorld = new b2Vec2();
				// The box is centred at its half extents from the body position, so the corner
				// given by x/y stays at the body origin.
				centerWorld.Set(width, height);
				b2PolygonShape polyshape = new b2PolygonShape();
				
				// Read the corner and rotation angle of the rectangle (in Android
				// screen coordinates, where y is downward).  Create a body
				// definition based on this
				b2BodyDef bodyDef = new b2BodyDef();
				bodyDef.setType(b2BodyType.b2_staticBody);	
				bodyPos.Set(x, y);
				bodyDef.setPosition(bodyPos);
				
				Util.Transform t = new Util.Transform();				
				String transform = rectNode.getAttribute("transform");
				if (transform != null && readMatrix(transform, m)) {
					Util.parseMatrix(m, t);
					// The angle is negated to account for Android's downward y axis.
					t.mRadians = -t.mRadians;
				}
				// When there is no usable transform, the angle stays at Util.Transform's default.
				polyshape.SetAsBox(width, height, centerWorld, t.mRadians);
				
				// Create the box2d object
				BodyHolder body = e.mPhysics.createBody(mLevel, bodyDef, category);
				b2Filter filter = new b2Filter();
				filter.setCategoryBits(category);
				filter.setMaskBits(collideWith);  // TODO: Read this from the xml file
				b2Fixture f = body.mBody.CreateFixture(polyshape, 0.0f);
				f.SetFilterData(filter);
				f.SetRestitution(Constants.LEVEL_RESTITUTION);
				f.SetFriction(Constants.LEVEL_FRICTION);
				
			}
			else if (itemNode.getNodeName().equalsIgnoreCase("polygon")) {
				// Polygons are rejected outright by a failing assertion.
				Assert.assertTrue("Found a 'polygon' in on of the collision layers - use 'rect' instead", false);
			}
			else if (itemNode.getNodeName().equalsIgnoreCase("#text")) {
				continue;
			}			
			else {
				Log.e(TAG, "Skipping irrelevant collision node: " + itemNode.getNodeName());
			}
		}
	}


	/**
	 * Parse a possible transform and initialize an instance of Matrix.
	 * 
	 * @param matrixDef - an attribute of the entity representing a
	 * matrix transformation.
	 * @param out - the matrix that will be initialized
	 * @return false if the matrix string failed to parse
	 **/
	protected boolean readMatrix(String matrixDef, Matrix out) {
		Matcher matcher = MATRIX_DEFINITION.matcher(matrixDef);
		if (matcher.matches()) {
			// Parameters must be separated by single spaces; a comma-separated or padded list
			// makes the parse throw.
			String [] params = matcher.group(1).split(" ");
			// The SVG "a b c d e f" order is rearranged into Android's row-major 3x3 order [a c e;
			// b d f; 0 0 1]. The translations e and f are rounded.
			float[] values = {Float.parseFloat(params[0]),
					Float.parseFloat(params[2]),
					Math.round(Float.parseFloat(params[4])),
					Float.parseFloat(params[1]),
					Float.parseFloat(params[3]),
					Math.round(Float.parseFloat(params[5])),
					0, 0, 1};
			out.setValues(values);
			return true;
		}
		else
			return false;
	}	
}
