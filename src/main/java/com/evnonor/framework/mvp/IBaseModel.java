package com.evnonor.framework.mvp;

/**
 * Marker for the model layer of the MVP triad.
 */
public interface IBaseModel {
}
