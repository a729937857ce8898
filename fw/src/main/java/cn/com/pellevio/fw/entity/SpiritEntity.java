/*
 * Abstract base for entity types; adds nothing to SpiritModel.
 */
package cn.com.pellevio.fw.entity;

import cn.com.pellevio.fw.model.SpiritModel;

public abstract class SpiritEntity extends SpiritModel {

	private static final long serialVersionUID = 1L;

}
