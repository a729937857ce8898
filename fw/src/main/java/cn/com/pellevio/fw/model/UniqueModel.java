/*
 * Contract for models identified by a string id.
 */
package cn.com.pellevio.fw.model;

public interface UniqueModel {

	public String getId();

}
