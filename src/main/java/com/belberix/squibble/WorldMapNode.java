/*
 * A level marker on the world map: an animated entity whose state (locked, unlocked or complete)
 * picks its animation track and spreads along its connections. init registers the node with the
 * shared static graph, which assigns its index. resolveConnections parses the level's connection
 * list into forward links on this node and reversed links on the far node. finalizeConnections
 * then turns the temporary lists into parallel arrays used by pathfinding and state changes.
 * Completing a node unlocks the nodes its forward paths lead to and enables those paths, while
 * locking a node locks every neighbour and disables every path.
 */
package com.belberix.squibble;

import android.graphics.Canvas;

import com.belberix.common.Environment;
import com.belberix.common.Globals;
import com.belberix.common.entity.AnimatedEntity;

import java.util.ArrayList;

import junit.framework.Assert;

//=================================================================================
public class WorldMapNode extends AnimatedEntity
{
	/**
	 * Distance limit for the graph's tap check, squared below so the check needs no square root.
	 */
	public static final float TAP_RADIUS = 38.0f;
	public static final float TAP_RADIUS_SQ = TAP_RADIUS * TAP_RADIUS;
	
	public static final int STATE_LOCKED = 0;
	public static final int STATE_UNLOCKED = 1;  // Up next
	public static final int STATE_COMPLETE = 2;
	
	//=================================================================================
	public static class Connection
	{
		public WorldMapPath mPath;
		/**
		 * True on the node named as the target in the connection string, where the same path runs
		 * backwards from this end.
		 */
		public boolean mPathReverse;
		
		public Connection( String pathName, boolean pathReverse )
		{
			mPath = (WorldMapPath)Environment.sInstance.mLevel.mEntityIds.get( pathName );
			mPathReverse = pathReverse;
		}
	}
	
	/**
	 * Graph that every node registers with; it must be set before any node's init runs.
	 */
	public static WorldMapGraph sOwnerGraph;
	
	public int mNodeIndex;
	public int mState;
	
	/**
	 * Neighbour indices parallel to mPaths, so entry i is reached over the path in mPaths[i].
	 */
	public int[] mConnectionList;
	public Connection [] mPaths;	
	/**
	 * These lists hold connections until finalizeConnections sets them to null, after which
	 * addConnection can no longer be used.
	 */
	protected ArrayList mTempConnectionList;
	protected ArrayList mTempPaths;			
	
	//=================================================================================
	public void addConnection( int nodeIndex, Connection connection )
	{		
		mTempConnectionList.add( nodeIndex );
		mTempPaths.add( connection );
	}
	
	//=================================================================================
	public void resolveConnections()
	{
		Environment env = Environment.sInstance;
		
		// Connections are comma-separated pairs of node id and path id; for example "a, p1, b, p2"
		// links to a over p1 and to b over p2. An empty string means no outgoing links.
		if ( !"".equals( mProps.connections ) )
		{
     		String[] connectionStrings = mProps.connections.split( "," );
    		// An odd count would leave a node without a path, so it fails this assertion.
    		Assert.assertTrue( connectionStrings.length % 2 == 0 );

    		for ( int i=0; i < connectionStrings.length; i += 2 )
    		{
    			String nodeId = connectionStrings[ i ].trim();
    			String pathId = connectionStrings[ i + 1 ].trim();
    			
    			WorldMapNode node = (WorldMapNode)env.mLevel.mEntityIds.get( nodeId );
    			
    			int nodeIndex = node.mNodeIndex;
    			
    			// Each end gets its own connection instance; the other end's is marked reversed
    			addConnection( nodeIndex, new Connection( pathId, false ) );
    			
    			node = (WorldMapNode)sOwnerGraph.mNodes.get( nodeIndex );

    			node.addConnection( mNodeIndex, new Connection( pathId, true ) );    			
    		}
		}
	}
	
	//=================================================================================
	public int findConnection( int node )
	{
		// Linear search that returns the first matching slot, which also indexes mPaths, or -1 if
		// the node is not connected.
		for ( int i=0; i < mConnectionList.length; i++ )
		{
			if ( mConnectionList[ i ] == node )
			{
				return i;
			}
		}
		
		return -1;
	}
	
