/*
 * Holds every map node in registration order and finds routes between them. Nodes add themselves
 * through reportNode, so each node's mNodeIndex is its position in mNodes and also indexes the
 * scratch arrays. init then sizes those arrays and wires up the connections. findPath resets the
 * scratch arrays, runs dijkstra from the start until the end node is settled, and walks the
 * predecessor array back to build the route in a deque. checkTap maps a touch to the nearest node
 * centre within the tap radius.
 */
package com.belberix.squibble;

import android.util.Log;

import com.belberix.common.Deque;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

//=================================================================================
public class WorldMapGraph 
{
	public final static String TAG = "WorldMapGraph";
			
	public WorldMapNode mRoot;
	
	/**
	 * Raw list indexed by mNodeIndex; the scratch arrays below are sized from it in init, so every
	 * node must be reported before init runs.
	 */
	protected final ArrayList mNodes = new ArrayList( 20 ); 
	
	// Scratch space for Dijkstra function
	protected float[] mDistance;
	/**
	 * Predecessor index of each node on the best route found so far, or -1 when there is none.
	 */
	protected int[] mPrevious;
	protected boolean[] mVisited;
	
	//=================================================================================
	public WorldMapNode checkTap( float x, float y )
	{
		// if we have a tap...
		float bestDist = Float.MAX_VALUE;
		WorldMapNode bestResult = null;
		// Compares the tap with each node's centre (position plus half its size) using squared
		// distances, which avoids a square root; only the closest node is kept.
		for ( int i=0; i < mNodes.size(); i++ )
		{
			WorldMapNode n = (WorldMapNode)mNodes.get( i );
			
			float xDist = x - n.mPos.x - (n.mWidth/2.0f);
			float yDist = y - n.mPos.y - (n.mHeight/2.0f);
			float dist = xDist * xDist + yDist * yDist;
			if ( dist < bestDist )
			{
				bestDist = dist;
				bestResult = n;
			}
		}
		
		// A tap 30 units from the nearest centre gives 900, inside the 1444 limit, while 40 units
		// gives 1600 and returns null.
		if ( bestResult != null && bestDist <= WorldMapNode.TAP_RADIUS_SQ )
		{
			return bestResult;
		}
		else
		{
			return null;
		}
	}	
	
	//=================================================================================
	protected class NodeDistanceComparator implements Comparator<WorldMapNode> 
	{
	    @Override	    
	    public int compare( WorldMapNode o1, WorldMapNode o2 )
	    {
	    	float d1 = mDistance[ o1.mNodeIndex ];
	    	float d2 = mDistance[ o2.mNodeIndex ];
	    	
	    	// Sorts ascending by the tentative distance in mDistance, so the order only means
	    	// something during or after a dijkstra run.
	    	return (d1 - d2) < 0 ? -1 : (d1 - d2) > 0 ? 1 : 0;
	    }
	}

