/*
 * Plain category node with id, name, code and nested child nodes, read and written through getters
 * and setters.
 */
package com.jh.smartecommproclassifycomponent.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of the three-level tree; children is never null.
 */
public class SmartECommProClassifyBean {
    private String id;
    private String name;
    private String code;
    private List<SmartECommProClassifyBean> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<SmartECommProClassifyBean> getChildren() {
        // Returns a fresh empty list when the field is null, so adding to that result does not
        // change this node.
        return children == null ? new ArrayList<>() : children;
    }
}
