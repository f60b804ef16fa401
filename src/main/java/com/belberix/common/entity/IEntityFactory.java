package com.belberix.common.entity;

import org.w3c.dom.Element;

public interface IEntityFactory {
    /**
     * Builds one entity from its DOM node; type is the element's type property.
     */
    Entity create(String type, Element entity_node);
}