	//=================================================================================
	protected boolean dijkstra( WorldMapNode startNode, WorldMapNode endNode )
	{		
		mDistance[ startNode.mNodeIndex ] = 0;

		boolean found = false;
		
		for ( int i=0; i < mNodes.size(); i++ )
		{
			float min = Float.POSITIVE_INFINITY;
			int u = 0;
			// Linear scan for the cheapest unvisited node; locked nodes are never chosen, so
			// routes cannot pass through them.
			for ( int j=0; j < mDistance.length; j++ )
			{
				if ( !mVisited[ j ] && ((WorldMapNode)mNodes.get( j )).getState() != WorldMapNode.STATE_LOCKED && mDistance[ j ] < min )
				{
					min = mDistance[ j ];
					u = j;
				}
			}

			// Once the cheapest remaining distance is infinite, no reachable node is left to
			// settle.
			if ( mDistance[ u ] == Float.POSITIVE_INFINITY )
			{
				break;
			}
			
			WorldMapNode node = (WorldMapNode)mNodes.get( u );
			
			mVisited[ u ] = true;
			
			// Stops as soon as the target is settled, because its distance and predecessors are
			// then final; other nodes may stay unsettled.
			if ( ( node == endNode ) )
			{
				Log.d( TAG, "Aborting, found target node" );
				found = true;
				break;
			}

			for ( int connectionIndex=0; connectionIndex < node.mConnectionList.length; connectionIndex++ )
			{
				int neighborIndex = node.mConnectionList[ connectionIndex ];
				
				if ( !mVisited[ neighborIndex ] )
				{
					// For a forward connection the edge is blocked only when this node is unlocked
					// and the path is disabled; for a reversed one only when the neighbour is
					// unlocked and the path is disabled. Either way, a disabled path cannot be
					// crossed while the node at its forward start is unlocked.
					WorldMapNode neighborNode = (WorldMapNode)mNodes.get( neighborIndex );

					// Can we even traverse to this node?
					if (( node.getState() != WorldMapNode.STATE_UNLOCKED || node.mPaths[ connectionIndex ].mPathReverse || node.mPaths[ connectionIndex ].mPath.mEnabled ) &&
						( neighborNode.getState() != WorldMapNode.STATE_UNLOCKED || !node.mPaths[ connectionIndex ].mPathReverse || node.mPaths[ connectionIndex ].mPath.mEnabled )  )
					{
						// The edge weight is the curve length of the connecting path.
						float fAlt = mDistance[ node.mNodeIndex ] + node.mPaths[ connectionIndex ].mPath.getLength();
						if ( fAlt < mDistance[ neighborIndex ] )
						{

							mDistance[ neighborIndex ] = fAlt;
							mPrevious[ neighborIndex ] = node.mNodeIndex;
						}
					}
				}
			}
		}

		return found;
	}	
	
	//=================================================================================
	public boolean findPath( WorldMapNode startNode, WorldMapNode endNode, Deque destinationNodes )
	{
		boolean found = false;
		
		// The scratch arrays are shared between searches, so they must be reset before each one.
		Arrays.fill( mDistance, Float.POSITIVE_INFINITY );
		Arrays.fill( mPrevious, -1 );	// Null
		Arrays.fill( mVisited, false );
		
		if ( dijkstra( startNode, endNode ) )
		{
			// The deque is cleared only when a route exists, so on failure it keeps its previous
			// contents.
			destinationNodes.empty();
			
			destinationNodes.push_front( endNode );
			
			int index = endNode.mNodeIndex;
			
			// The start node has no predecessor, so the walk ends with it at the front; if start
			// equals end, the deque holds only that node.
			while( mPrevious[ index ] != -1 )
			{
				index = mPrevious[ index ];
				destinationNodes.push_front( mNodes.get( index ) );			
			}
			
			found = true;			
		}
		
		return found;
	}

	//=================================================================================
	public int reportNode( WorldMapNode node )
	{
		mNodes.add( node );
		// The returned index is the node's position in mNodes and becomes its mNodeIndex.
		return mNodes.size() - 1;
	}	
	
	//=================================================================================
	public void init( WorldMapNode root )
	{
		mRoot = root;
		
		// This unlock runs before connections are resolved, which works because the unlocked
		// branch of setState touches no connection arrays.
		if ( mRoot.getState() == WorldMapNode.STATE_LOCKED )
		{
			mRoot.setState( WorldMapNode.STATE_UNLOCKED );
		}
		
		mPrevious = new int[ mNodes.size() ];
		mDistance = new float[ mNodes.size() ];
		mVisited = new boolean[ mNodes.size() ];
		
		// Every node must resolve before any node finalizes, because resolving also adds the
		// reversed connection to the other node's temporary lists, which finalizeConnections
		// discards.
		for ( int i=0; i < mNodes.size(); i++ )
		{
			((WorldMapNode)mNodes.get( i )).resolveConnections();
		}		
		
		for ( int i=0; i < mNodes.size(); i++ )
		{
			((WorldMapNode)mNodes.get( i )).finalizeConnections();
		}
	}
}
