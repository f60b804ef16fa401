package com.belberix.common.entity;

import org.w3c.dom.Element;

public interface IEntityFactory {
    /**
     * Builds one entity from its DOM node; level_dir is the level's directory.
     */
    Entity create(String level_dir, Element entity_node);
}
