/*
 * Serializable base entity whose public id field identifies it. Subclasses add their own fields.
 */
package com.brirevel.sunrunframwork.bean;

import java.io.Serializable;

/**
 * 可序列化的实体基类，id 为实体的标识
 */
public class SerializableBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;

    public String getId() {
        return id;
    }
}
