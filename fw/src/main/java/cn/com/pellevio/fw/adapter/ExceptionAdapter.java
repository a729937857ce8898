/*
 * Converts a caught exception into the exception the program should report.
 */
package cn.com.pellevio.fw.adapter;

public interface ExceptionAdapter {

    public Exception parse(Exception src);

}
