/*
 * Wraps a native record of four small index and type fields, read and written as shorts through
 * Box2DJNI. It also defines Type, an enumeration-like class whose two constants take their integer
 * values from native getters when the class initializes. Type maps between those integers and its
 * constants, and toString gives a constant's name.
 */
package com.belberix.box2d;

public class b2ContactFeature {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public b2ContactFeature(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(b2ContactFeature obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Box2DJNI.delete_b2ContactFeature(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setIndexA(short value) {
    Box2DJNI.b2ContactFeature_indexA_set(swigCPtr, this, value);
  }
  
  public short getIndexA() {
    return Box2DJNI.b2ContactFeature_indexA_get(swigCPtr, this);
  }
  
  public void setIndexB(short value) {
    Box2DJNI.b2ContactFeature_indexB_set(swigCPtr, this, value);
  }
  
  public short getIndexB() {
    return Box2DJNI.b2ContactFeature_indexB_get(swigCPtr, this);
  }
  
  public void setTypeA(short value) {
    Box2DJNI.b2ContactFeature_typeA_set(swigCPtr, this, value);
  }
  
  public short getTypeA() {
    return Box2DJNI.b2ContactFeature_typeA_get(swigCPtr, this);
  }
  
  public void setTypeB(short value) {
    Box2DJNI.b2ContactFeature_typeB_set(swigCPtr, this, value);
  }
  
  public short getTypeB() {
    return Box2DJNI.b2ContactFeature_typeB_get(swigCPtr, this);
  }
  
  public b2ContactFeature() {
    this(Box2DJNI.new_b2ContactFeature(), true);
  }

  public final static class Type {
    public final static Type e_vertex = new Type("e_vertex", Box2DJNI.b2ContactFeature_e_vertex_get());
    public final static Type e_face = new Type("e_face", Box2DJNI.b2ContactFeature_e_face_get());

    public final int swigValue() {
      return swigValue;
    }

    public final String toString() {
      return swigName;
    }

    /**
     * Tries the array slot whose index equals the value first, which succeeds when a constant sits
     * at the index matching its value. Otherwise it scans every constant, and a value matching
     * neither constant ends in IllegalArgumentException.
     */
    public static Type swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    private Type(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * Also records value+1 as the number the one-argument constructor would use next.
     */
    private Type(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Type(String swigName, Type swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * Must follow the two constants in the text: static fields initialize in order, so if placed
     * earlier the array would hold nulls.
     */
    private static Type[] swigValues = { e_vertex, e_face };
    /**
     * Assigned after both constants are built, so it reads 0 afterwards regardless of what their
     * constructors stored.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }
}
