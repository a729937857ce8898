/*
 * Produces an Excel download from a FreeMarker template and an Excel workbook file. The template
 * is rendered to XML text and the workbook is loaded from getLocation. writeWorkbook then saves
 * the workbook with that XML in place of its first sheet's part and streams the result to the
 * response. Headers are set before any body is written, and the workbook is closed whether writing
 * succeeds or not.
 */
package cn.com.pellevio.fw.web.view;

import cn.com.pellevio.fw.commons.utils.ValueUtilsHelper;
import cn.com.pellevio.fw.web.WebUtilsHelper;
import cn.com.pellevio.fw.web.exception.ViewException;
import cn.com.pellevio.fw.web.utils.HttpUtilsHelper;

import freemarker.template.SimpleHash;
import freemarker.template.Template;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.springframework.core.io.Resource;
import org.springframework.web.servlet.support.RequestContextUtils;
import org.springframework.web.servlet.view.freemarker.FreeMarkerView;

/**
 * Excel Template view
 *
 *
 */
public class ExcelTemplateView extends FreeMarkerView {

    private String extension;

    private String location;

    private String attachmentName;

    private boolean downloadable = true;

    @Override
    protected boolean generatesDownloadContent() {
        return true;
    }

    /**
     * Sets the content type and the Content-Disposition header; it runs before the output stream
     * is opened, because headers set after the body starts are lost.
     */
    private void setResponse(final HttpServletResponse response) throws Exception {
        response.setContentType(getContentType());
        HttpUtilsHelper.attachment(response, attachmentName, downloadable);
    }

    @Override
    protected final void renderMergedTemplateModel(final Map<String, Object> model, final HttpServletRequest request, final HttpServletResponse response)
            throws Exception {
        exposeModelAsRequestAttributes(model, request);
        // With SimpleHash in hashModel.
        final SimpleHash fmModel = buildTemplateModel(model, request, response);

        // The template to be rendered into.
        final Locale locale = RequestContextUtils.getLocale(request);
        final Template template = getTemplate(locale);

        // Renders the whole template into memory first; the resulting text becomes the sheet XML
        // that writeWorkbook puts into the package.
        final StringWriter writer = new StringWriter();
        template.process(fmModel, writer);
        final String xml = writer.toString();
        writer.flush();

        System.out.println(xml);

        // The extension must be set before getLocation or the attachment name use it. Both are
        // defaults: a configured extension or attachment name stays.
        if (extension == null) {
            setExtension(".xlsx");
        }
        if (attachmentName == null) {
            setAttachmentName("\ufffd\ufffd\ufffd\ufffdExcel" + extension);
        }

        setResponse(response);

        final Workbook workbook = createWorkbook(locale);
        try {
            buildWorkbook(model, workbook);

            final ServletOutputStream out = response.getOutputStream();
            writeWorkbook(workbook, xml, out);
            // The output stream is flushed but left for the container to close.
            out.flush();
        } finally {
            // closed even when writing fails
            workbook.close();
        }
    }

    /**
     * Writes the workbook with the rendered template as the XML of its first sheet, so the
     * template workbook keeps its sheet names and styles and the rendered rows fill the sheet.
     */
    private void writeWorkbook(final Workbook workbook, final String xml, final OutputStream out) throws Exception {
        // Saves the workbook to memory first so its package can be reopened as an OPC package and
        // edited part by part.
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        workbook.write(bytes);
        // The cast needs an .xlsx workbook; a workbook in another format, such as .xls, fails here
        // with ClassCastException.
        final PackagePartName sheet = ((XSSFSheet) workbook.getSheetAt(0)).getPackagePart().getPartName();
        try (OPCPackage pkg = OPCPackage.open(new ByteArrayInputStream(bytes.toByteArray()))) {
            // Writing to the part's stream replaces the sheet's XML, so the rendered template must
            // be a complete worksheet document.
            try (OutputStream part = pkg.getPart(sheet).getOutputStream()) {
                part.write(xml.getBytes(StandardCharsets.UTF_8));
            }
            pkg.save(out);
        }
    }

    /**
     * Loads the workbook from getLocation for the request's locale, and wraps any failure to open
     * or parse it in a ViewException.
     */
    private Workbook createWorkbook(final Locale locale) throws Exception {
        final String location = getLocation();
        final Resource resource = WebUtilsHelper.getResource(location, locale);
        try {
            return WorkbookFactory.create(resource.getInputStream());
        } catch (final Exception e) {
            throw new ViewException(e);
        }
    }

    private void buildWorkbook(final Map<String, Object> model, final Workbook workbook) throws Exception {
        System.out.println("Building workbook...");
    }

    public void setExtension(final String extension) {
        this.extension = extension;
    }

    public void setLocation(final String location) {
        this.location = location;
    }

    /**
     * Returns the configured location unless it is blank, otherwise the view URL plus the
     * extension. Example: a blank location, URL /reports/sales and extension .xlsx give
     * /reports/sales.xlsx.
     */
    public String getLocation() {
        return ValueUtilsHelper.defaultValueIfBlank(location, getUrl() + extension);
    }

    public void setAttachmentName(final String attachmentName) {
        this.attachmentName = attachmentName;
    }

}
