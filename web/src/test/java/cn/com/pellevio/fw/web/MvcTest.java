/*
 * Drives the shared MockMvc over the full application context to check the web module end to end.
 * The tests cover JSON results, page forwarding and its name checks, session tokens,
 * executor-based interceptors, and the view resolvers that choose a view by format parameter or
 * extension. Failures are read through failure, which returns the message of the cause that
 * MockMvc rethrows. Tests that inspect Recorder.LOG clear it first, because the list is static and
 * shared.
 */
package cn.com.pellevio.fw.web;

import static java.util.Arrays.asList;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.util.StringUtils;

public class MvcTest extends WebTestBase {

	@Test
	public void echoAnswersResultDto() throws Exception {
		MVC.perform(get("/echo").param("word", "hi")).andExpect(status().isOk())
				.andExpect(content().contentTypeCompatibleWith(MediaType.APPLICATION_JSON))
				.andExpect(content().string(containsString("\"message\":\"hi\"")));
	}

	@Test
	public void forwardRendersPageAndStoresNewToken() throws Exception {
		MockHttpSession session = new MockHttpSession();
		// Seeds the session value that a forward is expected to replace with a new, non-null one.
		session.setAttribute("", "old");
		// The view name a resolves to /WEB-INF/pages/a.jsp.
		MVC.perform(get("/forward").param("page", "a").session(session)).andExpect(view().name("a"))
				.andExpect(forwardedUrl("/WEB-INF/pages/a.jsp"));
		assertNotNull(session.getAttribute(""));
		assertNotEquals("old", session.getAttribute(""));
	}

	@Test
	public void forwardJoinsFolders() throws Exception {
		MVC.perform(get("/x/forward").param("page", "a")).andExpect(view().name("x/a"));
		// Every folder before forward is kept: /x/y/forward with page a gives view x/y/a.
		MVC.perform(get("/x/y/forward").param("page", "a")).andExpect(view().name("x/y/a"));
		MVC.perform(get("/x/y/z/forward").param("page", "a")).andExpect(view().name("x/y/z/a"));
	}

	@Test
	public void forwardRefusesEscapingPages() throws Exception {
		// Parent steps, a trailing .., a colon and a backslash are each refused. The page is
		// passed as the assertion message, so a failure names the case.
		for (String page : asList("../a", "x/..", "c:a", "x\\a")) {
			assertEquals(page, "Invalid view name", failure(get("/forward").param("page", page)));
		}
		// Two dots inside a single name are not a parent step, so a..b is allowed.
		MVC.perform(get("/forward").param("page", "a..b")).andExpect(view().name("a..b"));
	}

	@Test
	public void tokenPassesOnceThenRepeatSubmit() throws Exception {
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("token", "t1");
		MVC.perform(get("/submit").param("token", "t1").session(session)).andExpect(content().string("done"));
		// The matching token is used up by the first submit, so the same value is refused next
		// time.
		assertEquals("Repeat submit!", failure(get("/submit").param("token", "t1").session(session)));
	}

	@Test
	public void tokenMissingOrWrongIsRefused() {
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("token", "t1");
		// A missing token parameter and a token that differs from the session's give different
		// messages.
		assertEquals("Token miss!", failure(get("/submit").session(session)));
		assertEquals("Token invalid!", failure(get("/submit").param("token", "t2").session(session)));
	}

	@Test
	public void extensibleInterceptorRunsEveryExecutorInOrder() throws Exception {
		Recorder.LOG.clear();
		MVC.perform(get("/ext/plain"));
		// Each phase runs every executor before the next phase starts, with early before late.
		assertEquals(asList("early:BEFORE", "late:BEFORE", "early:AFTER", "late:AFTER", "early:COMPLETE", "late:COMPLETE"),
				Recorder.LOG);
	}

	@Test
	public void annotationInterceptorRunsOnlyNamedExecutors() throws Exception {
		Recorder.LOG.clear();
		MVC.perform(get("/one"));
		assertEquals(asList("early:BEFORE", "early:AFTER", "early:COMPLETE"), Recorder.LOG);
		Recorder.LOG.clear();
		MVC.perform(get("/many"));
		// Order here follows the annotation list, not the run order seen for /ext, and the entry
		// naming only the interface adds nothing.
		assertEquals(asList("late:BEFORE", "early:BEFORE", "late:AFTER", "early:AFTER", "late:COMPLETE", "early:COMPLETE"),
				Recorder.LOG);
	}

	@Test
	public void multipleViewResolverPicksByFormatElseExtension() throws Exception {
		// format=json picks the JSON view; the .json extension does the same when no format is
		// given.
		MVC.perform(get("/forward").param("page", "a").param("format", "json"))
				.andExpect(content().contentTypeCompatibleWith(MediaType.APPLICATION_JSON));
		MVC.perform(get("/forward.json").param("page", "a"))
				.andExpect(content().contentTypeCompatibleWith(MediaType.APPLICATION_JSON));
		// the parameter wins; with no view for it the next resolver serves the page
		MVC.perform(get("/forward.json").param("page", "a").param("format", "none"))
				.andExpect(forwardedUrl("/WEB-INF/pages/a.jsp"));
	}

	@Test
	public void fileViewResolverServesFileThroughFileViewBean() throws Exception {
		MVC.perform(get("/forward").param("page", "note.txt").param("format", "txt"))
				.andExpect(content().string("file content"));
	}

	@Test
	public void excelTemplateViewSendsTemplateWorkbookAsAttachment() throws Exception {
		// Writes a one-sheet template to target/report.xlsx first. Try-with-resources closes the
		// stream, so the file is complete before the request is made.
		try (Workbook template = new XSSFWorkbook(); OutputStream out = new FileOutputStream("target/report.xlsx")) {
			template.createSheet("template");
			template.write(out);
		}
		MockHttpServletResponse response = MVC.perform(get("/forward").param("page", "a").param("format", "xlsx"))
				.andExpect(header().string("Content-Disposition", "attachment;filename=\"report.xlsx\""))
				.andReturn().getResponse();
		// Parses the response bytes back into a workbook to compare the sheet name and the first
		// cell.
		Workbook sent = WorkbookFactory.create(new ByteArrayInputStream(response.getContentAsByteArray()));
		assertEquals("template", sent.getSheetName(0));
		// the rendered template fills the sheet
		assertEquals("report for a", sent.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
	}

	@Test
	public void bigPipeViewSendsMainPageThenEachPagelet() throws Exception {
		MockHttpServletResponse response = MVC.perform(get("/forward").param("page", "a").param("format", "bigpipe"))
				.andReturn().getResponse();
		assertEquals("/main", response.getIncludedUrl());
		// Counts bigpipeFun occurrences in the body: two pagelets follow the included main page.
		assertEquals(2, StringUtils.countOccurrencesOf(response.getContentAsString(), "bigpipeFun"));
		// a view given only its main page sends that page and no pagelet
		response = MVC.perform(get("/forward").param("page", "a").param("format", "mainonly")).andExpect(status().isOk())
				.andReturn().getResponse();
		assertEquals("/main", response.getIncludedUrl());
		assertEquals(0, StringUtils.countOccurrencesOf(response.getContentAsString(), "bigpipeFun"));
	}
}
