package com.belberix.squibble;

import android.graphics.Canvas;
import android.util.Log;

import com.belberix.common.Deque;
import com.belberix.common.Environment;
import com.belberix.common.Util;
import com.belberix.common.entity.Entity;
import com.belberix.common.resource.Animation;
import com.belberix.common.resource.AnimationState;
import com.belberix.common.tween.ITweenCompleteListener;
import com.belberix.common.tween.Tween;

import junit.framework.Assert;

public class WorldMapPlayer extends Entity implements ITweenCompleteListener {
    public static final String TAG = "WorldMapPlayer";

    protected AnimationState mAnimState;
    protected WorldMapGraph mGraph;
    protected WorldMapHud mHud;
    /**
     * Current path of nodes
     */
    protected Deque mPath;
    /**
     * Current progress along the path from node 0 to node N, 0 = start, 1 = end (our target node)
     */
    protected float mProgress;
    /**
     * Distance along the current path
     */
    protected float mPathLength;
    /**
     * Tween of progress
     */
    protected final Tween mProgressTween = new Tween(this, null);
    /**
     * Our current location, which is on the path (used for corrections)
     */
    protected final Location mLocation = new Location();
    /**
     * Are we currently moving to a target?
     */
    protected boolean mInMotion;

    /**
     * Distance to travel per second
     */
    protected static final float MOVE_SPEED = 210.0f;
    /**
     * Name of default animation state
     */
    protected static final String ANIM_IDLE = "idle";
    /**
     * Is a path equivalent to 1 if within this much
     */
    protected static final float EPSILON = 0.001f;

    /**
     * Player location between 2 nodes
     */
    public class Location {
        /**
         * First node if in between 2 nodes, otherwise where we are on a node
         */
        public WorldMapNode mNode1;
        /**
         * Second node if in between 2 nodes, or our next path to go to if we're at node1
         */
        public WorldMapNode mNode2;
        /**
         * Path object if in between 2 nodes
         */
        public WorldMapPath mPath;
        /**
         * Location along the path (0-1)
         */
        public float mPathProgress;
        /**
         * Is our path backwards wrt our node1/2?
         * (Paths are assumed to contain the node 0 -> node 1 always)
         */
        public boolean mBackwards;
    }

    @Override
    public void draw(Canvas pCanvas) {
        pCanvas.drawBitmap(mAnimState.mCurrent, mPos.x - mWidth / 2.0f, mPos.y - mHeight / 2.0f, null);
    }

    /**
     * Figure out what node we're currently standing on
     */
    protected void findLocation() {
        // Progress is a fraction of the whole path, so it is turned back into a distance and
        // walked off one segment at a time until the segment holding it is found.
        mLocation.mNode1 = (WorldMapNode) mPath.get(0);
        float remaining = mPathLength * mProgress;
        if (mPath.getSize() > 1) {
            // We're standing on a path
            for (int i = 1; i < mPath.getSize(); ++i) {
                mLocation.mNode2 = (WorldMapNode) mPath.get(i);
                Assert.assertTrue(mLocation.mNode1 != mLocation.mNode2);
                final float dist = getDistance(i - 1, i);
                // The second test lets the last segment claim a remainder up to EPSILON past its
                // end, so float error at progress 1 never falls off the path.
                if (dist > remaining || (i == mPath.getSize() - 1 && remaining < (dist + EPSILON))) {
                    // It's this node1->node2 path
                    final int index = mLocation.mNode1.findConnection(mLocation.mNode2.mNodeIndex);
                    Assert.assertTrue(index != -1);
                    mLocation.mPath = mLocation.mNode1.mPaths[index].mPath;
                    // Clamped because the last-segment tolerance can push the ratio slightly above
                    // 1.
                    mLocation.mPathProgress = Util.clamp(remaining / dist, 0, 1);
                    mLocation.mBackwards = mLocation.mNode1.mPaths[index].mPathReverse;
                    return;
                } else {
                    remaining -= dist;
                    mLocation.mNode1 = mLocation.mNode2;
                }
            }
            // Reached only when no segment holds the remaining distance, meaning progress and path
            // length disagree.
            Assert.assertTrue("Could not find out location on our current path", false);
        } else {
            // We're standing on a node
            if (mLocation.mNode1.mConnectionList.length > 0) {
                // On a single node the first connection is chosen as the location's path, at
                // progress 0, so update() still has a curve to place the player on.
                mLocation.mNode2 = (WorldMapNode) mGraph.mNodes.get(mLocation.mNode1.mConnectionList[0]);
                mLocation.mPath = mLocation.mNode1.mPaths[0].mPath;
                mLocation.mPathProgress = 0.0f;
                mLocation.mBackwards = mLocation.mNode1.mPaths[0].mPathReverse;
            } else {
                // No connections
                mLocation.mNode2 = null;
                mLocation.mPath = null;
                mLocation.mPathProgress = 0.0f;
                mLocation.mBackwards = false;
            }
        }
    }

