package com.belberix.squibble;

import com.belberix.common.entity.Entity;

/**
 * Has no behaviour of its own. It only marks a position, such as the how-to's scripted taps.
 */
public class PositionEntity extends Entity {
}
