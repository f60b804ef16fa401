/*
 * Turns an SVG-style path string into a PolyCubicBezier made of chained cubic segments. parse
 * splits the string into command letters and numbers, and holds each command with its numbers
 * until the next letter or the end of input. It then hands them to processCommand together with
 * the command that came before. processCommand fills or appends segments in the shared curve list,
 * so each new segment starts where the last one ended, and lines become straight cubics. parse
 * ends by estimating the total length, which evaluate on the result asserts has been done.
 */
package com.belberix.common.curve;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import junit.framework.Assert;

public class CurveParser
{
  public static final String TAG = "CurveParser";


  /**
   * The letter set lists no lowercase m, so CASE_INSENSITIVE is what lets m match. Characters that
   * match neither group, such as commas, are skipped and act only as separators, so "M1,2" yields
   * M, 1 and 2. A minus sign always starts a new number, so "1-2" yields 1 and -2.
   */
  protected static final Pattern TOKEN_MATCHER=
      Pattern.compile("([MlLhHvVcCsSzZ])|([-]?[\\d.]+)", Pattern.CASE_INSENSITIVE);


  public static PolyCubicBezier parse(String svg_path)
  {
    // Remove white space to make regex matching easier
    svg_path = svg_path.replaceAll("\\s+","");

    // A bit of a messy mix between a tokenizer and parser
    Matcher matcher = TOKEN_MATCHER.matcher(svg_path);

    // command is the letter whose numbers are still being collected. prev_command is the one
    // already processed before it, which decides whether the pending command reuses a seeded
    // curve.
    Character command = null;
    Character prev_command = null;
    // The capacity of 8 covers the six numbers of C and c, the most any command takes.
    ArrayList<Float> tokens = new ArrayList<Float>(8);
    PolyCubicBezier curve_node = new PolyCubicBezier();
    curve_node.mLoop = false;
    
    // Search through the entire string matching tokens
    while (matcher.find())
    {
      // Get the token
      String token = matcher.group();
      char c = token.charAt(0);
      
      switch (c)
      {
        case 'M':
        case 'm':
        case 'L':
        case 'l':
        case 'h':
        case 'H':
        case 'v':
        case 'V':
        case 'c':
        case 'C':
        case 's':
        case 'S':
        case 'z':
        case 'Z':
        {
          // The first letter has no pending command to flush.
          if (command != null)
            processCommand(curve_node, prev_command, command, tokens);
          
          // The flush above must run before tokens is cleared at the end of this case, because
          // processCommand reads the same list and m rewrites it in place.
          prev_command = command;
          // m is a moveto too: a segment after it reuses the curve that it seeds
          if (prev_command != null && prev_command == 'm')
            prev_command = 'M';
          command = c;
          tokens.clear();
          break;
        }
        default:
        {
          // Assume we've got a float (or int)
          float f = Float.parseFloat(token);
          tokens.add(f);
          break;
        }
      }
    }
    
    // The last command has no following letter to flush it. Empty input never sets command, so the
    // result has no segments and estimateLength gives it length 0.
    if (command != null)
      processCommand(curve_node, prev_command, command, tokens);

    // mLength starts at -1 in PolyCubicBezier, and evaluate asserts it is at least 0, so this call
    // must come before the result is evaluated.
    curve_node.estimateLength();
    
    return curve_node;
  }
  

