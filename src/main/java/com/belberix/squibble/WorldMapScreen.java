package com.belberix.squibble;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.KeyEvent;

import com.belberix.common.Environment;
import com.belberix.common.Globals;
import com.belberix.common.InputEvent;
import com.belberix.common.Level;
import com.belberix.common.LevelLoader;
import com.belberix.common.MusicTrack;
import com.belberix.common.TextFile;
import com.belberix.common.Util;
import com.belberix.common.Vector2;

import java.util.HashMap;

public class WorldMapScreen extends Screen {
    public static final String TAG = "WorldMapScreen";
    //name of the main world map level
    public static final String DEFAULT_SCREEN = "world_map";
    //map of each world map level to its first level
    public static final HashMap sFirstLevel = TextFile.asMap("first_levels.txt", false);
    public static final String LAST_LEVEL = "dock_5";

    public Level mLevel;
    public WorldMapGraph mGraph;
    public WorldMapPlayer mPlayer;
    public WorldMapHud mHud;
    protected final Vector2 mTapDownLocation = new Vector2();
    protected Object mTapDownTarget;
    protected final Vector2 mDragAnchor = new Vector2();
    protected final Vector2 mCameraTarget = new Vector2();
    public MuteEntity mMute;
    public ButtonEntity mBonusForward;
    public ButtonEntity mBonusBack;
    protected boolean mIsBonusScreen;
    protected boolean mShowUpsell;

    @Override
    public void destroy() {
        super.destroy();
        if (mLevel != null) {
            mLevel.destroy();
        }
    }

    @Override
    public void draw(Canvas pCanvas) {
        final Environment env = Environment.sInstance;

        // Background is part of level - but level is rendered using the camera
        pCanvas.save();
        pCanvas.concat(env.mCamera.mView);
        int layers = env.mLevel.mLayers.length;
        for (int i = 0; i < layers; ++i) {
            env.mLevel.mLayers[i].draw(pCanvas);
        }
        pCanvas.restore();
    }

