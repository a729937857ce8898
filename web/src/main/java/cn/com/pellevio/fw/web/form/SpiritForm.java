package cn.com.pellevio.fw.web.form;

import cn.com.pellevio.fw.model.SpiritModel;

public abstract class SpiritForm extends SpiritModel {
	private static final long serialVersionUID = 1L;
}