	//=================================================================================
	public int getState()
	{
		return mState;
	}
	
	//=================================================================================
	public void setState( int state )
	{
		// The state is stored before it spreads, so a recursive lock finds this node already
		// locked and stops at cycles.
		mState = state;
		
		switch( mState )
		{
			case STATE_LOCKED:
			{
				// Locking spreads in both directions through every connection and disables each
				// path, recursing until it reaches nodes that are already locked.
				setTrack( "locked" );
				
				lockChildren();
			} break;
			
			case STATE_UNLOCKED:
			{
				// Newly available levels use a different track from levels already seen.
				if ( Globals.sNewLevels.contains( mProps.id ) )
				{
					setTrack( "new" );
				}
				else
				{
					setTrack( "unlocked" );
				}
			} break;
			
			case STATE_COMPLETE:
			{
				// Completion unlocks only forward neighbours, since unlockChildren skips reversed
				// links; neighbours that are already unlocked or complete keep their state.
				setTrack( "complete" );				

				unlockChildren();
			} break;						
		}
	}
	
	//=================================================================================
	protected void setTrack( String name )
	{
		// In free mode, levels that aren't included show the pay animation instead
		if ( Globals.freeMode() && !Globals.isLevelIncluded( mProps.id ) )
		{
			mAnimState.setTrack( "pay" );
		}
		else
		{
			mAnimState.setTrack( name );
		}
	}
	
	//=================================================================================
	protected void lockChildren()
	{
		for ( int i=0; i < mConnectionList.length; i++ )
		{
			WorldMapNode node = (WorldMapNode)sOwnerGraph.mNodes.get( mConnectionList[ i ] );
			
			if ( node.getState() != STATE_LOCKED )
			{
				node.setState( STATE_LOCKED );
			}
			
			mPaths[ i ].mPath.mEnabled = false;
		}
	}
	
	//=================================================================================
	public void unlockChildren()
	{
		for ( int i=0; i < mConnectionList.length; i++ )
		{
			if ( !mPaths[ i ].mPathReverse )
			{
				WorldMapNode node = (WorldMapNode)sOwnerGraph.mNodes.get( mConnectionList[ i ] );
				
				if ( node.getState() == STATE_LOCKED )
				{
					node.setState( STATE_UNLOCKED );				
				}
			
				mPaths[ i ].mPath.mEnabled = true;
			}
		}
	}	
	
	//=================================================================================
	public void finalizeConnections()
	{
		mConnectionList = new int[ mTempConnectionList.size() ];
		for ( int i=0; i < mTempConnectionList.size(); i++ )
		{
			// Unboxes the Integer indices stored by addConnection.
			mConnectionList[ i ] = (Integer)mTempConnectionList.get( i );
		}
		mTempConnectionList = null;
		
		mPaths = new Connection[ mTempPaths.size() ];
		// toArray fills the pre-sized array in list order, which keeps mPaths aligned with
		// mConnectionList.
		mPaths = (Connection[])mTempPaths.toArray( mPaths );
		mTempPaths = null;
	}
	
	//=================================================================================
	@Override
	public void init()
	{
		super.init();
		
		Assert.assertTrue( sOwnerGraph != null );
		mNodeIndex = sOwnerGraph.reportNode( this );
		
		mTempConnectionList = new ArrayList( 10 );
		mTempPaths = new ArrayList( 10 );
		
		// The state is assigned directly rather than through setState, because the connection
		// arrays do not exist yet and the locked branch walks them.
		mState = STATE_LOCKED;
		
		setTrack( "locked" );
	}
	
	//=================================================================================
	@Override
	public void draw( Canvas canvas )
	{
		canvas.save();
		
		// Draws the current animation frame using the node's transform, then draws its children in
		// the same space.
		canvas.concat( mMatrix );
		
		final Environment env = Environment.sInstance;						
		
		canvas.drawBitmap( mAnimState.mCurrent, 0, 0, env.mPaint );		
		
		drawChildren( canvas ); 
		
		canvas.restore();		
	}

}
