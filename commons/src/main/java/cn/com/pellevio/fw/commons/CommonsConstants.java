/*
 * Groups shared constants in one holder: charset names as strings, small enums for case,
 * comparison, rollback stage, HTTP method and browser kind, and three placeholder strings. None of
 * it has behaviour; callers pass these values on to other code.
 */
package cn.com.pellevio.fw.commons;

/**
 * 定义全局公用常量
 * 
 *
 */
public class CommonsConstants {

    /**
     * 全局编码类型
     *
     */
    public interface EncodingType {
        /**
         * UTF_8, UTF_16 and ISO_8859_1 name charsets every Java platform must support; UTF_32, GBK
         * and GB2312 rely on the runtime's extra charsets, so lookups by those names can fail
         * where they are absent.
         */
        public static final String UTF_8 = "UTF-8";
        public static final String UTF_16 = "UTF-16";
        public static final String UTF_32 = "UTF-32";
        public static final String ISO_8859_1 = "ISO-8859-1";
        public static final String GBK = "GBK";
        public static final String GB2312 = "GB2312";
    }

    /**
     * 大小写装换
     * 
     * 
     */
    public enum CaseType {
        UPPER,
        LOWER;
    }

    /**
     * 比较类型
     * 
     * 
     */
    public enum CompareType {
        GT,// >
        LT,// <
        GE,// >=
        LE,// <=
        EQ;// ==
    }

    /**
     * Rollback specific type enum
     * 
     * 
     */
    public enum RollbackType {
        Start, Finish, Success, Failure;
    }

    /**
     * Http Methods
     * 
     * 
     */
    public enum HttpMethod {
        GET, POST;
    }

    /**
     * Browser Type
     * 
     * 
     */
    public enum BrowserType {
        Firefox, Safari, IE_6, IE_7, IE_8, IE_9, IE_Other, Other_Browser;
    }

    public static final String EMPTY = "";

    public static final String UNKNOWN = "unknown";

    public static final String UNDEFIND = "undefind";

}