  /**
   * Each drawing case either completes the curve that a preceding moveto seeded or appends a new
   * curve whose mP1 is the previous end point mP4. Either way it needs at least one curve in the
   * list, so a path must open with M or m. A wrong argument count fails a junit assertion.
   */
  protected static void processCommand(
      PolyCubicBezier curves,
      Character prev_command, Character command,
      ArrayList<Float> args)
  {
    CubicBezier curve = null;
    
    switch (command)
    {
      case 'M':
      {
        Assert.assertTrue(args.size() == 2);
        // The M command represents the start of the curve, so we
        // just set it to the start point values
        curve = new CubicBezier();
        // mP2 also takes the start point, so S or s right after a moveto keep it as their first
        // control point. C and the line commands overwrite it.
        curve.mP1.set(args.get(0), args.get(1));
        curve.mP2.set(args.get(0), args.get(1));
        curves.mCurves.add(curve);
        break;
      }
      case 'm':
      {
        Assert.assertTrue(args.size() == 2);
        // Relative to the current point, the end of the last segment; opening a path it is
        // absolute.
        if (curves.mCurves.mSize > 0)
        {
          CubicBezier prev = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
          // For example, a previous end of (5,5) and m 1,2 become M 6,7.
          args.set(0, prev.mP4.x + args.get(0));
          args.set(1, prev.mP4.y + args.get(1));
        }
        // args already holds absolute values, so the M case seeds the curve from them.
        processCommand(curves, prev_command, 'M', args);
        break;
      }
      case 'C':
      {
        Assert.assertTrue(args.size() == 6);
        if (prev_command == 'M')
        {
          // The seeded curve already has mP1 at the moveto point, so only the remaining points are
          // set below.
          curve = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
        }
        else
        {
          CubicBezier prev = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
          curve = new CubicBezier();
          curve.mP1.set(prev.mP4);
          curves.mCurves.add(curve);
        }
        
        // C args are pairs in the order first control, second control, end point.
        curve.mP2.set(args.get(0), args.get(1));
        curve.mP4.set(args.get(4), args.get(5));
        curve.mP3.set(args.get(2), args.get(3));
        break;
      }
      case 'c':
      {
        Assert.assertTrue(args.size() == 6);
        if (prev_command == 'M')
        {
          curve = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
        }
        else
        {
          CubicBezier prev = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
          curve = new CubicBezier();
          curve.mP1.set(prev.mP4);
          curves.mCurves.add(curve);
        }
        
        // Every point of c is offset from the segment start mP1, which both branches set first.
        // For example, mP1 (10,10) and args 1,0,2,0,3,0 give (11,10), (12,10) and (13,10).
        curve.mP2.set(curve.mP1.x + args.get(0), curve.mP1.y + args.get(1));
        curve.mP4.set(curve.mP1.x + args.get(4), curve.mP1.y + args.get(5));
        curve.mP3.set(curve.mP1.x + args.get(2), curve.mP1.y + args.get(3));
        break;
      }
      case 'S':
      {
        Assert.assertTrue(args.size() == 4);
        if (prev_command == 'M')
        {
          // After a moveto, mP2 stays at the moveto point that the M case set.
          curve = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
        }
        else
        {
          // S has no first control point in its args. It is built as prev.mP4 - (prev.mP3 -
          // prev.mP4), which mirrors the previous second control point. For example, mP3 (2,0) and
          // mP4 (3,0) give (4,0). After a command that is no cubic it is the current point.
          CubicBezier prev = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
          curve = new CubicBezier();
          curve.mP1.set(prev.mP4);
          curve.mP2.set(prev.mP3);
          curve.mP2.subtract(prev.mP4);
          curve.mP2.multiply(-1);
          curve.mP2.add(prev.mP4);
          if ("CcSs".indexOf(prev_command) < 0)
            curve.mP2.set(prev.mP4);
          curves.mCurves.add(curve);
        }
        
        // S args are the second control point, then the end point.
        curve.mP4.set(args.get(2), args.get(3));
        curve.mP3.set(args.get(0), args.get(1));
        break;
      }
      case 's':
      {
        Assert.assertTrue(args.size() == 4);
        if (prev_command == 'M')
        {
          curve = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
        }
        else
        {
          CubicBezier prev = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
          curve = new CubicBezier();
          curve.mP1.set(prev.mP4);
          curve.mP2.set(prev.mP3);
          curve.mP2.subtract(prev.mP4);
          curve.mP2.multiply(-1);
          curve.mP2.add(prev.mP4);
          if ("CcSs".indexOf(prev_command) < 0)
            curve.mP2.set(prev.mP4);
          curves.mCurves.add(curve);
        }
        
        // Only the two given points are offset from mP1. The reflected mP2 is already absolute.
        curve.mP4.set(curve.mP1.x + args.get(2), curve.mP1.y + args.get(3));
        curve.mP3.set(curve.mP1.x + args.get(0), curve.mP1.y + args.get(1));
        break;
      }
      case 'z':
      case 'Z':
      {
        // Closing only sets the loop flag. It adds no segment back to the start and ignores any
        // numbers.
        curves.mLoop = true;
        break;
      }
      case 'L':
      {
        Assert.assertTrue(args.size() == 2);
        if (prev_command == 'M')
        {
          curve = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
        }
        else
        {
          CubicBezier prev = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
          curve = new CubicBezier();
          curve.mP1.set(prev.mP4);
          curves.mCurves.add(curve);
        }
        
        curve.mP4.set(args.get(0), args.get(1));
        // Control points at a third and two thirds of the way along keep the cubic on the straight
        // line. For example, from (0,0) to (3,0) they fall at (0.999,0) and (1.998,0).
        curve.mP2.set(
            curve.mP1.x + (curve.mP4.x - curve.mP1.x) * 0.333f,
            curve.mP1.y + (curve.mP4.y - curve.mP1.y) * 0.333f);
        curve.mP3.set(
            curve.mP1.x + (curve.mP4.x - curve.mP1.x) * 0.666f,
            curve.mP1.y + (curve.mP4.y - curve.mP1.y) * 0.666f);
        break;
      }
      case 'l':
      {
        Assert.assertTrue(args.size() == 2);
        if (prev_command == 'M')
        {
          curve = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
        }
        else
        {
          CubicBezier prev = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
          curve = new CubicBezier();
          curve.mP1.set(prev.mP4);
          curves.mCurves.add(curve);
        }
        
        // The end point is offset from the segment start, and the controls are then placed on the
        // line as for L.
        curve.mP4.set(curve.mP1.x + args.get(0), curve.mP1.y + args.get(1));
        curve.mP2.set(
            curve.mP1.x + (curve.mP4.x - curve.mP1.x) * 0.333f,
            curve.mP1.y + (curve.mP4.y - curve.mP1.y) * 0.333f);
        curve.mP3.set(
            curve.mP1.x + (curve.mP4.x - curve.mP1.x) * 0.666f,
            curve.mP1.y + (curve.mP4.y - curve.mP1.y) * 0.666f);
        break;
      }
      case 'H':
      {
        Assert.assertTrue(args.size() == 1);
        if (prev_command == 'M')
        {
          curve = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
        }
        else
        {
          CubicBezier prev = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
          curve = new CubicBezier();
          curve.mP1.set(prev.mP4);
          curves.mCurves.add(curve);
        }
        
        // H keeps the start y. For example, mP1 (2,5) and H 8 give mP4 (8,5), mP2 (3.998,5) and
        // mP3 (5.996,5).
        curve.mP4.set(args.get(0), curve.mP1.y);
        curve.mP2.set(
            curve.mP1.x + (curve.mP4.x - curve.mP1.x) * 0.333f,
            curve.mP1.y + (curve.mP4.y - curve.mP1.y) * 0.333f);
        curve.mP3.set(
            curve.mP1.x + (curve.mP4.x - curve.mP1.x) * 0.666f,
            curve.mP1.y + (curve.mP4.y - curve.mP1.y) * 0.666f);
        break;
      }
      case 'h':
      {
        Assert.assertTrue(args.size() == 1);
        if (prev_command == 'M')
        {
          curve = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
        }
        else
        {
          CubicBezier prev = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
          curve = new CubicBezier();
          curve.mP1.set(prev.mP4);
          curves.mCurves.add(curve);
        }
        
        // h offsets x from the start and keeps the start y.
        curve.mP4.set(curve.mP1.x + args.get(0), curve.mP1.y);
        curve.mP2.set(
            curve.mP1.x + (curve.mP4.x - curve.mP1.x) * 0.333f,
            curve.mP1.y + (curve.mP4.y - curve.mP1.y) * 0.333f);
        curve.mP3.set(
            curve.mP1.x + (curve.mP4.x - curve.mP1.x) * 0.666f,
            curve.mP1.y + (curve.mP4.y - curve.mP1.y) * 0.666f);
        break;
      }
      case 'V':
      {
        Assert.assertTrue(args.size() == 1);
        if (prev_command == 'M')
        {
          curve = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
        }
        else
        {
          CubicBezier prev = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
          curve = new CubicBezier();
          curve.mP1.set(prev.mP4);
          curves.mCurves.add(curve);
        }
        
        // V keeps the start x and takes the new y from the argument.
        curve.mP4.set(curve.mP1.x, args.get(0));
        curve.mP2.set(
            curve.mP1.x + (curve.mP4.x - curve.mP1.x) * 0.333f,
            curve.mP1.y + (curve.mP4.y - curve.mP1.y) * 0.333f);
        curve.mP3.set(
            curve.mP1.x + (curve.mP4.x - curve.mP1.x) * 0.666f,
            curve.mP1.y + (curve.mP4.y - curve.mP1.y) * 0.666f);
        break;
      }
      case 'v':
      {
        Assert.assertTrue(args.size() == 1);
        if (prev_command == 'M')
        {
          curve = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
        }
        else
        {
          CubicBezier prev = ((CubicBezier[]) curves.mCurves.mData)[curves.mCurves.mSize-1];
          curve = new CubicBezier();
          curve.mP1.set(prev.mP4);
          curves.mCurves.add(curve);
        }
        
        // v offsets y from the start and keeps the start x.
        curve.mP4.set(curve.mP1.x, curve.mP1.y + args.get(0));
        curve.mP2.set(
            curve.mP1.x + (curve.mP4.x - curve.mP1.x) * 0.333f,
            curve.mP1.y + (curve.mP4.y - curve.mP1.y) * 0.333f);
        curve.mP3.set(
            curve.mP1.x + (curve.mP4.x - curve.mP1.x) * 0.666f,
            curve.mP1.y + (curve.mP4.y - curve.mP1.y) * 0.666f);
        break;
      }
      
      default:
      {
        // parse's tokenizer yields only the letters handled above, so input coming from parse
        // never lands here.
        Assert.assertTrue("Unrecognized curve command: "+command, false);
        break;
      }
    }
  }
}
