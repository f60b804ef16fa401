package com.belberix.common.curve;

import android.graphics.Canvas;

import com.belberix.common.GrowthArray;
import com.belberix.common.Vector2;

import junit.framework.Assert;

/**
 * A chain of cubic segments, each starting at the previous segment's end point. mLength stays -1
 * until estimateLength has run.
 */
public class PolyCubicBezier
{
  public GrowthArray mCurves= new GrowthArray(CubicBezier.class,4);
  public boolean mLoop= false;
  public float mLength= -1;


  public void draw(Canvas canvas)
  {
    for (int i= 0, n= mCurves.mSize; i < n; i++)
    {
      CubicBezier cubic_bezier_curve= ((CubicBezier[]) mCurves.mData)[i];
      cubic_bezier_curve.draw(canvas);
    }
  }


  /**
   * Estimates the length of the whole curve as the sum of the
   * estimated lengths of its cubic bezier segments.
   */
  public void estimateLength()
  {
    mLength= 0.0f;
    for (int i= 0; i < mCurves.mSize; i++)
    {
      CubicBezier cb= ((CubicBezier[]) mCurves.mData)[i];
      cb.estimateLength();
      mLength+= cb.mLength;
    }
  }


  public void evaluate(float t, Vector2 out)
  {
    // estimateLength must run before any evaluate call.
    Assert.assertTrue(mLength >= 0);

    // t is clamped, so values outside [0,1] return the end points.
    if (t > 1.0f)
      t= 1.0f;
    else if (t < 0.0f)
      t= 0.0f;

    // given a value from [0.0, 1.0] interpolate along the length of the curve
    float curve_f= mLength*t;
    for (int i= 0, n= mCurves.mSize; i < n; i++)
    {
      CubicBezier cb= ((CubicBezier[]) mCurves.mData)[i];
      // Walks segments by arc length and subtracts each skipped length. For example, with lengths
      // 4 and 6 and t=0.5, the target of 5 lands at 1/6 into the second segment. A zero-length
      // first segment is picked when curve_f is 0, giving 0/0. An empty curve leaves out
      // unchanged. The last segment takes what float rounding leaves over its length.
      if (cb.mLength >= curve_f || i == n - 1)
      {
        cb.evaluate(curve_f/cb.mLength, out);
        break;
      }
      else
      {
        curve_f-= cb.mLength;
      }
    }
  }


  @Override
  public String toString()
  {
    return mCurves.toString();
  }
}