    @Override
    public void init() {
        final Environment env = Environment.sInstance;
        Profile activeProfile = (Profile) ProfileManager.instance().getProfile();
        mLevel = new Level(DEFAULT_SCREEN);
        env.mLevel = mLevel;
        // Any level name other than the main map marks this as a bonus map.
        mIsBonusScreen = !DEFAULT_SCREEN.equals(Screen.sSharedArgs3);

        LevelLoader loader = new LevelLoader(mLevel, new EntityFactory());
        loader.load(Screen.sSharedArgs3 + ".svg");
        if (!mLevel.mLoaded) {
            Log.e(TAG, "Level load failed");
        }
        mMute = (MuteEntity) mLevel.mEntityIds.get("mute");
        mBonusForward = (ButtonEntity) mLevel.mEntityIds.get("bonus_button_forward");
        mBonusBack = (ButtonEntity) mLevel.mEntityIds.get("bonus_button_back");

        // We initialize the level some more because it will set up the parallax
        mGraph = new WorldMapGraph();
        // Set before mLevel.init() so nodes initialised by the level can register with this graph.
        WorldMapNode.sOwnerGraph = mGraph;
        mLevel.init();

        // Start music unless the theme is already playing
        if (!(env.mGame.mMusic.getState() == MusicTrack.STATE_PLAYING &&
                        Game.MUSIC_THEME.equalsIgnoreCase(env.mGame.mMusic.getFilePath()))) {
            env.mGame.mMusic.init(Game.MUSIC_THEME);
            env.mGame.mMusic.start();
        }

        WorldMapNode head = (WorldMapNode) mLevel.mEntityIds.get(sFirstLevel.get(Screen.sSharedArgs3));
        mGraph.init(head);

        // Set all bonus level nodes to active state
        // Make all connected nodes active as well
        java.util.Iterator<String> iBonusLevels = Globals.sBonusLevels.iterator();
        while (iBonusLevels.hasNext()) {
            WorldMapNode node = (WorldMapNode) mLevel.mEntityIds.get(iBonusLevels.next());
            if (node != null) {
                // Bonus nodes are unlocked before visited nodes are set complete, so a visited
                // bonus level ends up complete.
                node.setState(WorldMapNode.STATE_UNLOCKED);
                node.unlockChildren();
            }
        }

        // Set visited node states
        java.util.Iterator<String> iVisited = activeProfile.mLevels.keySet().iterator();
        while (iVisited.hasNext()) {
            final WorldMapNode node = (WorldMapNode) mLevel.mEntityIds.get(iVisited.next());
            if (node != null) {
                node.setState(WorldMapNode.STATE_COMPLETE);
            }
        }

        // Determine where to put pop
        mPlayer = (WorldMapPlayer) mLevel.mEntityIds.get("player");
        mPlayer.setGraph(mGraph);
        mHud = (WorldMapHud) mLevel.mEntityIds.get("hud");
        mPlayer.setHud(mHud);
        WorldMapNode startPos = head;
        // If we've got a passed node, choose that
        if (Screen.sSharedArgs != null) {
            WorldMapNode node = (WorldMapNode) mLevel.mEntityIds.get(Screen.sSharedArgs);
            if (node != null) {
                startPos = node;
            }
        }
        mPlayer.setPosition(startPos);

        // Determine if we're moving to a target
        mShowUpsell = false;
        if (Screen.sSharedArgs2 != null) {
            WorldMapNode node = (WorldMapNode) mLevel.mEntityIds.get(Screen.sSharedArgs2);
            int forwardConnection = 0;
            int targetIndex = 0;
            // Counts connections that are not reversed, stopping at two. targetIndex keeps the
            // only one when exactly one exists.
            for (int i = 0; i < node.mConnectionList.length; ++i) {
                if (!node.mPaths[i].mPathReverse) {
                    if (++forwardConnection > 1)
                        break;
                    targetIndex = i;
                }
            }
            // Cleared so the move-on step runs only once for the passed node.
            Screen.sSharedArgs2 = null;

            // Only move on if there is exactly one forward connection
            if (forwardConnection == 1) {
                // If the next level is not included, the upsell is shown instead, from update() so
                // the screen change is not made during init.
                if (!Globals.isLevelIncluded(((WorldMapNode) WorldMapNode.sOwnerGraph.mNodes.get(node.mConnectionList[targetIndex])).mProps.id)) {
                    Log.d(TAG, "Demo complete, scheduling launch of upsell");
                    mShowUpsell = true;
                } else {
                    // If this node isn't active, then we need to wait for a tap even to load the level
                    // If it is active, then we can just quickly travel there right now.
                    node = (WorldMapNode) WorldMapNode.sOwnerGraph.mNodes.get(node.mConnectionList[targetIndex]);
                    // Auto-travel happens only to an unlocked node. In any other state the player
                    // stays put until tapped.
                    if (node.getState() == WorldMapNode.STATE_UNLOCKED) {
                        mPlayer.setTarget(node);
                    }
                }
            }
        }

        // Position the camera at pop's current position
        mCameraTarget.set(mPlayer.mPos);
        env.mCamera.move(mCameraTarget);
        env.mCamera.setTarget(mCameraTarget);
        env.mCamera.calculateMatrices();

        //show ad
        env.showAd(10000);
    }

    protected final RectF mTemp = new RectF();
    protected final Matrix mButtonInv = new Matrix();
    protected final float[] mPoint = new float[2];
    protected final Paint mDefaultPaint = new Paint();

