package cn.com.pellevio.fw.annotation;

/**
 * NoScan用于标记不受扫描器扫描的类.
 */
public @interface NoScan {

}
