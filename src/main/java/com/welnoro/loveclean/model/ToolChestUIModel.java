/*
 * An immutable tool-chest section that carries a title, a numeric section type and the tools
 * listed under it. The list reference is fixed, but the list's contents remain open to change.
 */
package com.welnoro.loveclean.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the tool chest: a title, a section type (1001, 1002 ad, 1003) and its tools.
 */
public class ToolChestUIModel {

    private final String name;
    private final int toolType;
    private final List<ToolUIModel> toolUIModels;

    public ToolChestUIModel(String name, int toolType, List<ToolUIModel> toolUIModels) {
        this.name = name;
        this.toolType = toolType;
        // The list is stored as passed, not copied, so the caller and this model share one list.
        this.toolUIModels = toolUIModels;
    }

    public ToolChestUIModel(String name, int toolType) {
        // Starts the section with a fresh empty ArrayList, which callers can then fill through
        // getToolUIModels().
        this(name, toolType, new ArrayList<>());
    }

    public String getName() {
        return name;
    }

    public int getToolType() {
        return toolType;
    }

    public List<ToolUIModel> getToolUIModels() {
        return toolUIModels;
    }
}
