/*
 * Serializable base for models: toJson renders the object through JsonUtilsHelper, and toString
 * uses Guava's helper filled by buildString.
 */
package cn.com.pellevio.fw.model;

import cn.com.pellevio.fw.commons.utils.JsonUtilsHelper;

import com.google.common.base.MoreObjects;

import java.io.Serializable;

public abstract class SpiritModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public String toJson() {
		return JsonUtilsHelper.toJson(this);
	}

	@Override
	public String toString() {
		MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
		buildString(helper);
		return helper.toString();
	}

	/**
	 * Empty here, so toString shows only the simple class name, such as Foo{}.
	 */
	protected void buildString(MoreObjects.ToStringHelper helper) {
	}

}
