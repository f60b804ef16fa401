package com.belberix.box2d;

/**
 * Index and type fields cross as short, so wider int values must be cast by the caller.
 */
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
  
  /**
   * The native feature is freed only once, and only when owned. Later calls do nothing.
   */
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
  
  /**
   * This constructor creates a native feature that this wrapper owns.
   */
  public b2ContactFeature() {
    this(Box2DJNI.new_b2ContactFeature(), true);
  }
  
}
