package com.mitarel.weallibrary.mvp.model.entity;

/**
 * Answer of points.check; no field of it is read.
 */
public class PointCheckEntity {
}
