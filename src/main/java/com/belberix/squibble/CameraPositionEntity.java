package com.belberix.squibble;

import com.belberix.common.entity.Entity;

/**
 * Adds nothing to Entity. EntityFactory creates it for the "camera" id.
 */
public class CameraPositionEntity extends Entity {
}
