package com.belberix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belberix.common.curve.CubicBezier;
import com.belberix.common.curve.CurveParser;
import com.belberix.common.curve.PolyCubicBezier;
import com.belberix.common.tween.ITweenCompleteListener;
import com.belberix.common.tween.Tween;

import org.junit.Test;

/**
 * The engine's plain rules: the ring buffer, the SVG path parser and the tweens' completion.
 */
public class EngineTest {

    @Test
    public void dequeKeepsOrderAcrossTheWrap() {
        // Capacity 3. Popping two and pushing two wraps the indices around the end of the buffer.
        Deque deque = new Deque(3);
        deque.push_back("a");
        deque.push_back("b");
        deque.push_back("c");
        assertEquals("a", deque.pop_front());
        assertEquals("b", deque.pop_front());
        deque.push_back("d");
        deque.push_back("e");
        // After a and b are popped and d and e pushed, it holds c, d, e and is full.
        assertEquals(3, deque.getSize());
        assertEquals("c", deque.get(0));
        assertEquals("e", deque.get(2));
        assertEquals("e", deque.pop_back());
        // After e is popped, z goes in front, giving z, c, d and no space left.
        deque.push_front("z");
        assertEquals("z", deque.peek_front());
        assertEquals("d", deque.peek_back());
        assertEquals(0, deque.getSpace());
    }

    @Test
    public void pathCommandsChainIntoCubics() {
        PolyCubicBezier path = CurveParser.parse("M0,0 L10,0 c0,5,10,5,10,0 S30,-5,30,0 z");
        // M only starts the path, and L, c and S each give one cubic. z sets mLoop without adding
        // a closing curve.
        assertEquals(3, path.mCurves.mSize);
        CubicBezier[] curves = (CubicBezier[]) path.mCurves.mData;
        // the relative curve starts where the line ended
        assertEquals(20, curves[1].mP4.x, 0.0f);
        // S mirrors the previous second control point (20,5) about (20,0)
        assertEquals(20, curves[2].mP2.x, 0.0f);
        assertEquals(-5, curves[2].mP2.y, 0.0f);
        assertTrue(path.mLoop);

        Vector2 out = new Vector2();
        path.evaluate(0.0f, out);
        assertEquals(0, out.x, 1e-3f);
        // halfway along the arc length of a straight 10-unit path is its middle; t is clamped
        PolyCubicBezier line = CurveParser.parse("M0,0 L10,0");
        line.evaluate(0.5f, out);
        assertEquals(5, out.x, 0.2f);
        line.evaluate(2.0f, out);
        assertEquals(10, out.x, 1e-3f);
        // the end of a path whose segment lengths don't sum exactly is still reached at t = 1
        PolyCubicBezier diagonal = CurveParser.parse("M0,0 L1,1 L2,2");
        // Preset to another value so an evaluate that writes nothing fails the check.
        out.set(-1, -1);
        diagonal.evaluate(1.0f, out);
        assertEquals(2, out.x, 1e-3f);

        // a relative moveto opens a path at its point, and later moves from the current point
        PolyCubicBezier moves = CurveParser.parse("m10,10 l10,0 m5,5 l0,10");
        assertEquals(2, moves.mCurves.mSize);
        curves = (CubicBezier[]) moves.mCurves.mData;
        assertEquals(20, curves[0].mP4.x, 0.0f);
        // The second m moves from (20,10) by (5,5) to (25,15). The following l adds 10 to y.
        assertEquals(25, curves[1].mP1.x, 0.0f);
        assertEquals(15, curves[1].mP1.y, 0.0f);
        assertEquals(25, curves[1].mP4.y, 0.0f);
    }

    @Test
    public void tweenCallsBackOnceAfterReachingItsEnd() {
        final int[] calls = new int[1];
        Tween tween = new Tween(new ITweenCompleteListener() {
            @Override
            public void tweenComplete(Object sender) {
                calls[0]++;
            }
        }, null);
        // Updating before init never calls back.
        tween.update(1.0f);
        assertEquals(0, calls[0]);

        tween.init(0.0f, 10.0f, 1.0f);
        tween.update(0.25f);
        assertEquals(2.5f, tween.mValue, 1e-6f);
        // The value reaches its end, but the tween is not done yet and has not called back.
        tween.update(1.0f);
        assertEquals(10.0f, tween.mValue, 0.0f);
        assertFalse(tween.isDone());
        assertEquals(0, calls[0]);
        // Only after further updates is it done, and it calls back exactly once.
        tween.update(0.1f);
        tween.update(0.1f);
        assertTrue(tween.isDone());
        assertEquals(1, calls[0]);

        // init arms the tween again, so it calls back once more.
        tween.init(10.0f, 0.0f, 0.5f);
        tween.update(0.5f);
        tween.update(0.5f);
        assertEquals(2, calls[0]);
    }
}
