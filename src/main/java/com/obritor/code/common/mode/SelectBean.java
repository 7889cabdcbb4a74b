/*
 * Abstract base requiring a title and an id, both as strings; it holds no state.
 */
package com.obritor.code.common.mode;

public abstract class SelectBean {
	public abstract String getTitle();

	public abstract String getId();

}
