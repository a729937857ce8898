/*
 * Test controller that gives MvcTest handlers carrying the token and interceptor annotations, plus
 * one plain handler under /ext.
 */
package cn.com.pellevio.fw.web;

import cn.com.pellevio.fw.web.annotation.MvcInterceptor;
import cn.com.pellevio.fw.web.annotation.MvcInterceptors;
import cn.com.pellevio.fw.web.annotation.MvcTokenValidator;
import cn.com.pellevio.fw.web.interceptor.MvcInterceptorExecutor;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class DemoController {

	/**
	 * Guarded by the session token named token: MvcTest expects a first matching submit to pass
	 * and a repeat to be refused.
	 */
	@MvcTokenValidator("token")
	@RequestMapping("/submit")
	@ResponseBody
	public String submit() {
		return "done";
	}

	@RequestMapping("/ext/plain")
	@ResponseBody
	public String plain() {
		return "plain";
	}

	/** The id wins over the class. */
	@MvcInterceptor(executorId = "early", executor = Recorder.Late.class)
	@RequestMapping("/one")
	@ResponseBody
	public String one() {
		// MvcTest expects only early entries in the log for this handler.
		return "one";
	}

	/** By class, then an interface that names nothing, then by id. */
	@MvcInterceptors(values = {
			@MvcInterceptor(executorId = "", executor = Recorder.Late.class),
			@MvcInterceptor(executorId = "", executor = MvcInterceptorExecutor.class),
			@MvcInterceptor(executorId = "early", executor = MvcInterceptorExecutor.class) })
	@RequestMapping("/many")
	@ResponseBody
	public String many() {
		// MvcTest expects late and then early, following the listed order, and nothing from the
		// entry that names only the interface.
		return "many";
	}
}