    @Override
    public void onInputEvent(InputEvent pEvent) {
        if (pEvent.mEventType != InputEvent.EVENT_TYPE_TOUCH) {
            if (pEvent.mAction == InputEvent.KEY_ACTION_DOWN && pEvent.mKeyCode == KeyEvent.KEYCODE_BACK) {
                Environment.sInstance.mGame.changeScreen(Game.SCREEN_MENU);
            }
            return;
        }
        final Environment env = Environment.sInstance;

        mPoint[0] = pEvent.mPos.x;
        mPoint[1] = pEvent.mPos.y;
        // Screen coordinates are mapped into level space for hit tests against world objects. HUD
        // and mute tests keep the raw screen position.
        env.mCamera.mViewInv.mapPoints(mPoint);
        final float x = mPoint[0];
        final float y = mPoint[1];

        if (pEvent.mAction == InputEvent.TOUCH_ACTION_MOVE) {
            // Handle drag movement
            final float dx = pEvent.mPos.x - mDragAnchor.x;
            final float dy = pEvent.mPos.y - mDragAnchor.y;
            // Dragging moves the camera against the finger, so the map follows the finger.
            mCameraTarget.x -= dx;
            mCameraTarget.y -= dy;
            mDragAnchor.set(pEvent.mPos);
            // 1444 is 38 squared. A drag further than 38 pixels from touch-down cancels the
            // pending tap, so the release does not trigger it.
            if (Vector2.distanceSq(mTapDownLocation, pEvent.mPos) > 1444.0f) {
                mTapDownTarget = null;
            }
        } else if (pEvent.mAction == InputEvent.TOUCH_ACTION_DOWN) {
            // Store drag anchor
            mDragAnchor.set(pEvent.mPos);
            if (mHud.checkPlayTap(pEvent.mPos.x, pEvent.mPos.y)) {
                // Store level name, clear attempts, and launch it
                WorldMapNode node = mHud.getData();
                Screen.sSharedArgs = new String(node.mProps.id);
                GameScreen.sLevelAttempts = 0;
                env.mGame.pushScreen(Game.SCREEN_GAME);
                // Only the main map's first level skips the ad and gets the how-to pushed first;
                // every other level shows an ad.
                if (mIsBonusScreen || !node.mProps.id.equals(sFirstLevel.get(DEFAULT_SCREEN))) {
                    env.showAd(10000);
                } else {
                    env.mGame.pushScreen(Game.SCREEN_HOW_TO);
                }
                env.mGame.nextScreen();
            } else if (mMute.checkTap(pEvent.mPos.x, pEvent.mPos.y)) {
                mMute.toggle();
            } else if ((mBonusForward != null) && mBonusForward.checkTap(x, y)) {
                mTapDownTarget = mBonusForward;
                mTapDownLocation.set(pEvent.mPos);
            } else if ((mBonusBack != null) && mBonusBack.checkTap(x, y)) {
                mTapDownTarget = mBonusBack;
                mTapDownLocation.set(pEvent.mPos);
            } else {
                // Check tap on a node
                mTapDownTarget = mGraph.checkTap(x, y);
                mTapDownLocation.set(pEvent.mPos);
            }
        } else if (pEvent.mAction == InputEvent.TOUCH_ACTION_UP) {
            // A target acts only when the release still hits the object that was touched down.
            if (mTapDownTarget != null) {
                if (mTapDownTarget instanceof ButtonEntity) {
                    if ((mBonusForward != null) && mBonusForward.checkTap(x, y)) {
                        // Switch to free mode
                        Globals.freeMode();
                        Screen.sSharedArgs3 = mBonusForward.mProps.connections;
                        env.mGame.changeScreen(Game.SCREEN_WORLD_MAP);
                    } else if ((mBonusBack != null) && mBonusBack.checkTap(x, y)) {
                        Screen.sSharedArgs3 = mBonusBack.mProps.connections;
                        env.mGame.changeScreen(Game.SCREEN_WORLD_MAP);
                    }
                } else if (mTapDownTarget instanceof WorldMapNode) {
                    WorldMapNode node = mGraph.checkTap(x, y);
                    if ((node != null) && (node == mTapDownTarget)) {
                        // Switch to free mode
                        Globals.freeMode();
                        // Locked nodes cannot be travelled to.
                        if (node.getState() != WorldMapNode.STATE_LOCKED) {
                            mPlayer.setTarget(node);
                            System.gc();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onMutedChanged(boolean muted) {
        super.onMutedChanged(muted);
        mMute.onMutedChanged(muted);
    }

    @Override
    public void update(float pDelta) {
        final Environment env = Environment.sInstance;
        if (mShowUpsell) {
            env.mGame.changeScreen(Game.SCREEN_UPSELL, 1.0f);
            mShowUpsell = false;
        }

        // Update camera to be within the level bounds
        if (mPlayer.mInMotion) {
            mCameraTarget.set(mPlayer.mPos);
        }
        final float minX = env.mScreenWidth / 2.0f;
        // The bounds keep the view inside the level. If the level is smaller than the screen, min
        // is greater than max and the result depends on Util.clamp.
        final float maxX = env.mLevel.mWidth * Environment.LTOD - env.mScreenWidth / 2.0f;
        final float minY = env.mScreenHeight / 2.0f;
        final float maxY = env.mLevel.mHeight * Environment.LTOD - env.mScreenHeight / 2.0f;
        mCameraTarget.x = Util.clamp(mCameraTarget.x, minX, maxX);
        mCameraTarget.y = Util.clamp(mCameraTarget.y, minY, maxY);

        // Do camera update
        env.mCamera.setTarget(mCameraTarget);
        env.mCamera.update(pDelta);

        // Update all the layers
        int layerCount = env.mLevel.mLayers.length;
        for (int i = 0; i < layerCount; ++i) {
            env.mLevel.mLayers[i].update(pDelta);
        }
    }
}