    /**
     * Get the distance between two nodes on our current path
     *
     * @param index1 Index of first node
     * @param index2 Index of second node
     * @return Magnitude of distance
     */
    protected float getDistance(int index1, int index2) {
        return getDistance((WorldMapNode) mPath.get(index1), (WorldMapNode) mPath.get(index2));
    }

    /**
     * Get the distance between two nodes
     *
     * @param node1 First node
     * @param node2 Second node
     * @return Magnitude of distance
     */
    protected float getDistance(WorldMapNode node1, WorldMapNode node2) {
        if (node1 == node2)
            return 0.0f;
        // Both nodes must be directly connected; consecutive path entries always are, since they
        // come from the graph's path search.
        int connection = node1.findConnection(node2.mNodeIndex);
        Assert.assertTrue(connection != -1);
        return node1.mPaths[connection].mPath.getLength();
    }

    /**
     * Initialize animation state
     */
    @Override
    public void init() {
        // Assume we've got a game set up at this point
        final Environment env = Environment.sInstance;

        mAnimState = new AnimationState(
                (Animation) env.mLevel.mAnims.get(
                        env.mLevel.mAnims.load("common/squibble/anim.def")));
        mAnimState.setTrack(ANIM_IDLE);
    }

    /**
     * Set the graph that this player lives on
     *
     * @param graph Graph to use
     */
    public void setGraph(WorldMapGraph graph) {
        mGraph = graph;
        // Sized to the node count because a path visits each node at most once.
        mPath = new Deque(mGraph.mNodes.size());
    }

    /**
     * Set our HUD that we update with the node we're standing on
     *
     * @param hud Hud to use
     */
    public void setHud(WorldMapHud hud) {
        mHud = hud;
    }

    /**
     * Instantly snap to a node (no path), after a path has been completed
     *
     * @param node Node to go to
     */
    public void setPosition(WorldMapNode node) {
        mPath.empty();
        mPath.push_back(node);
        mPathLength = 0;
        mProgress = 0.0f;
        if (node.mPaths.length > 0) {
            // A reversed path stores this node at its end, so the curve is sampled at 1 to land on
            // the node.
            float t = node.mPaths[0].mPathReverse ? 1.0f : 0.0f;
            node.mPaths[0].mPath.mCurve.evaluate(t, mPos);
        } else {
            mPos.set(node.mPos.x + node.mWidth / 2.0f, node.mPos.y + node.mHeight / 2.0f);
        }
        // Curve and node positions are in level units and are scaled to display units here, as
        // update() does.
        mPos.multiply(Environment.LTOD);
        mHud.setData(node);
    }

