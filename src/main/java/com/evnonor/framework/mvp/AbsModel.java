package com.evnonor.framework.mvp;

/**
 * Base class of concrete models.
 */
public abstract class AbsModel implements IBaseModel {
}
