/*
 * Empty class in the web utility package, with no fields or methods.
 */
package cn.com.pellevio.fw.web.utils;

public class JsUtilsHelper {

}