    /**
     * Set the target that we're moving toward
     *
     * @param node Node to set as target
     */
    public void setTarget(WorldMapNode node) {
        // Cleared first so a target that is ignored or unreachable leaves the HUD active.
        mInMotion = false;
        Log.d(TAG, "New target set: " + node.mProps.id);

        // Figure out where we are and where we want to go
        findLocation();

        // If mNode2 is null we're on a single node with no paths
        if (mLocation.mNode2 == null) {
            Log.d(TAG, "Isolated node, ignoring tap");
        } else {
            Log.d(TAG, "Location is: " + mLocation.mNode1.mProps.id + ", " + mLocation.mNode2.mProps.id + ", " +
                            "local progress = " + mLocation.mPathProgress);

            // Ignore if we tapped on the spot we're standing on
            if (!((node == mLocation.mNode1 && mLocation.mPathProgress == 0.0f) ||
                    (node == mLocation.mNode2 && mLocation.mPathProgress == 1.0f))) {
                // The search always starts from mNode1, even when the player is partway along
                // toward mNode2, so the lines below correct for the offset.
                if (mGraph.findPath(mLocation.mNode1, node, mPath)) {
                    // Calculate path length
                    mPathLength = 0;
                    for (int i = 1; i < mPath.getSize(); ++i) {
                        mPathLength += getDistance(i - 1, i);
                    }
                    mProgress = 0.0f;

                    // Now we need to correct our path because we might not be moving toward the
                    // 'true' destination due to the fact that our location is currently in between
                    // 2 nodes.  If our next target is the other node, that's a special case.
                    if (mPath.getSize() > 1 && mPath.get(1) == mLocation.mNode2) {
                        // Skip ahead, progress is our current location on that path compared to the
                        // total path
                        mProgress += (mLocation.mPathProgress * mLocation.mPath.getLength()) / mPathLength;
                        findLocation();
                        Log.d(TAG, "case1, Corrected location is: " + mLocation.mNode1.mProps.id + ", " + mLocation.mNode2.mProps.id + ", " +
                                        "local progress = " + mLocation.mPathProgress);
                    } else {
                        // First node is next, and it isn't our current node
                        // Add the distance from this node to our next node to the path's length
                        // n1 --------*----> n2
                        mPath.push_front(mLocation.mNode2);
                        mPathLength += mLocation.mPath.getLength();

                        // Now we calculate progress based on the first node, which is actually
                        // this current node
                        mProgress += ((1.0f - mLocation.mPathProgress) * mLocation.mPath.getLength()) / mPathLength;
                        findLocation();
                        Log.d(TAG, "case2, Corrected location is: " + mLocation.mNode1.mProps.id + ", " + mLocation.mNode2.mProps.id + ", " +
                                        "local progress = " + mLocation.mPathProgress);
                    }

                    Log.d(TAG, "Found a path!");
                    for (int i = 0; i < mPath.getSize(); ++i) {
                        Log.d(TAG, "NODE " + ((WorldMapNode) mPath.get(i)).mProps.id);
                    }
                    Log.d(TAG, "Absolute progress = " + mProgress);

                    // Make the target whatever's left over from our progress to 1
                    // But only if we're actually going to move
                    if (1.0f - mProgress > 0.0f) {
                        // Duration is the distance left divided by MOVE_SPEED. Example: progress
                        // 0.5 on a 420 path gives 210/210 = 1 second.
                        mProgressTween.init(mProgress, 1.0f, (1.0f - mProgress) * mPathLength / MOVE_SPEED);
                        mInMotion = true;
                    }
                } else {
                    Log.e(TAG, "Failed to find path to node");
                }
                mHud.setActive(!mInMotion);
            }
        }
    }

    @Override
    public void tweenComplete(Object obj) {
        mInMotion = false;
        mHud.setActive(true);
        findLocation();
        Log.d(TAG, "Arrived at target, current location is: " + mLocation.mNode1.mProps.id + ", " + mLocation.mNode2.mProps.id + ", local progress = " + mLocation.mPathProgress);
        // If we're essentially at the 'next' node, set us there instead
        if (1.0f - mLocation.mPathProgress < EPSILON) {
            setPosition(mLocation.mNode2);
        }
    }

    @Override
    public void update(float pDelta) {
        mAnimState.update(pDelta);
        if (!mProgressTween.isDone()) {
            mProgressTween.update(pDelta);

            // Set absolute progress using our tween as it moves
            mProgress = mProgressTween.mValue;
        }

        // Update our current location along the path
        findLocation();
        if (mLocation.mPath != null) {
            // Standing in between 2 nodes
            float percent = mLocation.mBackwards ? 1.0f - mLocation.mPathProgress : mLocation.mPathProgress;
            mLocation.mPath.mCurve.evaluate(percent, mPos);
        } else {
            // Standing on a node
            mPos.set(mLocation.mNode1.mPos.x + mLocation.mNode1.mWidth / 2.0f, mLocation.mNode1.mPos.y + mLocation.mNode1.mHeight / 2.0f);
        }
        mPos.multiply(Environment.LTOD);
    }
}
