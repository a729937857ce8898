/*
 * Maps file-extension names to MIME type strings, each constant keeping its string in value, set
 * through the constructor. Several constants share one string, such as EXE, DLL, COM and CLASS, or
 * HTML, HTM and SHTML, so a lookup from string back to constant can match more than one.
 */
package cn.com.pellevio.fw.commons;

public enum MimeType {
    GZ("application/gzip")
    , PDF("application/pdf")
    , XLS("application/msexcel")
    , CHM("application/mshelp")
    , PPT("application/mspowerpoint")
    , DOC("application/msword")
    , EXE("application/octet-stream")
    , DLL("application/octet-stream")
    , COM("application/octet-stream")
    , CLASS("application/octet-stream")
    , BIN("application/x-macbinary")
    , PHP("application/x-httpd-php")
    , SH("application/x-sh")
    , SWF("application/x-shockwave-flash")
    , TAR("application/x-tar")
    , ZIP("application/zip")
    , MP2("audio/x-mpeg")
    , WAV("audio/x-wav")
    , GIF("image/gif")
    , JPG("image/jpeg")
    , JPEG("image/jpeg")
    , SHTML("text/html")
    , CSS("text/css")
    , HTML("text/html")
    , HTM("text/html")
    , JSON("application/json")
    , XML("application/xml")
    , JS("text/javascript")
    , TXT("text/plain")
    , MPEG("video/mpeg")
    , MPG("video/mpeg")
    , AVI("video/x-msvideo")
    , MOVIE("video/x-sgi-movie")
    ;

    private String value;
    
    private MimeType(String value) {
        this.setValue(value);
    }

    public String getValue() {
        return value;
    }

    /**
     * Enum constants are shared across the whole process, so calling this changes the MIME string
     * that every user of that constant sees afterwards.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
