/*
 * Replaces an exception whose exact class name appears in adapterMap with a bean looked up from
 * AppContext under the mapped id, copying over only the stack trace. Unmapped exceptions,
 * including subclasses of mapped ones, are returned unchanged.
 */
package cn.com.pellevio.fw.adapter;

import cn.com.pellevio.fw.AppContext;

import java.util.Map;

public class SimpleExceptionAdapter implements ExceptionAdapter {

    private Map<String, String> adapterMap;

    @Override
    public Exception parse(Exception src) {
        String className = src.getClass().getName();
        if (adapterMap == null || adapterMap.size() == 0 || !adapterMap.containsKey(className)) {
            return src;
        } else {
            String exceptionId = adapterMap.get(className);
            Exception dest = (Exception) AppContext.getBean(exceptionId);
            adapter(src, dest);
            return dest;
        }
    }

    protected void adapter(Exception src, Exception dest) {
        // The message and cause of src are not carried over.
        dest.setStackTrace(src.getStackTrace());
    }

    public void setAdapterMap(Map<String, String> adapterMap) {
        this.adapterMap = adapterMap;
    }
}
